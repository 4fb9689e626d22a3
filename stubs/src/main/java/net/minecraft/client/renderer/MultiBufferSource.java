// Stand-in for Minecraft's MultiBufferSource (not the real interface): gives the buffer for a render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type); // getBuffer

    /** A vertex as a renderer gave it: posed position, colour as ARGB, overlay and light. */
    record Vertex(float x, float y, float z, int color, int overlay, int light) {
    }

    /** Stand-in for Minecraft's BufferSource: records each render type's vertices until cleared; nothing is drawn. */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, List<Vertex>> vertices = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) { // getBuffer
            List<Vertex> list = vertices.computeIfAbsent(type, t -> new ArrayList<>());
            return (x, y, z, red, green, blue, alpha, u, v, overlay, light, nx, ny, nz) -> list.add(new Vertex(x, y, z,
                    channel(alpha) << 24 | channel(red) << 16 | channel(green) << 8 | channel(blue), overlay, light));
        }

        private static int channel(float value) {
            return Math.round(value * 255);
        }

        /** The vertices recorded for the render type, none if it was not used. */
        public List<Vertex> vertices(RenderType type) {
            return vertices.getOrDefault(type, List.of());
        }

        public Map<RenderType, List<Vertex>> all() { return vertices; }

        public void clear() { vertices.clear(); }
    }
}
