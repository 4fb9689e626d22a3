// Stand-in for Mojang's VertexFormat (not the real class): the names of the elements each vertex carries.
package com.mojang.blaze3d.vertex;

import java.util.List;

public class VertexFormat {
    private final List<String> elements;

    public VertexFormat(String... elements) {
        this.elements = List.of(elements);
    }
}
