/*
 * Injects into LivingEntity at two points. Eating a TBSFood item plays the eat sound, applies one
 * point of stack damage through the item's damage method, emits the eat game event and returns the
 * same stack, so vanilla's eat logic is cancelled. While the fire force effect is present, the
 * armor reduction step is replaced: armor and toughness are both scaled down by 8% per effect
 * level before CombatRules computes the result.
 */
package com.quadelia.torchesbecomesunlight.mixin;

import com.quadelia.torchesbecomesunlight.server.effect.forceeffect.ForceEffectHandle;
import com.quadelia.torchesbecomesunlight.server.effect.forceeffect.ForceEffectInstance;
import com.quadelia.torchesbecomesunlight.server.item.food.TBSFood;

import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {
    /**
     * Shadow of the target's method, called below with the same source and amount before the
     * reduced damage is computed.
     */
    @Shadow
    protected abstract void m_6472_(DamageSource p_21394_, float p_21395_);

    @Inject(method = "eat", at = @At("HEAD"), cancellable = true)
    public void eatTBSFood(Level pLevel, ItemStack pFood, CallbackInfoReturnable<ItemStack> cir) {
        LivingEntity living = (LivingEntity) (Object) this;
        if (pFood.m_41720_() instanceof TBSFood tbsFood) {
            // The pitch is 1.0 + (a - b) * 0.4, with a and b each in [0, 1), so it falls between
            // 0.6 and 1.4.
            pLevel.m_6263_(null, living.m_20185_(), living.m_20186_(), living.m_20189_(), living.m_7866_(pFood), SoundSource.NEUTRAL, 1.0F, 1.0F + (pLevel.f_46441_.m_188501_() - pLevel.f_46441_.m_188501_()) * 0.4F);
            // Called with amount 1 and an empty callback instead of shrinking the stack, and the
            // same stack object is returned.
            pFood.m_41622_(1, living, s -> {
            });
            living.m_146850_(GameEvent.f_157806_);
            cir.setReturnValue(pFood);
            cir.cancel();
        }
    }

    @Inject(method = "getDamageAfterArmorAbsorb", at = @At(value = "HEAD"), cancellable = true)
    public void getDamageAfterArmorAbsorb(DamageSource pDamageSource, float pDamageAmount, CallbackInfoReturnable<Float> cir) {
        LivingEntity living = (LivingEntity) (Object) this;
        if (ForceEffectHandle.hasForceEffect(living, ForceEffectHandle.FIRE_FORCE_EFFECT)) {
            ForceEffectInstance forceEffect = ForceEffectHandle.getForceEffect(living, ForceEffectHandle.FIRE_FORCE_EFFECT);
            // For example, level 5 gives 1 - 0.4 = 0.6. At level 13 or higher the value clamps to
            // 0, so armor and toughness count for nothing.
            float armorScale = Mth.m_14036_(1.0F - forceEffect.getLevel() * 0.08F, 0.0F, 1.0F);
            // Sources carrying the checked tag skip the armor step, so the amount is returned
            // unchanged.
            if (!pDamageSource.m_269533_(DamageTypeTags.f_268490_)) {
                this.m_6472_(pDamageSource, pDamageAmount);
                pDamageAmount = CombatRules.m_19272_(pDamageAmount, living.m_21230_() * armorScale, (float) living.m_21133_(Attributes.f_22285_) * armorScale);
            }
            // The result is only overridden when the effect is present; otherwise vanilla's own
            // calculation runs.
            cir.setReturnValue(pDamageAmount);
        }
    }
}
