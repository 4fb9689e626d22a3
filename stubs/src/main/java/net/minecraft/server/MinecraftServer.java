// Stand-in for Minecraft's MinecraftServer (not the real class): one overworld, one player, the command dispatcher.
package net.minecraft.server;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final Path gameDir;
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    private volatile boolean running = true;
    private int tickCount;

    public MinecraftServer(Path gameDir) {
        this.gameDir = gameDir;
        Path worldFolder = gameDir.resolve("world");
        try {
            Files.createDirectories(worldFolder);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.overworld = new ServerLevel(this, worldFolder);
    }

    /** Puts a new player into the overworld at the given position. */
    public ServerPlayer addPlayer(double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(overworld);
        player.m_6034_(x, y, z);
        playerList.m_11314_().add(player);
        overworld.m_7967_(player);
        return player;
    }

    public ServerLevel m_129783_() { return overworld; } // overworld

    public PlayerList m_6846_() { return playerList; } // getPlayerList

    public Commands m_129892_() { return commands; } // getCommands

    public CommandSourceStack m_129893_() { // createCommandSourceStack
        return new CommandSourceStack(this, overworld, new Vec3(0, 64, 0), 4);
    }

    public void m_5705_(BooleanSupplier hasTimeLeft) { // tickServer
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        overworld.tickEntities();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    public boolean m_130010_() { return running; } // isRunning

    public void m_7570_(boolean waitForServer) { running = false; } // halt
}
