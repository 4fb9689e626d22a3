package com.quadelia.torchesbecomesunlight.server.entity.gravestone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import software.bernie.geckolib.core.animation.RawAnimation;

class GraveStoneTest {
    @TempDir
    static Path gameDir;
    static MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void start() {
        if (server == null) {
            server = Main.boot(gameDir);
        }
        level = server.m_129783_();
        level.allEntities().stream().filter(e -> !(e instanceof ServerPlayer)).forEach(e -> e.m_146870_());
        Main.tick(server);
        player = server.m_6846_().m_11314_().get(0);
        player.m_6034_(0, 64, 0);
    }

    private <T> T summon(String id, Class<T> type, double x, double y, double z) {
        assertEquals(1, Main.runCommand(server, "summon " + id + " " + x + " " + y + " " + z));
        return level.allEntities().stream().filter(type::isInstance).map(type::cast).reduce((a, b) -> b).orElseThrow();
    }

    private void tickUntil(int maxTicks, BooleanSupplier condition) {
        for (int i = 0; i < maxTicks && !condition.getAsBoolean(); i++) {
            Main.tick(server);
        }
        assertTrue(condition.getAsBoolean(), "not reached in " + maxTicks + " ticks");
    }

    private static RawAnimation clientAnimation(GraveStone server) {
        GraveStone copy = (GraveStone) Minecraft.m_91087_().f_91073_.m_6815_(server.m_19879_());
        return copy.animationController.getCurrentRawAnimation();
    }

    @Test
    void summonedGraveStoneWandersWalkingAndIdlesWhenStill() {
        player.m_6034_(1000, 64, 1000);
        GraveStone graveStone = summon("torchesbecomesunlight:grave_stone", GraveStone.class, 5, 64, 5);
        assertEquals(360, graveStone.m_21223_());
        Main.tick(server);
        assertEquals(GraveStone.IDLE_, clientAnimation(graveStone));

        tickUntil(3000, () -> clientAnimation(graveStone).equals(GraveStone.WALK_));
        tickUntil(6000, () -> graveStone.m_20275_(5, 64, 5) > 4);
        tickUntil(400, () -> clientAnimation(graveStone).equals(GraveStone.IDLE_));
        assertNull(graveStone.m_5448_());
    }

    @Test
    void itTargetsANearbyPlayerTurnsAggressiveAndRunsAtIt() {
        GraveStone graveStone = summon("torchesbecomesunlight:grave_stone", GraveStone.class, 12, 64, 0);
        tickUntil(200, () -> graveStone.m_5448_() == player);
        assertTrue(graveStone.m_5912_());
        tickUntil(20, () -> clientAnimation(graveStone).equals(GraveStone.RUN));
        tickUntil(100, () -> graveStone.m_20270_(player) < 3);
    }

    @Test
    void hurtBySomethingItTurnsFromANearerZombieToTheAttacker() {
        player.m_6034_(1000, 64, 1000);
        GraveStone graveStone = summon("torchesbecomesunlight:grave_stone", GraveStone.class, 10, 64, 0);
        Zombie zombie = summon("minecraft:zombie", Zombie.class, 12, 64, 0);
        tickUntil(200, () -> graveStone.m_5448_() == zombie);
        player.m_6034_(-10, 64, 0);
        graveStone.m_6469_(graveStone.m_269291_().m_269075_(player), 5);
        Main.tick(server);
        assertSame(player, graveStone.m_5448_());
        assertTrue(graveStone.m_20270_(zombie) < graveStone.m_20270_(player));
    }

    @Test
    void itTakesNoFallDamageAndWillNotSpawnUnderCover() {
        player.m_6034_(1000, 64, 1000);
        GraveStone graveStone = summon("torchesbecomesunlight:grave_stone", GraveStone.class, 5, 80, 5);
        tickUntil(60, graveStone::m_20096_);
        assertEquals(64, graveStone.m_20186_());
        assertEquals(360, graveStone.m_21223_());

        BlockPos roof = graveStone.m_20183_().m_7918_(0, 6, 0);
        assertTrue(graveStone.m_5545_(level, MobSpawnType.NATURAL));
        level.m_46597_(roof, Blocks.f_50069_.m_49966_());
        assertFalse(graveStone.m_5545_(level, MobSpawnType.NATURAL));
        level.m_46597_(roof, Blocks.f_50016_.m_49966_());
    }

    @Test
    void killedItPlaysDeathOnTheClientForTenTicksThenIsRemoved() {
        GraveStone graveStone = summon("torchesbecomesunlight:grave_stone", GraveStone.class, 5, 64, 5);
        Main.tick(server);
        graveStone.m_6074_();
        Main.tick(server);
        GraveStone copy = (GraveStone) Minecraft.m_91087_().f_91073_.m_6815_(graveStone.m_19879_());
        assertSame(GraveStone.DEATH, copy.getAnimation());
        for (int i = 0; i < 8; i++) {
            Main.tick(server);
        }
        assertFalse(graveStone.m_213877_());
        assertEquals("death", clientAnimation(graveStone).getAnimationStages().get(0).animationName());
        Main.tick(server);
        assertTrue(graveStone.m_213877_());
        assertNull(Minecraft.m_91087_().f_91073_.m_6815_(graveStone.m_19879_()));
    }
}
