/*
 * Checks the PreparationOp and Rosmontis mobs on one booted server: their attribute values, idle
 * strolls, fighting back with attack animations matched on server and client, refusing to strike a
 * target four above, refusing harm between the two, a home that pulls strolls back and survives
 * NBT, and jumps kept down on certain blocks. The server is booted once and kept in static fields.
 * Each test clears the overworld with clearOverworld and resets the player's position and health.
 * Tests that place blocks put f_50016_ back afterwards, and mobs are summoned at spread-out
 * coordinates.
 */
package com.quadelia.torchesbecomesunlight.server.entity.rhodesIsland;

import static com.quadelia.torchesbecomesunlight.HostSteps.clearOverworld;
import static com.quadelia.torchesbecomesunlight.HostSteps.summon;
import static com.quadelia.torchesbecomesunlight.HostSteps.tick;
import static com.quadelia.torchesbecomesunlight.HostSteps.tickUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelia.torchesbecomesunlight.server.entity.rhodesIsland.rosmontis.Rosmontis;
import com.quadelia.torchesbecomesunlight.server.init.EntityHandle;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RhodesIslandTest {
    /**
     * Static so JUnit creates one directory for the whole class, matching the single server that
     * outlives each test instance.
     */
    @TempDir
    static Path gameDir;
    /**
     * Shared by all tests; null only until the first start call boots it.
     */
    static MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void start() {
        // Booting happens once, so the modifier below is added only once and does not stack on
        // each test.
        if (server == null) {
            server = Main.boot(gameDir);
            player = server.m_6846_().m_11314_().get(0);
            // Adds 10000 to f_22276_ of the first listed player as an ADDITION modifier named
            // "sturdy test player".
            player.m_21051_(Attributes.f_22276_).m_22125_(new AttributeModifier("sturdy test player", 10000, AttributeModifier.Operation.ADDITION));
        }
        level = server.m_129783_();
        // The player returned by clearOverworld replaces the one fetched at boot. It is then
        // placed at (0, 64, 0) and m_21153_ is set to m_21233_, so damage from an earlier test
        // does not carry over.
        player = clearOverworld(server);
        player.m_6034_(0, 64, 0);
        player.m_21153_(player.m_21233_());
    }

    private static double horizontal(Vec3 a, Vec3 b) {
        // Uses only the f_82479_ and f_82481_ fields, so the third component plays no part; for
        // example (0,64,0) and (3,70,4) come out 5 apart.
        return Math.hypot(a.f_82479_ - b.f_82479_, a.f_82481_ - b.f_82481_);
    }

    /** Where the mob is once its next stroll has ended. */
    private Vec3 afterNextStroll(Mob mob) {
        // First waits up to 3000 ticks for m_26571_ on the navigation to turn false, then up to
        // 2500 ticks for it to turn true again, so the position is read once a stroll has begun
        // and ended.
        tickUntil(server, 3000, () -> !mob.m_21573_().m_26571_());
        tickUntil(server, 2500, () -> mob.m_21573_().m_26571_());
        return mob.m_20182_();
    }

    @Test
    void preparationOpStrollsThenFightsBackWhoeverHurtsIt() {
        PreparationOp op = summon(server, "torchesbecomesunlight:preparation_op", PreparationOp.class, 5, 64, 5);
        // The op must have 40, 6, 0.3 and 32 for these values before anything has happened to it.
        assertEquals(40, op.m_21233_());
        assertEquals(6, op.m_21133_(Attributes.f_22281_));
        assertEquals(0.3, op.m_21133_(Attributes.f_22279_), 1e-6);
        assertEquals(32, op.m_21133_(Attributes.f_22277_));
        Vec3 spawn = op.m_20182_();
        // The op has up to 3000 ticks to drift more than 0.5 from spawn. Its target is still null
        // afterwards, so the movement is a plain stroll and not a chase.
        tickUntil(server, 3000, () -> horizontal(op.m_20182_(), spawn) > 0.5);
        assertNull(op.m_5448_());

        // One point of damage from a source built with m_269075_(player) must be accepted. The
        // single tick that follows lets the op take the player as its target.
        assertTrue(op.m_6469_(op.m_269291_().m_269075_(player), 1));
        Main.tick(server);
        assertSame(player, op.m_5448_());
        assertTrue(op.m_5912_());
        // 0.35 * 0.3 = 0.105, which is 0.35 times the f_22279_ value asserted above, while m_5912_
        // is true.
        assertEquals(0.35 * 0.3, op.m_6113_(), 1e-6);

        Set<AnimationAct> acts = new HashSet<>();
        Set<AnimationAct> clientActs = new HashSet<>();
        // The client world's entity with the same id, so the animations on both sides can be
        // compared.
        PreparationOp copy = (PreparationOp) Minecraft.m_91087_().f_91073_.m_6815_(op.m_19879_());
        float health = player.m_21223_();
        tickUntil(server, 600, () -> {
            acts.add(op.getAnimation());
            clientActs.add(copy.getAnimation());
            // From the second tick of any animation other than NO_ANIMATION, navigation must be
            // done, so the op stands still while it acts.
            if (op.getAnimation() != PreparationOp.NO_ANIMATION && op.getAnimationTick() >= 2) {
                assertTrue(op.m_21573_().m_26571_(), "chases during an act");
            }
            // The loop ends on the first tick the player's health drops, with a bound of 600
            // ticks.
            return player.m_21223_() < health;
        });
        // The single hit must take exactly 6, the f_22281_ value asserted at the start, within
        // 1e-4.
        assertEquals(health - 6, player.m_21223_(), 1e-4);
        acts.remove(PreparationOp.NO_ANIMATION);
        clientActs.remove(PreparationOp.NO_ANIMATION);
        assertFalse(acts.isEmpty());
        // At least one act was seen, only ATTACK and DASHATTACK may appear, and the client copy
        // must have shown exactly the same set.
        assertTrue(Set.of(PreparationOp.ATTACK, PreparationOp.DASHATTACK).containsAll(acts), acts.toString());
        assertEquals(acts, clientActs);
    }

    @Test
    void preparationOpNeverStrikesATargetFourAbove() {
        // A block at y 67 puts the player's feet at 68, four above the op summoned at 64.
        BlockPos ledge = new BlockPos(0, 67, 0);
        level.m_46597_(ledge, Blocks.f_50069_.m_49966_());
        player.m_6034_(0.5, 68, 0.5);
        PreparationOp op = summon(server, "torchesbecomesunlight:preparation_op", PreparationOp.class, 3, 64, 0);
        op.m_6710_(player);
        float health = player.m_21223_();
        // Every one of the 200 ticks is checked, not just the last.
        for (int i = 0; i < 200; i++) {
            Main.tick(server);
            assertSame(PreparationOp.NO_ANIMATION, op.getAnimation());
        }
        // The op still closes to under 1.5 horizontally, so it reaches the spot below yet never
        // strikes.
        assertTrue(horizontal(op.m_20182_(), player.m_20182_()) < 1.5);
        assertEquals(health, player.m_21223_());
        // Puts f_50016_ back at the ledge so later tests on the shared level do not run into it.
        level.m_46597_(ledge, Blocks.f_50016_.m_49966_());
    }

    @Test
    void alliesRefuseDamageAndTargetingBetweenThem() {
        PreparationOp op = summon(server, "torchesbecomesunlight:preparation_op", PreparationOp.class, 5, 64, 5);
        Rosmontis rosmontis = summon(server, "torchesbecomesunlight:rosmontis", Rosmontis.class, 7, 64, 5);
        // Damage from either mob to the other, through m_269333_, is refused with false, and both
        // keep their full 40 and 20.
        assertFalse(op.m_6469_(op.m_269291_().m_269333_(rosmontis), 5));
        assertFalse(rosmontis.m_6469_(op.m_269291_().m_269333_(op), 5));
        assertEquals(40, op.m_21223_());
        assertEquals(20, rosmontis.m_21223_());
        op.m_6710_(player);
        // Setting the ally as target after the player leaves the player as target, so that call is
        // ignored; null is still accepted and clears it.
        op.m_6710_(rosmontis);
        assertSame(player, op.m_5448_());
        op.m_6710_(null);
        assertNull(op.m_5448_());
        // A source from m_269425_ with no ally behind it gets through: 40 - 5 = 35.
        assertTrue(op.m_6469_(op.m_269291_().m_269425_(), 5));
        assertEquals(35, op.m_21223_());
    }

    @Test
    void aHomePullsFarStrollsBackToItsCentre() {
        PreparationOp homed = summon(server, "torchesbecomesunlight:preparation_op", PreparationOp.class, 40.5, 64, 10.5);
        // The home is 40 blocks from the op. After one stroll it must be within 1 of the home
        // block's centre, (0.5, 64, 10.5).
        homed.init(new BlockPos(0, 64, 10));
        assertTrue(horizontal(afterNextStroll(homed), new Vec3(0.5, 64, 10.5)) < 1);

        PreparationOp homeless = summon(server, "torchesbecomesunlight:preparation_op", PreparationOp.class, 40.5, 64, 30.5);
        Vec3 start = homeless.m_20182_();
        // Without init, the same kind of stroll ends within 15 of where it started.
        assertTrue(horizontal(afterNextStroll(homeless), start) < 15);
    }

    @Test
    void noStrollToASpotOverThreeUpOrDownNorWhileTheTargetIsDead() {
        BlockPos pillar = new BlockPos(20, 67, 20);
        // The pillar block at 67 puts onPillar at 68, four over the floor at 64.
        level.m_46597_(pillar, Blocks.f_50069_.m_49966_());
        PreparationOp onPillar = summon(server, "torchesbecomesunlight:preparation_op", PreparationOp.class, 20.5, 68, 20.5);
        PreparationOp hunter = summon(server, "torchesbecomesunlight:preparation_op", PreparationOp.class, 30.5, 64, 30.5);
        assertEquals(1, Main.runCommand(server, "summon minecraft:zombie 35 64 30"));
        Zombie zombie = level.allEntities().stream().filter(Zombie.class::isInstance).map(Zombie.class::cast).findFirst().orElseThrow();
        hunter.m_6710_(zombie);
        // The hunter's target is killed with m_6074_ before any tick runs.
        zombie.m_6074_();
        tick(server, 600);
        // Exact equality after 600 ticks means neither mob moved at all.
        assertEquals(new Vec3(20.5, 68, 20.5), onPillar.m_20182_());
        assertEquals(new Vec3(30.5, 64, 30.5), hunter.m_20182_());
        level.m_46597_(pillar, Blocks.f_50016_.m_49966_());
    }

    @Test
    void spawnPosSurvivesSavingIntoAFreshMob() {
        PreparationOp op = summon(server, "torchesbecomesunlight:preparation_op", PreparationOp.class, 5, 64, 5);
        // Built directly in the level and never summoned; it only receives saved data.
        PreparationOp fresh = new PreparationOp(EntityHandle.PREPARATION_OP.get(), level);
        fresh.deserializeNBT(op.serializeNBT());
        // A save taken before init gives a null spawn pos, so a missing home is not replaced by a
        // default position.
        assertNull(fresh.getSpawnPos());
        op.init(new BlockPos(3, 64, -2));
        fresh.deserializeNBT(op.serializeNBT());
        assertEquals(new BlockPos(3, 64, -2), fresh.getSpawnPos());
    }

    /** The highest a jumping Rosmontis gets over a few ticks, standing on the block. */
    private double jumpOn(String block, double x) {
        // For example x 10.5 gives "setblock 10 63 0 minecraft:", the block under a mob summoned
        // at (10.5, 64, 0.5).
        String ground = "setblock " + (int) Math.floor(x) + " 63 0 minecraft:";
        assertEquals(1, Main.runCommand(server, ground + block));
        Rosmontis rosmontis = summon(server, "torchesbecomesunlight:rosmontis", Rosmontis.class, x, 64, 0.5);
        // Story ground keeps the mob from strolling off the test block, as
        // rosmontisStrollsExceptOnStoryGround checks.
        rosmontis.isOnStoryGround = true;
        tick(server, 3);
        // Set after 3 settling ticks. The result is the highest m_20186_ seen at that moment and
        // over the next 5 ticks.
        rosmontis.m_6862_(true);
        double top = rosmontis.m_20186_();
        for (int i = 0; i < 5; i++) {
            Main.tick(server);
            top = Math.max(top, rosmontis.m_20186_());
        }
        // Puts stone back so the column is the same as the one the stone case uses.
        Main.runCommand(server, ground + "stone");
        return top;
    }

    @Test
    void onGrayConcreteOrSmoothQuartzSlabAJumpStaysDown() {
        // Exactly 64 means no rise at all. Stone must go past 64.4, which shows the jump itself
        // works. Each case uses its own x so they do not interfere.
        assertEquals(64, jumpOn("gray_concrete", 10.5));
        assertEquals(64, jumpOn("smooth_quartz_slab", 12.5));
        assertTrue(jumpOn("stone", 14.5) > 64.4);
    }

    @Test
    void rosmontisStrollsExceptOnStoryGround() {
        Rosmontis strolling = summon(server, "torchesbecomesunlight:rosmontis", Rosmontis.class, 5.5, 64, 5.5);
        Rosmontis staying = summon(server, "torchesbecomesunlight:rosmontis", Rosmontis.class, -40.5, 64, 40.5);
        staying.isOnStoryGround = true;
        Vec3 start = strolling.m_20182_();
        // Once strolling is seen to move, 600 more ticks run, and staying must still be at its
        // exact summon position.
        tickUntil(server, 3000, () -> horizontal(strolling.m_20182_(), start) > 0.5);
        tick(server, 600);
        assertEquals(new Vec3(-40.5, 64, 40.5), staying.m_20182_());
    }
}
