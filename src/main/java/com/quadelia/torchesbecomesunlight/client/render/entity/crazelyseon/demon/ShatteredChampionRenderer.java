/*
 * GeckoLib renderer for ShatteredChampion. It draws nothing while voidDashTick is anything other
 * than -1. Otherwise it applies m_85841_ at 0.71 on every axis and draws through DemonEntityRender
 * inside an m_85836_/m_85849_ pair.
 */
package com.quadelia.torchesbecomesunlight.client.render.entity.crazelyseon.demon;

import com.quadelia.torchesbecomesunlight.server.entity.demon.ShatteredChampion;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class ShatteredChampionRenderer extends DemonEntityRender<ShatteredChampion> {

    public ShatteredChampionRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DefaultedEntityGeoModel<>(new ResourceLocation("torchesbecomesunlight", "shattered_champion")));
    }

    @Override
    public void m_7392_(ShatteredChampion entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // The check comes before m_85836_, so an early return leaves poseStack unchanged. It also
        // suppresses the demon-effect copies.
        if(entity.voidDashTick != -1) return;

        poseStack.m_85836_();
        // 0.71 on all three axes, undone by m_85849_ after the draw.
        float scale = 0.71f;
        poseStack.m_85841_(scale, scale, scale);
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        poseStack.m_85849_();
    }

    /**
     * 0 keeps the body unrotated during death.
     */
    @Override
    protected float getDeathMaxRotation(ShatteredChampion animatable) {
        return 0;
    }

    @Override
    public int getPackedOverlay(ShatteredChampion animatable, float u) {
        return OverlayTexture.m_118093_(OverlayTexture.m_118088_(u), OverlayTexture.m_118096_(animatable.f_20916_ > 0));
    }

}
