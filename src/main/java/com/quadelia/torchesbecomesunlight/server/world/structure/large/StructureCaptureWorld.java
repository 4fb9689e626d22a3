/*
 * Acts as a WorldGenLevel that records block writes inside a fixed bounding box into a
 * position-keyed map instead of changing any world. A caller clears it, runs a structure placement
 * against it, and reads getCapturedBlocks. That order matters because the map keeps entries across
 * placements until clear runs. Most queries are forwarded to the wrapped ServerLevel, so placement
 * logic sees real terrain, registries, biomes and chunks. Sound, particle and event callbacks do
 * nothing, and entity queries return empty lists.
 */
package com.quadelia.torchesbecomesunlight.server.world.structure.large;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkSource;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.ticks.LevelTickAccess;

import org.jetbrains.annotations.Nullable;

public class StructureCaptureWorld implements WorldGenLevel {

    /**
     * Every read that the capture does not answer itself is served by this level.
     */
    private final ServerLevel originalLevel;
    /**
     * Writes to positions that this box's m_71051_ check rejects are refused and not recorded.
     */
    private final BoundingBox bounds;
    /**
     * The map holds one entry per position. A later state write to the same position replaces the
     * earlier entry and drops any tag attached to it.
     */
    private final Map<BlockPos, BlockData> capturedBlocks = new HashMap<>();

    public StructureCaptureWorld(ServerLevel originalLevel, BoundingBox bounds) {
        this.originalLevel = originalLevel;
        this.bounds = bounds;
    }

    /**
     * This clear empties only the captured map. The wrapped level and bounds stay, so one instance
     * can be reused for each column.
     */
    public void clear() {
        capturedBlocks.clear();
    }

    public Map<BlockPos, BlockData> getCapturedBlocks() {
        // The result is a new map, so a later clear or write does not disturb a caller iterating
        // it. The BlockData values inside are the same objects.
        return new HashMap<>(capturedBlocks);
    }

    /**
     * The state is recorded under pos.m_7949_() only when bounds accepts pos, and the method then
     * returns true. Otherwise it returns false and records nothing. flags and recursion are
     * ignored.
     */
    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursion) {
        if (bounds.m_71051_(pos)) {
            capturedBlocks.put(pos.m_7949_(), new BlockData(state, null));
            return true;
        }
        return false;
    }

    /**
     * This returns false without touching the map, so nothing already captured is ever removed
     * this way.
     */
    public boolean m_7471_(BlockPos pPos, boolean pIsMoving) {
        return false;
    }

    public boolean m_7740_(BlockPos pPos, boolean pDropBlock, @Nullable Entity pEntity, int pRecursionLeft) {
        return false;
    }

    /**
     * A tag is attached only when a state was already recorded at pos, so the state write must
     * come first. A block entity at a position with no recorded state is dropped. The replacement
     * keeps the existing state and stores the tag from blockEntity.m_187480_().
     */
    public void setBlockEntity(BlockPos pos, BlockEntity blockEntity) {
        if (bounds.m_71051_(pos)) {
            BlockData existing = capturedBlocks.get(pos);
            if (existing != null) {
                CompoundTag nbt = blockEntity.m_187480_();
                capturedBlocks.put(pos, new BlockData(existing.getState(), nbt));
            }
        }
    }

    @Override
    public ServerLevel m_6018_() {
        return originalLevel;
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pPos) {
        // Lookups always report no block entity, even at positions that have a captured state.
        return null;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        // Reads go to the real level, not the captured map. Placement code that reads back a
        // position it just wrote here therefore sees the world's state, not its own write.
        return originalLevel.m_8055_(pos);
    }

    @Override
    public FluidState m_6425_(BlockPos pPos) {
        return null;
    }

    @Override
    public long m_7328_() {
        return 0;
    }

    @Override
    public long m_183596_() {
        return 0;
    }

    @Override
    public LevelTickAccess<Block> m_183326_() {
        return originalLevel.m_183326_();
    }

    @Override
    public LevelTickAccess<Fluid> m_183324_() {
        return originalLevel.m_183324_();
    }

    @Override
    public LevelData m_6106_() {
        return originalLevel.m_6106_();
    }

    @Override
    public DifficultyInstance m_6436_(BlockPos pPos) {
        return originalLevel.m_6436_(pPos);
    }

    @Override
    @Nullable
    public MinecraftServer m_7654_() {
        return originalLevel.m_7654_();
    }

    @Override
    public ChunkSource m_7726_() {
        return originalLevel.m_7726_();
    }

    @Override
    public RandomSource m_213780_() {
        // The level's own random source is shared, so random draws made during placement come from
        // it.
        return originalLevel.m_213780_();
    }

    /**
     * This callback and the next three have empty bodies, so placement causes no sound, particle
     * or event side effects in the real level.
     */
    @Override
    public void m_5594_(@Nullable Player pPlayer, BlockPos pPos, SoundEvent pSound,
                        SoundSource pSource, float pVolume, float pPitch) {
    }

    @Override
    public void m_7106_(ParticleOptions pParticleData, double pX, double pY, double pZ,
                        double pXSpeed, double pYSpeed, double pZSpeed) {
    }

    @Override
    public void m_5898_(@Nullable Player pPlayer, int pType, BlockPos pPos, int pData) {
    }

    @Override
    public void m_214171_(GameEvent pEvent, Vec3 pPosition, GameEvent.Context pContext) {
    }

    @Override
    public float m_7717_(Direction pDirection, boolean pShade) {
        return originalLevel.m_7717_(pDirection, pShade);
    }

    @Override
    public LevelLightEngine m_5518_() {
        return originalLevel.m_5518_();
    }

    @Override
    public WorldBorder m_6857_() {
        return originalLevel.m_6857_();
    }

    @Override
    public List<Entity> m_6249_(@Nullable Entity pEntity, AABB pArea, Predicate<? super Entity> pPredicate) {
        // Entity queries return empty immutable lists, so placement code finds no entities in any
        // area.
        return List.of();
    }

    @Override
    public <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> pEntityTypeTest,
                                                AABB pBounds, Predicate<? super T> pPredicate) {
        return List.of();
    }

    @Override
    public List<? extends Player> m_6907_() {
        return List.of();
    }

    @Override
    @Nullable
    public ChunkAccess m_6522_(int pX, int pZ, ChunkStatus pRequiredStatus, boolean pNonnull) {
        // Chunk lookups reach the real level's chunk source with the same arguments.
        return originalLevel.m_6522_(pX, pZ, pRequiredStatus, pNonnull);
    }

    @Override
    public boolean m_7232_(int pChunkX, int pChunkZ) {
        return originalLevel.m_7232_(pChunkX, pChunkZ);
    }

    @Override
    public int m_6924_(Heightmap.Types pHeightmapType, int pX, int pZ) {
        return originalLevel.m_6924_(pHeightmapType, pX, pZ);
    }

    @Override
    public int m_7445_() {
        return originalLevel.m_7445_();
    }

    @Override
    public BiomeManager m_7062_() {
        return originalLevel.m_7062_();
    }

    @Override
    public Holder<Biome> m_203675_(int pX, int pY, int pZ) {
        return originalLevel.m_203675_(pX, pY, pZ);
    }

    @Override
    public boolean m_5776_() {
        return originalLevel.m_5776_();
    }

    @Override
    public int m_5736_() {
        return originalLevel.m_5736_();
    }

    @Override
    public DimensionType m_6042_() {
        return originalLevel.m_6042_();
    }

    @Override
    public RegistryAccess m_9598_() {
        return originalLevel.m_9598_();
    }

    @Override
    public FeatureFlagSet m_246046_() {
        return originalLevel.m_246046_();
    }

    @Override
    public boolean m_7433_(BlockPos pPos, Predicate<BlockState> pState) {
        return originalLevel.m_7433_(pPos, pState);
    }

    @Override
    public boolean m_142433_(BlockPos pPos, Predicate<FluidState> pPredicate) {
        return originalLevel.m_142433_(pPos, pPredicate);
    }

    /**
     * Pairs a recorded state with an optional tag. The tag is null for entries from the
     * block-setting override until setBlockEntity replaces the entry with one that has a tag.
     */
    public static class BlockData {
        private final BlockState state;
        private final CompoundTag nbt;

        public BlockData(BlockState state, CompoundTag nbt) {
            this.state = state;
            this.nbt = nbt;
        }

        public BlockState getState() {
            return state;
        }

        public CompoundTag getNbt() {
            return nbt;
        }
    }
}
