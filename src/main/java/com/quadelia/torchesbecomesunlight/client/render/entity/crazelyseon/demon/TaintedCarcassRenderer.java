/*
 * GeckoLib renderer for TaintedCarcass. It draws through DemonEntityRender at the model's own
 * size, but skips drawing entirely while voidDashTick differs from -1. Its death-rotation and
 * overlay overrides return the same values as the base class.
 */
package com.quadelia.torchesbecomesunlight.client.render.entity.crazelyseon.demon;

import com.quadelia.torchesbecomesunlight.server.entity.demon.TaintedCarcass;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class TaintedCarcassRenderer extends DemonEntityRender<TaintedCarcass> {

    public TaintedCarcassRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DefaultedEntityGeoModel<>(new ResourceLocation("torchesbecomesunlight", "tainted_carcass")));
    }

    @Override
    public void m_7392_(TaintedCarcass entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Any value other than -1 returns before super is reached, so neither the normal render
        // nor the demon-effect copies are drawn that frame.
        if (entity.voidDashTick != -1) return;
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);

    }

    /**
     * GeckoLib multiplies its death rotation by this value, so 0 means none is applied.
     */
    @Override
    protected float getDeathMaxRotation(TaintedCarcass animatable) {
        return 0;
    }

    /**
     * Same overlay as the base class: u combined with whether f_20916_ is above zero.
     */
    @Override
    public int getPackedOverlay(TaintedCarcass animatable, float u) {
        return OverlayTexture.m_118093_(OverlayTexture.m_118088_(u), OverlayTexture.m_118096_(animatable.f_20916_ > 0));
    }

}
