/*
 * A beneficial mob effect coloured 0x932423 that attaches two attribute modifiers in its
 * constructor. Its m_19486_ override returns true, and m_6385_ only defers to the parent.
 */
package com.quadelia.torchesbecomesunlight.server.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class SongOFGuerrilla extends MobEffect {
    public SongOFGuerrilla() {
        super(MobEffectCategory.BENEFICIAL, 0x932423);
        // 0.20000000298023224 is 0.2f widened to double. With MULTIPLY_TOTAL, 10 becomes 10 × 1.2
        // = 12. The two UUID strings differ, which keeps the modifiers distinct.
        m_19472_(Attributes.f_22281_, "7107DE5E-7CE8-8677-940E-514C1F160890", 0.20000000298023224D, AttributeModifier.Operation.MULTIPLY_TOTAL);
        m_19472_(Attributes.f_22284_, "7107DE5E-7CE8-3474-940E-514C1F160890", 0.20000000298023224D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public void m_6385_(LivingEntity pLivingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        super.m_6385_(pLivingEntity, pAttributeMap, pAmplifier);

    }

    @Override
    public boolean m_19486_() {
        return true;
    }


}
