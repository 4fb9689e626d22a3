/*
 * Renders CrazelyseonTure through GeckoLib at 3.2 times size. applyRotations is emptied, no death
 * tilt is applied, and the overlay turns to the hurt tint while f_20916_ is above zero.
 */
package com.quadelia.torchesbecomesunlight.client.render.entity.crazelyseon;

import com.quadelia.torchesbecomesunlight.client.render.model.CrazelyseonTureModel;
import com.quadelia.torchesbecomesunlight.server.entity.demon.crazelyseon.CrazelyseonTure;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

@SuppressWarnings("deprecation")
public class CrazelyseonTureRenderer extends GeoEntityRenderer<CrazelyseonTure> {


	public static final ResourceLocation TEXTURE = new ResourceLocation("torchesbecomesunlight", "textures/entity/crazelyseon/crazelyseon_eye.png");
	public CrazelyseonTureRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new CrazelyseonTureModel());
	}
	
	@Override
	public void m_7392_(CrazelyseonTure entity, float entityYaw, float partialTick, PoseStack poseStack,
					   MultiBufferSource bufferSource, int packedLight) {
		poseStack.m_85836_();
		// The scale is applied straight to the pose matrix inside a nested pair, so it is uniform
		// and limited to this entity.
		poseStack.m_85850_().m_252922_().scale(3.2f);
		super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
		poseStack.m_85849_();
	}

	@Override
	protected void applyRotations(CrazelyseonTure animatable, PoseStack poseStack, float ageInTicks, float rotationYaw,
								  float partialTick) {
	}

	@Override
	protected float getDeathMaxRotation(CrazelyseonTure entityLiving) {
		// Zero maximum rotation keeps the model upright on death.
		return 0.0F;
	}
	
	@Override
	public int getPackedOverlay(CrazelyseonTure livingEntity, float uIn) {
		// Packs uIn as the first overlay coordinate and a flag that is true only while f_20916_ is
		// positive.
		return OverlayTexture.m_118093_(OverlayTexture.m_118088_(uIn), OverlayTexture.m_118096_(livingEntity.f_20916_ > 0));
	}
}
