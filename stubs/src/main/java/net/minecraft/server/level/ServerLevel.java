// Stand-in for Minecraft's ServerLevel (not the real class): a dimension of the server, a flat stone floor at y=63, its folder on disk.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.SectionPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.AABB;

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

    public Path getFolder() { return folder; }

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
