// Stand-in for Minecraft's RenderBuffers (not the real class): the frame's buffers, of which the host keeps the one that records.
package net.minecraft.client.renderer;

public class RenderBuffers {
    private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();

    public MultiBufferSource.BufferSource m_110104_() { return bufferSource; } // bufferSource
}
