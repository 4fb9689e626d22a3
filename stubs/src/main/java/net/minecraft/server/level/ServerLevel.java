// Stand-in for Minecraft's ServerLevel (not the real class): the overworld, with its folder on disk.
package net.minecraft.server.level;

import java.nio.file.Path;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final Path folder;

    public ServerLevel(MinecraftServer server, Path folder) {
        super(false);
        this.server = server;
        this.folder = folder;
    }

    public MinecraftServer m_7654_() { return server; } // getServer

    public Path getFolder() { return folder; }
}
