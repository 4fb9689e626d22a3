package com.quadelia.torchesbecomesunlight.server.effect.forceeffect;

import net.minecraft.resources.ResourceLocation;

/**
 * One force effect of a type and level, lasting its ticks from when it is added.
 */
public class ForceEffectInstance {
    private final ResourceLocation type;
    private final int level;
    private final int ticks;
    int endTick;

    public ForceEffectInstance(ResourceLocation type, int level, int ticks) {
        this.type = type;
        this.level = level;
        this.ticks = ticks;
    }

    public ResourceLocation getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }

    public int getTicks() {
        return ticks;
    }
}
