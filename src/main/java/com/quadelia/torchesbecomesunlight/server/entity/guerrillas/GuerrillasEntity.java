/*
 * Base type for an entity family whose members never fight each other. Targeting another member is
 * ignored, and a member target still present after the parent's tick is cleared. Damage whose
 * source entity is a member returns false without reaching the parent. findVillage reports a
 * nearby section position as text on the server and returns null on the client.
 */
package com.quadelia.torchesbecomesunlight.server.entity.guerrillas;

import com.quadelia.torchesbecomesunlight.server.entity.AnimatedEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.BehaviorUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class GuerrillasEntity extends AnimatedEntity {
    public GuerrillasEntity(EntityType<? extends GuerrillasEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Checked after the parent's tick; a GuerrillasEntity target is cleared by passing null
        // through m_6710_.
        if (m_5448_() instanceof GuerrillasEntity) m_6710_(null);
    }

    @Override
    public void m_6710_(@Nullable LivingEntity pTarget) {
        // A member target is ignored entirely, leaving whatever target was already set in place.
        if (pTarget instanceof GuerrillasEntity) return;
        super.m_6710_(pTarget);
    }

    @Override
    public boolean m_6469_(DamageSource source, float damage) {
        Entity entity = source.m_7640_();
        // Decided by the entity from m_7640_(); a member source returns false without calling the
        // parent.
        if (entity instanceof GuerrillasEntity) return false;
        return super.m_6469_(source, damage);
    }

    @Nullable
    public String findVillage() {
        // When f_46443_ is true, the null branch is taken; otherwise the level is cast to
        // ServerLevel for the search.
        if (!this.m_9236_().f_46443_) {
            ServerLevel serverLevel = (ServerLevel) this.m_9236_();
            BlockPos blockPos = this.m_20183_();
            SectionPos sectionPos = SectionPos.m_123199_(blockPos);
            SectionPos villageSection = BehaviorUtils.m_22581_(serverLevel, sectionPos, 16);
            // Compares object references: any SectionPos other than sectionPos itself becomes the
            // Vec3 of m_123250_() as text, and only the very same object yields "no".
            return  villageSection != sectionPos ? Vec3.m_82539_(villageSection.m_123250_()).toString() : "no";
        }
        return null;
    }

}
