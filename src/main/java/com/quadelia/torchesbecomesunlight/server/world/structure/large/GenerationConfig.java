/*
 * Holds the tuning values for placing a structure in batches: per-tick limits on blocks and
 * milliseconds, how blocks are placed, and whether chunks around the work are kept loaded. Static
 * factories return fresh instances with preset values. The chainable setters change the instance
 * in place and return it, so presets can be adjusted in one expression. The nested enum keeps one
 * prebuilt instance per named preset.
 */
package com.quadelia.torchesbecomesunlight.server.world.structure.large;

public class GenerationConfig {

	public int maxBlocksPerTick = 1000;

	public int maxMillisecondsPerTick = 10;

	public int saveProgressInterval = 10;

	public int blockPlaceFlags = 18;

	public boolean useSetBlockFast = true;

	public boolean notifyNeighbors = false;

	public boolean placeAir = false;

	public boolean deferLightUpdates = true;

	public int lightUpdateBatchSize = 100;

	public boolean forceLoadChunks = true;

	public int chunkLoadRadius = 2;

	public static GenerationConfig defaultConfig() {
		return new GenerationConfig();
	}

	public static GenerationConfig fastConfig() {
		GenerationConfig config = new GenerationConfig();
		config.maxBlocksPerTick = 5000;
		config.maxMillisecondsPerTick = 20;
		config.useSetBlockFast = true;
		config.notifyNeighbors = false;
		config.placeAir = false;
		config.deferLightUpdates = true;
		return config;
	}

	public static GenerationConfig safeConfig() {
		GenerationConfig config = new GenerationConfig();
		config.maxBlocksPerTick = 500;
		config.maxMillisecondsPerTick = 5;
		config.useSetBlockFast = false;
		config.notifyNeighbors = true;
		config.placeAir = false;
		config.deferLightUpdates = false;
		return config;
	}

	/**
	 * A limit of one block per tick makes the structure appear block by block, and every block is
	 * placed with neighbor notification and without deferred lighting.
	 */
	public static GenerationConfig animationConfig() {
		GenerationConfig config = new GenerationConfig();
		config.maxBlocksPerTick = 1;
		config.maxMillisecondsPerTick = 5;
		config.useSetBlockFast = false;
		config.notifyNeighbors = true;
		config.placeAir = false;
		config.deferLightUpdates = false;
		return config;
	}

	/**
	 * Each setter changes this instance and returns it. Calling one on an enum constant's shared
	 * generationConfig therefore changes that preset for every later user.
	 */
	public GenerationConfig maxBlocksPerTick(int max) {
		this.maxBlocksPerTick = max;
		return this;
	}

	public GenerationConfig maxMillisecondsPerTick(int max) {
		this.maxMillisecondsPerTick = max;
		return this;
	}

	public GenerationConfig placeAir(boolean place) {
		this.placeAir = place;
		return this;
	}

	/**
	 * Switches three flags together so they stay consistent. For example, fastMode(true) sets
	 * useSetBlockFast = true, notifyNeighbors = false and deferLightUpdates = true, and
	 * fastMode(false) flips all three.
	 */
	public GenerationConfig fastMode(boolean fast) {
		this.useSetBlockFast = fast;
		this.notifyNeighbors = !fast;
		this.deferLightUpdates = fast;
		return this;
	}

	/**
	 * Each constant builds its config once, when the enum class is initialized, and keeps that
	 * single mutable instance. Only the default, safe and animation presets are listed here.
	 */
	public enum GenerationConfigEnum {
		DEFAULT_CONFIG(GenerationConfig.defaultConfig()),
		SAFE_CONFIG(GenerationConfig.safeConfig()),
		ANIMATION_CONFIG(GenerationConfig.animationConfig());

		public final GenerationConfig generationConfig;

		GenerationConfigEnum(GenerationConfig generationConfig) {
			this.generationConfig = generationConfig;
		}
	}
}
