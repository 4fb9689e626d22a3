// Stand-in for Minecraft's ServerLevel (not the real class): a dimension of the server, a flat stone floor at y=63, its folder on disk.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.SectionPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.ticks.LevelTickAccess;

public class ServerLevel extends Level implements WorldGenLevel {
    public static final int FLOOR_Y = 63;
    /** Every stand-in world has this seed. */
    private static final long SEED = 0L;
    private final MinecraftServer server;
    private final Path folder;
    private final ResourceKey<Level> dimension;
    private final DimensionDataStorage dataStorage;
    private final StructureTemplateManager structureManager = new StructureTemplateManager();
    private final StructureManager structures = new StructureManager();
    private final ServerChunkCache chunkSource = new ServerChunkCache(new ChunkGenerator(FLOOR_Y), SEED);
    /** The level's parts the stand-in keeps no state in: no ticks are scheduled, nothing is lit, no fluids flow, no biomes are placed. */
    private final LevelTickAccess<Block> blockTicks = new LevelTickAccess<>() {};
    private final LevelTickAccess<Fluid> fluidTicks = new LevelTickAccess<>() {};
    private final LevelData levelData = new LevelData() {};
    private final DifficultyInstance difficulty = new DifficultyInstance();
    private final LevelLightEngine lightEngine = new LevelLightEngine();
    private final WorldBorder worldBorder = new WorldBorder();
    private final BiomeManager biomeManager = new BiomeManager();
    private final DimensionType dimensionType = new DimensionType();
    private final FeatureFlagSet enabledFeatures = new FeatureFlagSet();
    private final FluidState noFluid = new FluidState();
    private long subTickCount;

    /** A level of the given dimension, keeping its saved data under its folder's data/. */
    public ServerLevel(MinecraftServer server, Path folder, ResourceKey<Level> dimension) {
        super(false);
        this.server = server;
        this.folder = folder;
        this.dimension = dimension;
        this.dataStorage = new DimensionDataStorage(folder.resolve("data").toFile());
    }

    @Override
    public ResourceKey<Level> m_46472_() { return dimension; } // dimension

    public DimensionDataStorage m_8895_() { return dataStorage; } // getDataStorage

    public StructureTemplateManager m_215082_() { return structureManager; } // getStructureManager

    @Override
    public List<ServerPlayer> m_6907_() { // players
        return m_45976_(ServerPlayer.class, new AABB(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7));
    }

    public MinecraftServer m_7654_() { return server; } // getServer

    public RegistryAccess m_9598_() { return server.m_206579_(); } // registryAccess

    public ServerChunkCache m_7726_() { return chunkSource; } // getChunkSource

    public StructureManager m_215010_() { return structures; } // structureManager

    public long m_7328_() { return SEED; } // getSeed

    @Override
    public ChunkAccess m_6522_(int x, int z, ChunkStatus status, boolean nonnull) { // getChunk
        return new ChunkAccess(this, new ChunkPos(x, z));
    }

    /** Every chunk of the stand-in world is loaded. */
    @Override
    public boolean m_7232_(int chunkX, int chunkZ) { return true; } // hasChunk

    public Path getFolder() { return folder; }

    @Override
    public ServerLevel m_6018_() { return this; } // getLevel

    @Override
    public FluidState m_6425_(BlockPos pos) { return noFluid; } // getFluidState

    /** Sets air there. */
    @Override
    public boolean m_7471_(BlockPos pos, boolean isMoving) { // removeBlock
        return m_6933_(pos, Blocks.f_50016_.m_49966_(), 3, 512);
    }

    /** Sets air where a block stands (nothing drops); false where there is only air. */
    @Override
    public boolean m_7740_(BlockPos pos, boolean dropBlock, Entity entity, int recursionLeft) { // destroyBlock
        return !m_8055_(pos).m_60795_() && m_6933_(pos, Blocks.f_50016_.m_49966_(), 3, recursionLeft);
    }

    @Override
    public long m_183596_() { return subTickCount++; } // nextSubTickCount

    @Override
    public LevelTickAccess<Block> m_183326_() { return blockTicks; } // getBlockTicks

    @Override
    public LevelTickAccess<Fluid> m_183324_() { return fluidTicks; } // getFluidTicks

    @Override
    public LevelData m_6106_() { return levelData; } // getLevelData

    @Override
    public DifficultyInstance m_6436_(BlockPos pos) { return difficulty; } // getCurrentDifficultyAt

    /** Played at the middle of the block, for everyone but the player given. */
    @Override
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    /** A level event goes to the clients to show; the stand-in client shows none. */
    @Override
    public void m_5898_(Player player, int type, BlockPos pos, int data) { // levelEvent
    }

    @Override
    public void m_214171_(GameEvent event, Vec3 pos, GameEvent.Context context) { // gameEvent
        m_220400_(null, event, pos);
    }

    /** Server levels are not shaded. */
    @Override
    public float m_7717_(Direction direction, boolean shade) { return 1.0F; } // getShade

    @Override
    public LevelLightEngine m_5518_() { return lightEngine; } // getLightEngine

    @Override
    public WorldBorder m_6857_() { return worldBorder; } // getWorldBorder

    @Override
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) { // getEntities
        return m_6443_(Entity.class, box, e -> e != except && filter.test(e));
    }

    @Override
    public <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> filter) { // getEntities
        List<T> found = new ArrayList<>();
        for (Entity entity : m_6443_(Entity.class, box, e -> true)) {
            T cast = test.m_141992_(entity);
            if (cast != null && filter.test(cast)) {
                found.add(cast);
            }
        }
        return found;
    }

    /** The sky of the stand-in levels never darkens. */
    @Override
    public int m_7445_() { return 0; } // getSkyDarken

    @Override
    public BiomeManager m_7062_() { return biomeManager; } // getBiomeManager

    /** The stand-in levels place no biomes. */
    @Override
    public Holder<Biome> m_203675_(int x, int y, int z) { return null; } // getNoiseBiome

    /** The sea level of the overworld. */
    @Override
    public int m_5736_() { return FLOOR_Y; } // getSeaLevel

    @Override
    public DimensionType m_6042_() { return dimensionType; } // dimensionType

    @Override
    public FeatureFlagSet m_246046_() { return enabledFeatures; } // enabledFeatures

    @Override
    public boolean m_7433_(BlockPos pos, Predicate<BlockState> state) { return state.test(m_8055_(pos)); } // isStateAtPosition

    @Override
    public boolean m_142433_(BlockPos pos, Predicate<FluidState> fluid) { return fluid.test(m_6425_(pos)); } // isFluidAtPosition

    @Override
    protected BlockState defaultBlockState(BlockPos pos) {
        return (pos.m_123342_() == FLOOR_Y ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_();
    }

    /** Sections between this one and the nearest village, at most 6; the stand-in world has no villages. */
    public int m_8828_(SectionPos pos) { // sectionsToVillage
        return 6;
    }

    /** Adds the entity, and its copy to the client level when the client is in this dimension; then each player starts seeing it. */
    @Override
    public boolean m_7967_(Entity entity) { // addFreshEntity
        super.m_7967_(entity);
        Minecraft client = Minecraft.m_91087_();
        if (client != null && dimension.equals(client.f_91073_.m_46472_())) {
            client.f_91073_.mirror(entity);
        }
        m_6907_().forEach(entity::m_6457_);
        return true;
    }

    /** Each player stops seeing the entity. */
    @Override
    protected void onEntityRemoved(Entity entity) {
        m_6907_().forEach(entity::m_6452_);
    }
}
