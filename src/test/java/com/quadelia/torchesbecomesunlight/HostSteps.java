package com.quadelia.torchesbecomesunlight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/** The steps the tests take on the host: ticking, waiting for a condition, summoning, and clearing the overworld between tests. */
public final class HostSteps {
    private HostSteps() {
    }

    public static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) {
            Main.tick(server);
        }
    }

    /** Ticks until the condition holds, and fails when it does not within maxTicks. */
    public static void tickUntil(MinecraftServer server, int maxTicks, BooleanSupplier condition) {
        for (int i = 0; i < maxTicks && !condition.getAsBoolean(); i++) {
            Main.tick(server);
        }
        assertTrue(condition.getAsBoolean(), "not reached in " + maxTicks + " ticks");
    }

    /** Summons by the command and gives the newest entity of the type in the overworld. */
    public static <T> T summon(MinecraftServer server, String id, Class<T> type, double x, double y, double z) {
        assertEquals(1, Main.runCommand(server, "summon " + id + " " + x + " " + y + " " + z));
        return server.m_129783_().allEntities().stream().filter(type::isInstance).map(type::cast).reduce((a, b) -> b).orElseThrow();
    }

    /** Discards every entity of the overworld but the players, ticks once, and gives the player. */
    public static ServerPlayer clearOverworld(MinecraftServer server) {
        server.m_129783_().allEntities().stream().filter(e -> !(e instanceof ServerPlayer)).forEach(Entity::m_146870_);
        Main.tick(server);
        return server.m_6846_().m_11314_().get(0);
    }
}
