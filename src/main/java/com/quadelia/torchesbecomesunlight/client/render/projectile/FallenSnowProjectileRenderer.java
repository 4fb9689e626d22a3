/*
 * Draws FallenSnowProjectile entities with GeckoLib, and the entity's projectile type decides
 * whether it is drawn, how large it is, which texture it uses and which of two model bones is
 * shown. The render method filters and scales by type before handing off to the base renderer.
 * That renderer asks the nested model for its resources and calls setCustomAnimations. There the
 * entity's angles become bone rotations, and for the AXE type a separate weapon bone spins
 * according to how far the entity has just moved.
 */
package com.quadelia.torchesbecomesunlight.client.render.projectile;

import com.quadelia.torchesbecomesunlight.server.entity.projectile.FallenSnowProjectile;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class FallenSnowProjectileRenderer extends GeoEntityRenderer<FallenSnowProjectile> {

    public FallenSnowProjectileRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FallenSnowProjectileModel());
    }

    /**
     * Only FALLEN_ICE, DEMON_BOOM and AXE reach the base render; any other type draws nothing
     * here.
     */
    public void m_7392_(FallenSnowProjectile entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        FallenSnowProjectile.ProjectileType projectileType = entity.getProjectileType();
        if(projectileType == FallenSnowProjectile.ProjectileType.FALLEN_ICE || projectileType == FallenSnowProjectile.ProjectileType.DEMON_BOOM || projectileType == FallenSnowProjectile.ProjectileType.AXE){
            poseStack.m_85836_();
            // FALLEN_ICE alone is enlarged 2.6 times on every axis, and the calls at the start and
            // end of this block keep that change confined to this draw.
            if(projectileType == FallenSnowProjectile.ProjectileType.FALLEN_ICE)
                poseStack.m_85841_(2.6F, 2.6F, 2.6F);
            super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
            poseStack.m_85849_();
        }
    }

    /**
     * All projectile types share one geometry file and one animation file; only the texture
     * varies.
     */
    public static class FallenSnowProjectileModel extends GeoModel<FallenSnowProjectile> {

        private static final ResourceLocation MODEL = new ResourceLocation("torchesbecomesunlight","geo/snow_demon_projetile.geo.json");
        private static final ResourceLocation TEXTURE = new ResourceLocation("torchesbecomesunlight","textures/projectile/snow_demon_projetile_1.png");

        private static final ResourceLocation TEXTURE1 = new ResourceLocation("torchesbecomesunlight","textures/projectile/snow_demon_projetile.png");
        private static final ResourceLocation ANIMATION = new ResourceLocation("torchesbecomesunlight","animations/snow_demon_projectile.animation.json");

        @Override
        public ResourceLocation getModelResource(FallenSnowProjectile animatable) {
            return MODEL;
        }

        @Override
        public ResourceLocation getTextureResource(FallenSnowProjectile animatable) {
            FallenSnowProjectile.ProjectileType projectileType = animatable.getProjectileType();
            // DEMON_BOOM and AXE take TEXTURE1, while FALLEN_ICE and every other type take
            // TEXTURE.
            return projectileType == FallenSnowProjectile.ProjectileType.DEMON_BOOM || projectileType == FallenSnowProjectile.ProjectileType.AXE ? TEXTURE1 : TEXTURE;
        }

        @Override
        public ResourceLocation getAnimationResource(FallenSnowProjectile animatable) {
            return ANIMATION;
        }

        /**
         * Calls the base first, then sets the rotations and visibility of the "main" and "weapon"
         * bones from the entity's current state.
         */
        public void setCustomAnimations(FallenSnowProjectile animatable, long instanceId, AnimationState<FallenSnowProjectile> animationState) {
            super.setCustomAnimations(animatable, instanceId, animationState);
            FallenSnowProjectile.ProjectileType projectileType = animatable.getProjectileType();
            CoreGeoBone body = this.getAnimationProcessor().getBone("main");
            CoreGeoBone weapon = this.getAnimationProcessor().getBone("weapon");
            if(projectileType != FallenSnowProjectile.ProjectileType.DEMON_BOOM){
                // The angle is shifted by 90 degrees and then converted to radians, so an angle of
                // 0 gives (0 - 90) * π / 180 ≈ -1.571. DEMON_BOOM skips this, so its body keeps
                // whatever X rotation it already has.
                body.setRotX((animatable.m_146909_() - 90F) * (float) Math.PI / 180F);
            }
            // For every type, the angle from m_146908_() is converted from degrees to radians and
            // applied to the body.
            body.setRotY(animatable.m_146908_() * ((float) Math.PI / 180F));
            if(projectileType == FallenSnowProjectile.ProjectileType.AXE){
                // offset runs from the position built from f_19854_, f_19855_ and f_19856_ to
                // m_20182_(), so its length is the distance covered in that step.
                Vec3 offset = animatable.m_20182_().m_82546_(new Vec3(animatable.f_19854_, animatable.f_19855_, animatable.f_19856_));
                // spin the axe while airborne, scaled by how far it moved since the last tick
                if(!animatable.m_20096_()){
                    // With f_19797_ at 20, a partial tick of 0.5 and an offset length of 1.0, the
                    // angle is 20.5 * 0.9 = 18.45; an airborne axe that has not moved gets 0.
                    weapon.setRotX((animatable.f_19797_ + Minecraft.m_91087_().getPartialTick()) * (float) offset.m_82490_(0.9D).m_82553_());
                }else {
                    // Once m_20096_() is true, the weapon holds a fixed -30 instead of spinning.
                    weapon.setRotX(-30);
                }
                // AXE shows only the weapon bone and every other type only the body, so the two
                // are never visible together.
                body.setHidden(true);
                weapon.setHidden(false);
                // The weapon takes the same converted angle as the body, so both face the same
                // way.
                weapon.setRotY(animatable.m_146908_() * ((float) Math.PI / 180F));
            } else {
                weapon.setHidden(true);
                body.setHidden(false);
            }
        }
    }
}
