// Stand-in for Mojang's DefaultVertexFormat (not the real class): the vertex formats shaders are built for.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85813_ = new VertexFormat("Position", "UV0", "Color", "UV2"); // PARTICLE
}
