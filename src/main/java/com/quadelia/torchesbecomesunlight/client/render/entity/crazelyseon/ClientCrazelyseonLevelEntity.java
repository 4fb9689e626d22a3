/*
 * Client-side GeckoLib animatable that is not a world entity; it is bound to a
 * CrazelyseonFightLevelEntity. Construction builds its own model and renderer and registers an
 * animation manager for the renderer's instance id. tick() advances a counter that getTick reports
 * as animation time, so animation only moves forward while tick() keeps being called. The single
 * controller loops idle_slow on every evaluation.
 */
package com.quadelia.torchesbecomesunlight.client.render.entity.crazelyseon;

import com.quadelia.torchesbecomesunlight.server.world.levelEntity.crazelyseonfight.CrazelyseonFightLevelEntity;
import com.quadelia.torchesbecomesunlight.server.world.levelEntity.crazelyseonfight.CrazelyseonLevelEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ClientCrazelyseonLevelEntity implements GeoEntity {

	/**
	 * Static, so all instances share the same animation definition.
	 */
	private static RawAnimation IDLE_ANIMATION = RawAnimation.begin().thenLoop("idle_slow");
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	protected CrazelyseonLevelRenderer renderer;
	protected CrazelyseonLevelModel model;
	protected AnimationController<ClientCrazelyseonLevelEntity> controller;
	/**
	 * The only time source for animation; it starts at 0 for each new instance.
	 */
	private int tickTimer = 0;
	private final Level world;
	private final CrazelyseonFightLevelEntity crazelyseonFightLevelEntity;

	public ClientCrazelyseonLevelEntity(Level world, CrazelyseonFightLevelEntity crazelyseonFightLevelEntity     ) {
		super();
		this.world = world;
		this.crazelyseonFightLevelEntity = crazelyseonFightLevelEntity;
		// Run in the constructor so the renderer exists before anything asks for it.
		setup(world);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// Transition length 0 ticks. The predicate resets the same looping animation on each pass,
		// so playback never stops.
		controller = new AnimationController<>(this, "controller", 0, this::predicate);
        controllers.add(controller);
	}

	public void tick() {
		tickTimer++;
	}

	@Override
	public double getTick(Object entity) {
		// Casts its argument; passing anything other than this type throws ClassCastException.
		return ((ClientCrazelyseonLevelEntity) entity).tickTimer;
	}

	@SuppressWarnings("deprecation")
	public void setup(Level world) {
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.m_91290_();
		minecraft.m_91291_();
		minecraft.m_91098_();
		minecraft.m_167973_();
	
		this.model = new CrazelyseonLevelModel();
		this.renderer = new CrazelyseonLevelRenderer(model);
		// Creates the animation manager for this renderer's instance id up front.
		this.getAnimatableInstanceCache().getManagerForId(this.renderer.getInstanceId(this));
	}

	public <E extends GeoEntity> PlayState predicate(AnimationState<E> event) {
		event.getController().setAnimation(ClientCrazelyseonLevelEntity.IDLE_ANIMATION);
		return PlayState.CONTINUE;
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}

	public CrazelyseonLevelEntity getCrazelyseon() {
		// May return null; the renderer checks for that before drawing.
		return crazelyseonFightLevelEntity.crazelyseonLevelEntity;
	}

	public CrazelyseonLevelRenderer getRenderer() {
		return renderer;
	}

	public AnimationController<ClientCrazelyseonLevelEntity> getController() {
		return controller;
	}

	public Level getWorld() {
		return world;
	}
}
