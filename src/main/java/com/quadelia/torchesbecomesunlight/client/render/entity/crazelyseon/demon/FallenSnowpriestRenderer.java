/*
 * GeckoLib renderer for FallenSnowpriest. It draws the entity through DemonEntityRender with
 * m_85841_ at 0.8 on every axis. Its nested model also works out two world positions from the
 * demonLight1 and demonLight2 bones on each animation pass and stores them on the entity as
 * demonLight1 and demonLight2. Rendering and the animation pass therefore share state through
 * those entity fields.
 */
package com.quadelia.torchesbecomesunlight.client.render.entity.crazelyseon.demon;

import com.quadelia.torchesbecomesunlight.server.entity.demon.FallenSnowpriest;
import com.quadelia.torchesbecomesunlight.server.util.MathUtils;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class FallenSnowpriestRenderer extends DemonEntityRender<FallenSnowpriest> {

    public FallenSnowpriestRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FallenSnowpriestModel(new ResourceLocation("torchesbecomesunlight", "fallen_snowpriest")));
    }

    @Override
    public void m_7392_(FallenSnowpriest entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();
        // 0.8 on every axis, applied between m_85836_ and m_85849_ so it covers only this draw.
        float scale = 0.8F;
        poseStack.m_85841_(scale, scale, scale);
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        poseStack.m_85849_();
    }

    @Override
    protected float getDeathMaxRotation(FallenSnowpriest animatable) {
        return 0;
    }

    @Override
    public int getPackedOverlay(FallenSnowpriest animatable, float u) {
        return OverlayTexture.m_118093_(OverlayTexture.m_118088_(u), OverlayTexture.m_118096_(animatable.f_20916_ > 0));
    }

    /**
     * Model for the fallen_snowpriest assets. After the normal animations it writes bone-derived
     * positions back onto the entity.
     */
    public static class FallenSnowpriestModel extends DefaultedEntityGeoModel<FallenSnowpriest> {

        public FallenSnowpriestModel(ResourceLocation assetSubpath) {
            super(assetSubpath);
        }

        @Override
        public void setCustomAnimations(FallenSnowpriest animatable, long instanceId, AnimationState<FallenSnowpriest> animationState) {
            // super runs first, so the bone positions read below reflect this frame's animation.
            super.setCustomAnimations(animatable, instanceId, animationState);

            CoreGeoBone demonLight1Bone = this.getAnimationProcessor().getBone("demonLight1");
            // setCustomAnimations receives no partial tick, so it is read from the client instance
            // to match the entity position to the current frame.
            float partialTick = Minecraft.m_91087_().getPartialTick();

            if (demonLight1Bone instanceof GeoBone geoBone) {
                // getWorldPosFromModel takes the entity, f_20883_ and the bone. Its result is
                // combined with position through m_82546_, m_82490_(0.8) and m_82549_.
                Vec3 bonePos = MathUtils.getWorldPosFromModel(animatable, animatable.f_20883_, geoBone);
                Vec3 position = animatable.m_20318_(partialTick);
                animatable.demonLight1 = bonePos.m_82546_(position).m_82490_(0.8).m_82549_(position);
            }

            // If either bone is missing or is not a GeoBone, its field keeps the value from an
            // earlier frame.
            CoreGeoBone demonLight2Bone = this.getAnimationProcessor().getBone("demonLight2");
            if (demonLight2Bone instanceof GeoBone geoBone) {
                Vec3 bonePos = MathUtils.getWorldPosFromModel(animatable, animatable.f_20883_, geoBone);
                Vec3 position = animatable.m_20318_(partialTick);
                animatable.demonLight2 = bonePos.m_82546_(position).m_82490_(0.8).m_82549_(position);
            }
        }
    }
}
