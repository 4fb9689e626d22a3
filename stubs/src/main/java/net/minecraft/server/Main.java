// Stand-in for the server's main (not the real class): the host that loads the mod and runs an integrated server and client.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import net.minecraft.client.Minecraft;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Main {
    private static final Logger LOGGER = LoggerFactory.getLogger(Main.class);
    private static final String END_OF_INPUT = "\u0000";

    /** Arguments: [--gameDir DIR] [--data OUTPUT_DIR]. */
    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(".");
        Path dataOutput = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--gameDir" -> gameDir = Path.of(args[i + 1]);
                case "--data" -> dataOutput = Path.of(args[i + 1]);
                default -> throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        if (dataOutput != null) {
            runData(gameDir, dataOutput);
            return;
        }
        MinecraftServer server = boot(gameDir);
        BlockingQueue<String> console = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> readConsole(console), "Server console handler");
        reader.setDaemon(true);
        reader.start();
        long nextTick = System.nanoTime();
        while (server.m_130010_()) {
            tick(server);
            nextTick += TimeUnit.MILLISECONDS.toNanos(50);
            for (String line = console.poll(); line != null && server.m_130010_(); line = console.poll()) {
                runCommand(server, line.equals(END_OF_INPUT) ? "stop" : line);
            }
            long wait = nextTick - System.nanoTime();
            if (wait > 0) {
                TimeUnit.NANOSECONDS.sleep(wait);
            }
        }
        stop(server);
        System.exit(0);
    }

    private static void readConsole(BlockingQueue<String> console) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (!line.isBlank()) {
                    console.add(line.trim());
                }
            }
        } catch (IOException e) {
            LOGGER.error("Console input failed", e);
        }
        console.add(END_OF_INPUT);
    }

    /** Loads the mods, starts the server with its overworld and player, and the client beside it. */
    public static MinecraftServer boot(Path gameDir) {
        ModLoader.loadMods(gameDir);
        MinecraftServer server = new MinecraftServer(gameDir);
        ServerLifecycleHooks.setCurrentServer(server);
        Minecraft.start();
        server.addPlayer(0, 64, 0);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
        LOGGER.info("Done: the server is running, type commands or 'stop'");
        return server;
    }

    /** One game tick: the server, then the client. */
    public static void tick(MinecraftServer server) {
        server.m_5705_(() -> true);
        Minecraft.m_91087_().m_91398_();
    }

    public static int runCommand(MinecraftServer server, String command) {
        return server.m_129892_().m_230957_(server.m_129893_(), command);
    }

    /** Stops the server, saving its levels' data first. */
    public static void stop(MinecraftServer server) {
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent(server));
        server.m_129885_(false, true, false);
        server.m_7570_(false);
        ServerLifecycleHooks.setCurrentServer(null);
        LOGGER.info("Stopped the server");
    }

    private static void runData(Path gameDir, Path output) {
        ModLoader.loadMods(gameDir);
        DataGenerator generator = new DataGenerator(output);
        ModLoader.postToMods(new GatherDataEvent(generator));
        generator.m_123917_();
        LOGGER.info("Data generation wrote to {}", output);
    }
}
