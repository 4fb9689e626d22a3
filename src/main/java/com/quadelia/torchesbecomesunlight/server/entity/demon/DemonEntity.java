/*
 * Shared base for the demon mobs: it adds DemonFindInstrumentGoal and keeps demons from targeting
 * or damaging other demons, and it counts all demons as allied. It also holds a demon-effect
 * countdown. startDemonEffect stores a duration in the synced DEMON_EFFECT tag, m_7350_ copies
 * that tag's "time" into demonEffectTime when f_46443_ is set, and m_8119_ lowers the counter by
 * one per call until it reaches zero.
 */
package com.quadelia.torchesbecomesunlight.server.entity.demon;

import com.quadelia.torchesbecomesunlight.server.entity.AnimatedEntity;
import com.quadelia.torchesbecomesunlight.server.entity.demon.ai.DemonFindInstrumentGoal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class DemonEntity extends AnimatedEntity {
    /**
     * Holds a CompoundTag whose only entry written here is the "time" int; it starts as an empty
     * tag from m_8097_, and each startDemonEffect call swaps in a new tag.
     */
    private static final EntityDataAccessor<CompoundTag> DEMON_EFFECT = SynchedEntityData.m_135353_(DemonEntity.class, EntityDataSerializers.f_135042_);
    public int demonEffectTime;
    public DemonEntity(EntityType<? extends DemonEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The subclasses shown call super.m_8099_ first, so each of them gets this goal at 3
        // before adding its own.
        this.f_21345_.m_25352_(3, new DemonFindInstrumentGoal(this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if(demonEffectTime > 0){
            demonEffectTime--;
        }
        // Drops a demon target that was stored without going through the m_6710_ override below.
        if(m_5448_() instanceof DemonEntity){
            m_6710_(null);
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DEMON_EFFECT, new CompoundTag());
    }

    public void m_6710_(@Nullable LivingEntity pTarget) {
        // A demon argument is ignored outright, so the previous target stays in place rather than
        // being cleared.
        if (pTarget instanceof DemonEntity) return;
        super.m_6710_(pTarget);
    }

    public boolean m_7307_(Entity pEntity) {
        if (pEntity instanceof DemonEntity) return true;
        return super.m_7307_(pEntity);
    }

    public boolean m_6469_(DamageSource source, float damage){
        Entity entity = source.m_7640_();
        // Refuses the hit before the parent sees it whenever the source's m_7640_ is a demon;
        // subclasses that react to a true result therefore never react to demon hits.
        if (entity instanceof  DemonEntity) {
            return false;
        }
        return super.m_6469_(source, damage);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> pKey) {
        super.m_7350_(pKey);
        if(this.m_9236_().f_46443_ && pKey == DEMON_EFFECT){
            CompoundTag compoundTag = this.f_19804_.m_135370_(DEMON_EFFECT);
            demonEffectTime = compoundTag.m_128451_("time");
        }
    }

    public void startDemonEffect(int time){
        // A new tag is built on each call instead of editing the one already stored under
        // DEMON_EFFECT.
        CompoundTag compoundTag = new CompoundTag();
        compoundTag.m_128405_("time", time);
        this.f_19804_.m_276349_(DEMON_EFFECT, compoundTag, true);
    }
}
