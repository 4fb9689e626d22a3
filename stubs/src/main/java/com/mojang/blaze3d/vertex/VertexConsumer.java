// Stand-in for Mojang's VertexConsumer (not the real interface): where a renderer's vertices go.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    /** One vertex, its position already posed. */
    void m_5954_(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v, int packedOverlay, int packedLight,
            float normalX, float normalY, float normalZ); // vertex
}
