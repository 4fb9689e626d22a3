/*
 * A short-lived block effect. Its block state is synced to clients. For its first five ticks it
 * rises at a fixed vertical speed and ignores collisions, and at tick twenty the server removes
 * it. Renderers read it through getBlockStates, getBlockPoss and getOffset. Nothing is written to
 * or read from saves.
 */
package com.quadelia.torchesbecomesunlight.server.entity.effect;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A group of blocks shown as one effect entity: it rises for its first ticks, then is gone after
 * its life. Here each holds one block, at 0 0 0 of a group of side 1.
 */
public class EntityMultiBlock extends Entity {
    /**
     * Synced so that clients draw the right block; it stays empty unless the four-argument
     * constructor sets it.
     */
    private static final EntityDataAccessor<Optional<BlockState>> BLOCK_STATE = SynchedEntityData.m_135353_(EntityMultiBlock.class, EntityDataSerializers.f_135034_);
    private static final int RISE_TICKS = 5;
    private static final int LIFE_TICKS = 20;
    private final BlockPos[] blockPoss = {new BlockPos(0, 0, 0)};

    public EntityMultiBlock(EntityType<? extends EntityMultiBlock> type, Level level) {
        super(type, level);
        // With no physics, the rise passes through any blocks around it.
        this.f_19794_ = true;
    }

    public EntityMultiBlock(EntityType<? extends EntityMultiBlock> type, Level level, BlockState state, float riseSpeed) {
        this(type, level);
        // The base constructor has already defined this entry through m_8097_, so setting it here
        // is valid.
        this.f_19804_.m_135381_(BLOCK_STATE, Optional.of(state));
        // Motion is never changed afterwards, so the entity rises by this much each moving tick:
        // at 0.1 it rises 0.5 blocks over five ticks.
        m_20334_(0, riseSpeed, 0);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(BLOCK_STATE, Optional.empty());
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // After super.tick the count is already 1 on the first tick, so moves happen on ticks 1 to
        // 5.
        if (f_19797_ <= RISE_TICKS) {
            m_6478_(MoverType.SELF, m_20184_());
        }
        if (!m_9236_().f_46443_ && f_19797_ >= LIFE_TICKS) {
            m_146870_();
        }
    }

    public int getOffset() {
        return 1;
    }

    public BlockPos[] getBlockPoss() {
        return blockPoss;
    }

    public BlockState[] getBlockStates() {
        // Builds a new one-element array on each call and falls back to a default block state when
        // no state was set.
        return new BlockState[]{this.f_19804_.m_135370_(BLOCK_STATE).orElse(Blocks.f_50016_.m_49966_())};
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
