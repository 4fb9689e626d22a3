// Stand-in for Minecraft's ServerLevel (not the real class): the overworld, a flat stone floor at y=63, its folder on disk.
package net.minecraft.server.level;

import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    public static final int FLOOR_Y = 63;
    private final MinecraftServer server;
    private final Path folder;

    public ServerLevel(MinecraftServer server, Path folder) {
        super(false);
        this.server = server;
        this.folder = folder;
    }

    public MinecraftServer m_7654_() { return server; } // getServer

    public Path getFolder() { return folder; }

    @Override
    protected BlockState defaultBlockState(BlockPos pos) {
        return (pos.m_123342_() == FLOOR_Y ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_();
    }

    /** Sections between this one and the nearest village, at most 6; the stand-in world has no villages. */
    public int m_8828_(SectionPos pos) { // sectionsToVillage
        return 6;
    }

    /** Adds the entity, and its copy to the client level. */
    @Override
    public boolean m_7967_(Entity entity) { // addFreshEntity
        super.m_7967_(entity);
        Minecraft client = Minecraft.m_91087_();
        if (client != null) {
            client.f_91073_.mirror(entity);
        }
        return true;
    }
}
