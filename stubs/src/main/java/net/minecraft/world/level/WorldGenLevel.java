// Stand-in for Minecraft's WorldGenLevel (not the real interface): a level that world generation writes to, chunk by chunk.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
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
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.ticks.LevelTickAccess;

/**
 * Unlike Minecraft's WorldGenLevel, this stub has no ensureCanWrite, which Minecraft's interface
 * gives by default as true for every position, and no setCurrentlyGenerating.
 */
public interface WorldGenLevel extends ServerLevelAccessor {
    long m_7328_(); // getSeed

    BlockEntity m_7702_(BlockPos pos); // getBlockEntity

    FluidState m_6425_(BlockPos pos); // getFluidState

    boolean m_7471_(BlockPos pos, boolean isMoving); // removeBlock

    boolean m_7740_(BlockPos pos, boolean dropBlock, Entity entity, int recursionLeft); // destroyBlock

    long m_183596_(); // nextSubTickCount

    LevelTickAccess<Block> m_183326_(); // getBlockTicks

    LevelTickAccess<Fluid> m_183324_(); // getFluidTicks

    LevelData m_6106_(); // getLevelData

    DifficultyInstance m_6436_(BlockPos pos); // getCurrentDifficultyAt

    MinecraftServer m_7654_(); // getServer

    ChunkSource m_7726_(); // getChunkSource

    RandomSource m_213780_(); // getRandom

    void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch); // playSound

    void m_7106_(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed); // addParticle

    void m_5898_(Player player, int type, BlockPos pos, int data); // levelEvent

    void m_214171_(GameEvent event, Vec3 pos, GameEvent.Context context); // gameEvent

    float m_7717_(Direction direction, boolean shade); // getShade

    LevelLightEngine m_5518_(); // getLightEngine

    WorldBorder m_6857_(); // getWorldBorder

    List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter); // getEntities

    <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> filter); // getEntities

    List<? extends Player> m_6907_(); // players

    ChunkAccess m_6522_(int x, int z, ChunkStatus status, boolean nonnull); // getChunk

    boolean m_7232_(int chunkX, int chunkZ); // hasChunk

    default ChunkAccess m_6325_(int x, int z) { // getChunk
        return m_6522_(x, z, ChunkStatus.f_62326_, true);
    }

    int m_6924_(Heightmap.Types type, int x, int z); // getHeight

    int m_7445_(); // getSkyDarken

    BiomeManager m_7062_(); // getBiomeManager

    Holder<Biome> m_203675_(int x, int y, int z); // getNoiseBiome

    boolean m_5776_(); // isClientSide

    int m_5736_(); // getSeaLevel

    DimensionType m_6042_(); // dimensionType

    RegistryAccess m_9598_(); // registryAccess

    FeatureFlagSet m_246046_(); // enabledFeatures

    boolean m_7433_(BlockPos pos, Predicate<BlockState> state); // isStateAtPosition

    boolean m_142433_(BlockPos pos, Predicate<FluidState> fluid); // isFluidAtPosition
}
