package com.quadelia.torchesbecomesunlight.server.effect.forceeffect;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * The force effects on living entities: at most one of each type, each running out after its
 * ticks of the entity's life.
 */
public class ForceEffectHandle {
    public static final ResourceLocation LIGHTING_FORCE_EFFECT = TorchesBecomeSunlight.modId("lighting_force_effect");
    public static final ResourceLocation FIRE_FORCE_EFFECT = TorchesBecomeSunlight.modId("fire_force_effect");

    private static final Map<LivingEntity, Map<ResourceLocation, ForceEffectInstance>> EFFECTS = new WeakHashMap<>();

    /** Adds the effect, replacing one of its type. */
    public static void addForceEffect(LivingEntity entity, ForceEffectInstance instance) {
        instance.endTick = entity.f_19797_ + instance.getTicks();
        EFFECTS.computeIfAbsent(entity, e -> new HashMap<>()).put(instance.getType(), instance);
    }

    public static boolean hasForceEffect(LivingEntity entity, ResourceLocation type) {
        return getForceEffect(entity, type) != null;
    }

    /** The effect of that type still running on the entity, or null. */
    @Nullable
    public static ForceEffectInstance getForceEffect(LivingEntity entity, ResourceLocation type) {
        Map<ResourceLocation, ForceEffectInstance> effects = EFFECTS.get(entity);
        ForceEffectInstance instance = effects == null ? null : effects.get(type);
        return instance != null && entity.f_19797_ < instance.endTick ? instance : null;
    }
}
