// Stand-in for Minecraft's MinecraftServer (not the real class): the overworld and the data packs' dimensions, one player, the command dispatcher.
package net.minecraft.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final Path gameDir;
    private final Path worldFolder;
    private final RegistryAccess registryAccess;
    private final ServerLevel overworld;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    private volatile boolean running = true;
    private int tickCount;

    /** The data packs' worldgen registries; the overworld in the world folder, and each dimension of the data packs under world/dimensions/<namespace>/<path>. */
    public MinecraftServer(Path gameDir) {
        this.gameDir = gameDir;
        this.registryAccess = RegistryDataLoader.load();
        this.worldFolder = gameDir.resolve("world");
        try {
            Files.createDirectories(worldFolder);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.overworld = new ServerLevel(this, worldFolder, Level.f_46428_);
        levels.put(Level.f_46428_, overworld);
        // Dimensions come from dimension files on the class path here, not from the level stems of
        // the world's settings as in Minecraft.
        for (ResourceLocation id : dataPackDimensions()) {
            ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, id);
            levels.put(key, new ServerLevel(this, worldFolder.resolve("dimensions").resolve(id.m_135827_()).resolve(id.m_135815_()), key));
        }
    }

    /** The ids of the data/<namespace>/dimension/<path>.json files on the class path. */
    private static List<ResourceLocation> dataPackDimensions() {
        List<ResourceLocation> ids = new ArrayList<>();
        try {
            for (URL url : Collections.list(MinecraftServer.class.getClassLoader().getResources("data"))) {
                if (!url.getProtocol().equals("file")) {
                    continue;
                }
                Path data = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(data, 3)) {
                    files.map(data::relativize)
                            .filter(p -> p.getNameCount() == 3 && p.getName(1).toString().equals("dimension") && p.toString().endsWith(".json"))
                            .forEach(p -> {
                                String name = p.getName(2).toString();
                                ids.add(new ResourceLocation(p.getName(0).toString(), name.substring(0, name.length() - ".json".length())));
                            });
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        Collections.sort(ids);
        return ids;
    }

    /** Puts a new player into the overworld at the given position. */
    public ServerPlayer addPlayer(double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(overworld);
        player.m_6034_(x, y, z);
        playerList.m_11314_().add(player);
        overworld.m_7967_(player);
        return player;
    }

    /** The path of that resource in the world folder. */
    public Path m_129843_(LevelResource resource) { return worldFolder.resolve(resource.id()).normalize(); } // getWorldPath

    public ServerLevel m_129783_() { return overworld; } // overworld

    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); } // getLevel

    public Iterable<ServerLevel> m_129785_() { return levels.values(); } // getAllLevels

    public RegistryAccess m_206579_() { return registryAccess; } // registryAccess

    public PlayerList m_6846_() { return playerList; } // getPlayerList

    public Commands m_129892_() { return commands; } // getCommands

    public CommandSourceStack m_129893_() { // createCommandSourceStack
        // The source sits at a fixed 0, 64, 0 here; Minecraft places it at the overworld's spawn
        // point.
        return new CommandSourceStack(this, overworld, new Vec3(0, 64, 0), 4);
    }

    /**
     * The hasTimeLeft supplier is ignored here; Minecraft passes it on to the levels' ticks.
     */
    public void m_5705_(BooleanSupplier hasTimeLeft) { // tickServer
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        for (ServerLevel level : m_129785_()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
            level.tickEntities();
            MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    /** Writes each level's saved data to its folder. */
    public boolean m_129885_(boolean suppressLog, boolean flush, boolean forced) { // saveAllChunks
        // Only each level's saved data is written here and all three flags are ignored; Minecraft
        // also saves chunks and players.
        for (ServerLevel level : m_129785_()) {
            level.m_8895_().m_78151_();
        }
        return true;
    }

    public boolean m_130010_() { return running; } // isRunning

    /**
     * This only clears the running flag; Minecraft's halt also waits for the server thread when
     * asked to.
     */
    public void m_7570_(boolean waitForServer) { running = false; } // halt
}
