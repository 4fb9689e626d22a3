// Stand-in for Minecraft's CommandSourceStack (not the real class): who runs a command, where; feedback goes to standard output.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerLevel level;
    private final Vec3 position;
    private final int permissionLevel;

    public CommandSourceStack(MinecraftServer server, ServerLevel level, Vec3 position, int permissionLevel) {
        this.server = server;
        this.level = level;
        this.position = position;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) { return permissionLevel >= level; } // hasPermission

    public MinecraftServer m_81377_() { return server; } // getServer

    public ServerLevel m_81372_() { return level; } // getLevel

    /** The same source in another level, at the same position. */
    public CommandSourceStack m_81327_(ServerLevel level) { // withLevel
        return new CommandSourceStack(server, level, position, permissionLevel);
    }

    public Vec3 m_81371_() { return position; } // getPosition

    public void m_288197_(Supplier<Component> message, boolean allowLogging) { // sendSuccess
        System.out.println(message.get().getString());
    }

    public void m_81352_(Component message) { // sendFailure
        System.out.println(message.getString());
    }
}
