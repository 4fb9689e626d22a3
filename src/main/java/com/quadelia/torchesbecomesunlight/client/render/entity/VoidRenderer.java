/*
 * Renderer that adds no geometry for whatever entity it is bound to. The texture lookup returns
 * null and the render method has an empty body.
 */
package com.quadelia.torchesbecomesunlight.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class VoidRenderer extends EntityRenderer<Entity> {
    public VoidRenderer(EntityRendererProvider.Context mgr) {
        super(mgr);
    }

    @Override
    public ResourceLocation m_5478_(Entity entity) {
        // Null is returned because nothing here ever draws with a texture.
        return null;
    }

    /**
     * The empty body leaves the buffers and the pose untouched.
     */
    @Override
    public void m_7392_(Entity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn,
                       MultiBufferSource bufferIn, int packedLightIn) {
    }

}
