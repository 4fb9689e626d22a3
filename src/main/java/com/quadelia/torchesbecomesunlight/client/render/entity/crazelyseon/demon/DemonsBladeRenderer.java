/*
 * GeckoLib renderer for DemonsBlade. It draws through DemonEntityRender with m_85841_ applied at
 * 0.7 on all three axes, and uses a nested model that hides the right_cape and left_cape bones on
 * every animation pass. The m_85836_/m_85849_ pair around the super call keeps the factor to this
 * entity's draw, whichever path the base class takes.
 */
package com.quadelia.torchesbecomesunlight.client.render.entity.crazelyseon.demon;

import com.quadelia.torchesbecomesunlight.server.entity.demon.DemonsBlade;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class DemonsBladeRenderer extends DemonEntityRender<DemonsBlade> {

    public DemonsBladeRenderer(EntityRendererProvider.Context renderManager) {
        // DemonsBladeModel is used instead of a plain DefaultedEntityGeoModel so the cape bones
        // can be hidden.
        super(renderManager, new DemonsBladeModel(new ResourceLocation("torchesbecomesunlight", "demons_blade")));
    }

    @Override
    public void m_7392_(DemonsBlade entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();
        // Applied before super.m_7392_, so the 0.7 factor also covers the demon-effect copies and
        // their noise jitter.
        poseStack.m_85841_(0.7f, 0.7f, 0.7f);
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        poseStack.m_85849_();
    }

    @Override
    protected float getDeathMaxRotation(DemonsBlade animatable) {
        return 0;
    }

    /**
     * Identical to the base class version.
     */
    @Override
    public int getPackedOverlay(DemonsBlade animatable, float u) {
        return OverlayTexture.m_118093_(OverlayTexture.m_118088_(u), OverlayTexture.m_118096_(animatable.f_20916_ > 0));
    }

    /**
     * Model for the demons_blade assets. It differs from DefaultedEntityGeoModel only in hiding
     * two bones after the normal animations.
     */
    public static class DemonsBladeModel extends DefaultedEntityGeoModel<DemonsBlade> {

        public DemonsBladeModel(ResourceLocation assetSubpath) {
            super(assetSubpath);
        }

        @Override
        public void setCustomAnimations(DemonsBlade animatable, long instanceId, AnimationState<DemonsBlade> animationState) {
            // super runs first, so the base animations are applied before the bones are hidden.
            super.setCustomAnimations(animatable, instanceId, animationState);

            CoreGeoBone rightCape = this.getAnimationProcessor().getBone("right_cape");

            // If the model has no right_cape bone, getBone's result fails the instanceof test and
            // nothing happens.
            if (rightCape instanceof GeoBone geoBone) {
                geoBone.setHidden(true);
            }

            // Handled like right_cape: the hiding is set again on every call rather than once.
            CoreGeoBone leftCape = this.getAnimationProcessor().getBone("left_cape");
            if (leftCape instanceof GeoBone geoBone) {
                geoBone.setHidden(true);
            }
        }
    }
}
