/*
 * Summons a grave stone on a server that is booted once and shared by all tests, ticks the server,
 * and reads both the server entity and its client-side copy. The copy is found in the client level
 * under the same entity id. Tests follow its idle and walk animations when no player is near, its
 * choice of target between a player, a zombie and an attacker, its landing and its spawn check
 * under a block, and its death animation before removal.
 */
package com.quadelia.torchesbecomesunlight.server.entity.gravestone;

import static com.quadelia.torchesbecomesunlight.HostSteps.tick;
import static com.quadelia.torchesbecomesunlight.HostSteps.clearOverworld;
import static com.quadelia.torchesbecomesunlight.HostSteps.summon;
import static com.quadelia.torchesbecomesunlight.HostSteps.tickUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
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
        player = clearOverworld(server);
        player.m_6034_(0, 64, 0);
    }

    /**
     * The client copy exists only after the server has ticked since the summon. Before that, copy
     * is null and this throws NullPointerException, so tests tick once after summoning before
     * calling it.
     */
    private static RawAnimation clientAnimation(GraveStone server) {
        GraveStone copy = (GraveStone) Minecraft.m_91087_().f_91073_.m_6815_(server.m_19879_());
        return copy.animationController.getCurrentRawAnimation();
    }

    @Test
    void summonedGraveStoneWandersWalkingAndIdlesWhenStill() {
        player.m_6034_(1000, 64, 1000);
        GraveStone graveStone = summon(server, "torchesbecomesunlight:grave_stone", GraveStone.class, 5, 64, 5);
        // Checked straight after summoning, before any tick.
        assertEquals(360, graveStone.m_21223_());
        Main.tick(server);
        assertEquals(GraveStone.IDLE_, clientAnimation(graveStone));

        // Three bounded waits in order: up to 3000 ticks for the walk animation, then 6000 for
        // m_20275_(5, 64, 5) to exceed 4, then 400 for idle to return.
        tickUntil(server, 3000, () -> clientAnimation(graveStone).equals(GraveStone.WALK_));
        tickUntil(server, 6000, () -> graveStone.m_20275_(5, 64, 5) > 4);
        tickUntil(server, 400, () -> clientAnimation(graveStone).equals(GraveStone.IDLE_));
        assertNull(graveStone.m_5448_());
    }

    @Test
    void itTargetsANearbyPlayerTurnsAggressiveAndRunsAtIt() {
        GraveStone graveStone = summon(server, "torchesbecomesunlight:grave_stone", GraveStone.class, 12, 64, 0);
        // The player is at the origin and the stone 12 blocks east. The test allows 200 ticks to
        // pick the player, then 20 for the RUN animation and 100 to close in.
        tickUntil(server, 200, () -> graveStone.m_5448_() == player);
        assertTrue(graveStone.m_5912_());
        tickUntil(server, 20, () -> clientAnimation(graveStone).equals(GraveStone.RUN));
        tickUntil(server, 100, () -> graveStone.m_20270_(player) < 3);
    }

    @Test
    void hurtBySomethingItTurnsFromANearerZombieToTheAttacker() {
        // The zombie starts 2 blocks from the stone, and the player is then put 20 blocks away on
        // the other side. One tick after the player's hit, the target is the player even though
        // the zombie is still nearer.
        player.m_6034_(1000, 64, 1000);
        GraveStone graveStone = summon(server, "torchesbecomesunlight:grave_stone", GraveStone.class, 10, 64, 0);
        Zombie zombie = summon(server, "minecraft:zombie", Zombie.class, 12, 64, 0);
        tickUntil(server, 200, () -> graveStone.m_5448_() == zombie);
        player.m_6034_(-10, 64, 0);
        graveStone.m_6469_(graveStone.m_269291_().m_269075_(player), 5);
        Main.tick(server);
        assertSame(player, graveStone.m_5448_());
        assertTrue(graveStone.m_20270_(zombie) < graveStone.m_20270_(player));
    }

    @Test
    void itTakesNoFallDamageAndWillNotSpawnUnderCover() {
        player.m_6034_(1000, 64, 1000);
        // Summoned 16 blocks above the ground. After landing at y 64, its m_21223_ value must
        // still be 360.
        GraveStone graveStone = summon(server, "torchesbecomesunlight:grave_stone", GraveStone.class, 5, 80, 5);
        tickUntil(server, 60, graveStone::m_20096_);
        assertEquals(64, graveStone.m_20186_());
        assertEquals(360, graveStone.m_21223_());

        // A block 6 above the stone turns the NATURAL spawn check from true to false. Setting it
        // back to air keeps the block out of the world that the next test reuses.
        BlockPos roof = graveStone.m_20183_().m_7918_(0, 6, 0);
        assertTrue(graveStone.m_5545_(level, MobSpawnType.NATURAL));
        level.m_46597_(roof, Blocks.f_50069_.m_49966_());
        assertFalse(graveStone.m_5545_(level, MobSpawnType.NATURAL));
        level.m_46597_(roof, Blocks.f_50016_.m_49966_());
    }

    @Test
    void killedItPlaysDeathOnTheClientForTenTicksThenIsRemoved() {
        GraveStone graveStone = summon(server, "torchesbecomesunlight:grave_stone", GraveStone.class, 5, 64, 5);
        Main.tick(server);
        // After the kill and one tick, the client copy plays DEATH. After 8 more ticks (9 since
        // the kill) the server entity is still present, and the 10th tick removes it from both
        // server and client level.
        graveStone.m_6074_();
        Main.tick(server);
        GraveStone copy = (GraveStone) Minecraft.m_91087_().f_91073_.m_6815_(graveStone.m_19879_());
        assertSame(GraveStone.DEATH, copy.getAnimation());
        tick(server, 8);
        assertFalse(graveStone.m_213877_());
        assertEquals("death", clientAnimation(graveStone).getAnimationStages().get(0).animationName());
        Main.tick(server);
        assertTrue(graveStone.m_213877_());
        assertNull(Minecraft.m_91087_().f_91073_.m_6815_(graveStone.m_19879_()));
    }
}
