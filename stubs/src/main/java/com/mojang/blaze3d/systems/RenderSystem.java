// Stand-in for Mojang's RenderSystem (not the real class): remembers the texture bound to each shader texture slot; nothing is drawn.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    private static final ResourceLocation[] SHADER_TEXTURES = new ResourceLocation[12];

    public static void setShaderTexture(int slot, ResourceLocation texture) {
        SHADER_TEXTURES[slot] = texture;
    }

    /** The texture last bound to the slot. */
    public static ResourceLocation getShaderTextureLocation(int slot) { return SHADER_TEXTURES[slot]; }
}
