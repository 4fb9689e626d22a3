/*
 * Draws a ClientCrazelyseonLevelEntity from a level render stage rather than through an entity
 * renderer. onRenderLevelStage finds the client level's fight, moves the pose into world
 * coordinates by subtracting the camera position, and calls render. render skips drawing when the
 * fight has no Crazelyseon. renderLiving stores the animatable in a field read by getAnimatable,
 * places the model at the Crazelyseon's position, feeds GeckoLib an animation state timed from the
 * entity's counter, and draws at sixty times scale. The GeoRenderer event hooks are stubs that let
 * drawing go ahead.
 */
package com.quadelia.torchesbecomesunlight.client.render.entity.crazelyseon;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.quadelia.torchesbecomesunlight.server.world.levelEntity.crazelyseonfight.CrazelyseonFightLevelEntity;
import com.quadelia.torchesbecomesunlight.server.world.levelEntity.crazelyseonfight.CrazelyseonFightUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.texture.AnimatableTexture;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;

public class CrazelyseonLevelRenderer implements GeoRenderer<ClientCrazelyseonLevelEntity> {

	/**
	 * Set at the start of each renderLiving and null before the first one; getAnimatable and the
	 * model calls read it.
	 */
	private ClientCrazelyseonLevelEntity animatable;
	private CrazelyseonLevelModel geoModel;

	public CrazelyseonLevelRenderer(CrazelyseonLevelModel geoModel) {
		this.geoModel = geoModel;
	}

	/** After the entities, draws the client Crazelyseon of the client level's fight, placed from the camera, at full light. */
	public static void onRenderLevelStage(RenderLevelStageEvent event) {
		// Every stage except AFTER_ENTITIES returns at once, so drawing happens once per frame.
		if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES) {
			return;
		}
		CrazelyseonFightLevelEntity fight = CrazelyseonFightUtil.getInstance(Minecraft.m_91087_().f_91073_);
		if (fight != null && fight.getClientCrazelyseonLevel() != null) {
			Vec3 camera = event.getCamera().m_90583_();
			PoseStack poseStack = event.getPoseStack();
			poseStack.m_85836_();
			// Subtracting the camera position turns world positions into camera-relative ones.
			// With the Crazelyseon at (100,64,0) and the camera at (90,64,0), the model lands 10
			// units along x.
			poseStack.m_85837_(-camera.f_82479_, -camera.f_82480_, -camera.f_82481_);
			fight.getClientCrazelyseonLevel().getRenderer().render(fight.getClientCrazelyseonLevel(), event.getPartialTick(), poseStack,
					Minecraft.m_91087_().m_91269_().m_110104_(), 15728880);
			poseStack.m_85849_();
		}
	}

	public void render(ClientCrazelyseonLevelEntity entity, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
		if (entity.getCrazelyseon() != null) {
			renderLiving(entity, partialTicks, matrixStackIn, bufferIn, packedLightIn);
		}
	}

	public void renderLiving(ClientCrazelyseonLevelEntity entity, float partialTicks, PoseStack poseStackIn, MultiBufferSource bufferIn, int packedLightIn) {
		// This must be set before getTextureResource and the GeckoLib calls below, which read the
		// animatable.
		this.animatable = entity;
		poseStackIn.m_85836_();
		Vec3 position = entity.getCrazelyseon().getPosition();
		poseStackIn.m_85837_(position.f_82479_, position.f_82480_, position.f_82481_);

		RenderType renderType = RenderType.m_110458_(geoModel.getTextureResource(this.animatable));
		if (renderType != null) {
			// Zero limb swing and not moving, so time alone drives the animation.
			AnimationState<ClientCrazelyseonLevelEntity> animationState = new AnimationState<>(this.animatable, 0, 0, partialTicks, false);
			long instanceId = getInstanceId(this.animatable);
			AnimatableManager<ClientCrazelyseonLevelEntity> animatableManager = this.animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
			// TICK is the counter plus the manager's first tick time plus the third term. With a
			// counter of 40, a first tick of 2 and a third term of 0.5, TICK is 42.5.
			animationState.setData(DataTickets.TICK, this.animatable.getTick(this.animatable) + animatableManager.getFirstTickTime() + Minecraft.m_91087_().m_91296_());
			this.geoModel.addAdditionalStateData(this.animatable, instanceId, animationState::setData);
			// Animations are handled after the extra state data is set, so they can read it.
			this.geoModel.handleAnimations(this.animatable, instanceId, animationState);
			VertexConsumer vertexConsumer = bufferIn.m_6299_(renderType);
			poseStackIn.m_85836_();
			// Uniform 60x scale on top of the world placement, kept in its own nested pair so the
			// translation outside is unaffected.
			poseStackIn.m_85841_(60, 60, 60);
			// The yaw argument is 0, so the model is not turned about the vertical axis.
			defaultRender(poseStackIn, this.animatable, bufferIn, renderType, vertexConsumer, 0, partialTicks, packedLightIn);
			poseStackIn.m_85849_();
		}
		poseStackIn.m_85849_();
	}

	@Override
	public GeoModel<ClientCrazelyseonLevelEntity> getGeoModel() {
		return this.geoModel;
	}

	@Override
	public ClientCrazelyseonLevelEntity getAnimatable() {
		return this.animatable;
	}

	@Override
	public void fireCompileRenderLayersEvent() {
	}

	@Override
	public boolean firePreRenderEvent(PoseStack poseStack, BakedGeoModel model, MultiBufferSource bufferSource, float partialTick, int packedLight) {
		// Returning true lets defaultRender go on drawing.
		return true;
	}

	@Override
	public void firePostRenderEvent(PoseStack poseStack, BakedGeoModel model, MultiBufferSource bufferSource, float partialTick, int packedLight) {
	}

	@Override
	public void updateAnimatedTextureFrame(ClientCrazelyseonLevelEntity animatable) {
		// Advances the frame of the animated texture at this animatable's texture location.
		AnimatableTexture.setAndUpdate(getTextureLocation(animatable));
	}
}
