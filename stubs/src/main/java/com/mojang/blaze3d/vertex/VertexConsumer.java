// Stand-in for Mojang's VertexConsumer (not the real interface): where a renderer's vertices go.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
