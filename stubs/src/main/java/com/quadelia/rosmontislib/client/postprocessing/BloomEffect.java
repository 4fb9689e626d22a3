// Stand-in for rosmontislib's BloomEffect (not the real class): owns the library's particle shader, loaded once.
package com.quadelia.rosmontislib.client.postprocessing;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import java.io.IOException;
import java.io.UncheckedIOException;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ShaderInstance;

public class BloomEffect {
    private static ShaderInstance particleShader;

    /** The library's particle shader (rosmontislib:particle), which materials fall back to. */
    public static ShaderInstance getParticleShader() {
        if (particleShader == null) {
            try {
                particleShader = new ShaderInstance(Minecraft.m_91087_().m_91098_(), "rosmontislib:particle", DefaultVertexFormat.f_85813_);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return particleShader;
    }
}
