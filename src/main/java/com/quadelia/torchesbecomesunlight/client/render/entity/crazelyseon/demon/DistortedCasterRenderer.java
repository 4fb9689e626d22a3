/*
 * GeckoLib renderer for DistortedCaster that loads the distorted_caster assets. It draws through
 * DemonEntityRender after applying m_85841_ with a factor of 0.7 on every axis, between a matching
 * m_85836_/m_85849_ pair. The death-rotation and overlay overrides return the same values as the
 * base class.
 */
package com.quadelia.torchesbecomesunlight.client.render.entity.crazelyseon.demon;

import com.quadelia.torchesbecomesunlight.server.entity.demon.DistortedCaster;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class DistortedCasterRenderer extends DemonEntityRender<DistortedCaster> {

    public DistortedCasterRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DefaultedEntityGeoModel<>(new ResourceLocation("torchesbecomesunlight", "distorted_caster")));
    }

    @Override
    public void m_7392_(DistortedCaster entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();
        // The same factor is used on all three axes, so proportions are kept and the whole draw,
        // including any demon-effect copies, is shrunk to 0.7.
        float scale = 0.7F;
        poseStack.m_85841_(scale, scale, scale);
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        poseStack.m_85849_();
    }

    /**
     * 0 disables the death rotation GeckoLib would otherwise apply.
     */
    @Override
    protected float getDeathMaxRotation(DistortedCaster animatable) {
        return 0;
    }

    /**
     * Matches DemonEntityRender: the result depends on u and on whether f_20916_ is positive.
     */
    @Override
    public int getPackedOverlay(DistortedCaster animatable, float u) {
        return OverlayTexture.m_118093_(OverlayTexture.m_118088_(u), OverlayTexture.m_118096_(animatable.f_20916_ > 0));
    }

}
