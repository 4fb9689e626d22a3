/*
 * Base mob for the Rhodes Island group that treats every RhodesIslandEntity as allied, so it
 * neither targets them nor takes damage from them. It also remembers a spawn position: init stores
 * it, the two NBT methods save and restore it under "spawnPos", and RhodesIslandRandomStrollGoal
 * reads it through getSpawnPos to pull wandering back home. m_6118_ yields 0 while the mob stands
 * on either of two specific blocks.
 */
package com.quadelia.torchesbecomesunlight.server.entity.rhodesIsland;

import com.quadelia.torchesbecomesunlight.server.entity.AnimatedEntity;
import com.quadelia.torchesbecomesunlight.server.entity.rhodesIsland.ai.RhodesIslandRandomStrollGoal;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class RhodesIslandEntity extends AnimatedEntity {
    /**
     * Null until init is called or a saved tag supplies it; while it is null, the stroll goal
     * wanders with no home limit.
     */
    private BlockPos spawnPos;

    public RhodesIslandEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public AnimationAct getDeathAnimation() {
        return null;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Priority 8 at speed 0.31; the goal uses this entity's spawnPos as a leash.
        f_21345_.m_25352_(8, new RhodesIslandRandomStrollGoal<>(this, 0.31D));
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Nothing is written while unset, so a missing key on load leaves spawnPos null.
        if (spawnPos != null){
            compound.m_128365_("spawnPos", NbtUtils.m_129224_( spawnPos));
        }
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("spawnPos")) {
            spawnPos = NbtUtils.m_129239_( compound.m_128469_("spawnPos"));
        }
    }

    @Override
    protected float m_6118_() {
        // Reads the block directly under the entity's feet.
        BlockPos below = m_20183_().m_7495_();
        BlockState state = m_9236_().m_8055_(below);
        // On either of these two blocks the method returns 0 instead of the inherited value.
        if (state.m_60713_(Blocks.f_50497_) || state.m_60713_(Blocks.f_50650_))
            return 0;
        else
            return super.m_6118_();
    }

    /**
     * Call this before the stroll goal runs if a home position is wanted; a later call replaces
     * the position.
     */
    public void init(BlockPos spawnPos) {
        this.spawnPos = spawnPos;
    }

    @Override
    public boolean m_7307_(Entity target) {

        // Matches any RhodesIslandEntity, including this one.
        if (target instanceof RhodesIslandEntity rhodesIsland) {
           return true;
        }
        return super.m_7307_(target);
    }

    @Override
    public void m_6710_(@Nullable LivingEntity target) {
        // An allied target is ignored and the previous target is kept; null still reaches the
        // parent, so a target can be cleared.
        if (target!= null && m_7307_(target)){
            return;
        }
        super.m_6710_(target);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {

        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    @Override
    public boolean m_6469_(DamageSource source, float damage) {
        // Damage whose causing entity is allied is refused with false; sources with no causing
        // entity go through.
        final Entity entity = source.m_7639_();
        if (entity != null && m_7307_(entity)){
            return false;
        }
        return super.m_6469_(source, damage);
    }

    public BlockPos getSpawnPos() {
        return spawnPos;
    }
}
