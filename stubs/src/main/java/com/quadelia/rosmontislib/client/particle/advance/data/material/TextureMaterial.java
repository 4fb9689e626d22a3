// Stand-in for rosmontislib's texture material (not the real class): draws with the library's particle shader and one texture.
package com.quadelia.rosmontislib.client.particle.advance.data.material;

import com.mojang.blaze3d.systems.RenderSystem;
import com.quadelia.rosmontislib.client.particle.advance.AdvancedRLParticleBase;
import com.quadelia.rosmontislib.client.postprocessing.BloomEffect;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class TextureMaterial extends ShaderInstanceMaterial {
    private final ResourceLocation texture;

    /** A null texture binds none, so nothing would show. */
    public TextureMaterial(ResourceLocation texture) {
        this.texture = texture;
    }

    public ResourceLocation getTexture() { return texture; }

    @Override
    public ShaderInstance getShader() {
        return BloomEffect.getParticleShader();
    }

    @Override
    public void setupUniform(AdvancedRLParticleBase particle) {
        if (texture != null) {
            RenderSystem.setShaderTexture(0, texture);
        }
    }
}
