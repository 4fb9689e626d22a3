/*
 * GeckoLib renderer for CollapsedConstruct. It loads a DefaultedEntityGeoModel from the
 * torchesbecomesunlight collapsed_construct assets and leaves all drawing to DemonEntityRender,
 * including the demon-effect path. It adds no pose change of its own, and its overrides return
 * what the base class returns.
 */
package com.quadelia.torchesbecomesunlight.client.render.entity.crazelyseon.demon;

import com.quadelia.torchesbecomesunlight.server.entity.demon.CollapsedConstruct;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class CollapsedConstructRenderer extends DemonEntityRender<CollapsedConstruct> {

    public CollapsedConstructRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DefaultedEntityGeoModel<>(new ResourceLocation("torchesbecomesunlight", "collapsed_construct")));
    }

    /**
     * Passes every argument straight to DemonEntityRender unchanged, so this entity is drawn at
     * the model's own size and still switches to the jittered copies while demonEffectTime is
     * positive.
     */
    @Override
    public void m_7392_(CollapsedConstruct entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {

        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);

    }

    /**
     * GeckoLib multiplies its death rotation by this angle, so returning 0 means no rotation is
     * applied while dying.
     */
    @Override
    protected float getDeathMaxRotation(CollapsedConstruct animatable) {
        return 0;
    }

    /**
     * Same construction as DemonEntityRender: the result depends only on u and on whether f_20916_
     * is above zero.
     */
    @Override
    public int getPackedOverlay(CollapsedConstruct animatable, float u) {
        return OverlayTexture.m_118093_(OverlayTexture.m_118088_(u), OverlayTexture.m_118096_(animatable.f_20916_ > 0));
    }

}
