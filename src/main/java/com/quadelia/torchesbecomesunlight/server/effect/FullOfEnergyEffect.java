/*
 * A mob effect that takes its category and colour from the caller. Its m_6386_ override tells the
 * entity's frozen capability that the effect has changed, and m_6385_ only defers to the parent.
 */
package com.quadelia.torchesbecomesunlight.server.effect;

import com.quadelia.torchesbecomesunlight.server.capability.CapabilityHandle;
import com.quadelia.torchesbecomesunlight.server.capability.FrozenCapability;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

public class FullOfEnergyEffect extends MobEffect {

    public FullOfEnergyEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public void m_6385_(LivingEntity pLivingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        super.m_6385_(pLivingEntity, pAttributeMap, pAmplifier);
    }

    @Override
    public void m_6386_(LivingEntity pLivingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        // The parent runs first, so its handling is done before the capability is told.
        super.m_6386_(pLivingEntity, pAttributeMap, pAmplifier);
        FrozenCapability.IFrozenCapability data = CapabilityHandle.getCapability(pLivingEntity, CapabilityHandle.FROZEN_CAPABILITY);
        // An entity without the frozen capability gets only the parent behaviour.
        if (data != null) {
            // All four numeric arguments are passed as 0.
            data.onEffectUpdated(pLivingEntity, 0, 0, 0, 0);
        }
    }
}
