/*
 * Renders FrostNova with the GeckoLib SnowNovaModel at three-quarter size and adds a dialogue icon
 * layer. It applies no death tilt, and picks the hurt overlay while f_20916_ is above zero.
 */
package com.quadelia.torchesbecomesunlight.client.render.entity;

import com.quadelia.torchesbecomesunlight.client.render.layer.DialogueIconLayer;
import com.quadelia.torchesbecomesunlight.client.render.model.SnowNovaModel;
import com.quadelia.torchesbecomesunlight.server.entity.guerrillas.snowmonster.FrostNova;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SnowNovaRenderer extends GeoEntityRenderer<FrostNova> {

    public SnowNovaRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new SnowNovaModel());
        // The layer is added once, in the constructor, and is drawn with the model on every
        // render.
        addRenderLayer(new DialogueIconLayer<>(this));
    }

    @Override
    protected float getDeathMaxRotation(FrostNova entityLiving) {
        // Zero maximum rotation means the model does not tip over when the entity dies.
        return 0.0F;
    }

    @Override
    public int getPackedOverlay(FrostNova livingEntity, float uIn) {
        // Packs uIn as the first overlay coordinate and a flag that is true only while f_20916_ is
        // positive.
        return OverlayTexture.m_118093_(OverlayTexture.m_118088_(uIn), OverlayTexture.m_118096_(livingEntity.f_20916_ > 0));
    }

    @Override
    public void m_7392_(FrostNova entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource bufferIn, int packedLightIn) {
        stack.m_85836_();
        // The scale comes before super, so the model and its layers all shrink uniformly to 0.75
        // of their size.
        stack.m_85841_(0.75F, 0.75F, 0.75F);
        super.m_7392_(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
        stack.m_85849_();
    }
}
