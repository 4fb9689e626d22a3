/*
 * Boots one server for the whole class and drives a GraveStone through its animation and combat
 * helpers. The first test logs the start, tick and stop callbacks that setAnimation and manual
 * m_8119_ calls trigger. The second summons zombies at set offsets around the stone and checks
 * which of them the range and cycle attacks reach, then which way the dash pushes the stone. Both
 * tests share the static server that boot sets before any test runs.
 */
package com.quadelia.torchesbecomesunlight.server.entity;

import static com.quadelia.torchesbecomesunlight.HostSteps.summon;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelia.torchesbecomesunlight.server.entity.gravestone.GraveStone;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;
import com.quadelia.torchesbecomesunlight.server.util.animation.IAnimatedEntity;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.monster.Zombie;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AnimatedEntityTest {
    static MinecraftServer server;

    @BeforeAll
    static void boot(@TempDir Path gameDir) {
        server = Main.boot(gameDir);
        // Calls m_6034_ on the first entry of the server's player list with 1000, 64, 1000,
        // coordinates far from any that the tests pass to summon.
        server.m_6846_().m_11314_().get(0).m_6034_(1000, 64, 1000);
    }

    /**
     * An act that keeps each callback as a string, so a test can compare the exact order of calls.
     * tickUpdate records the entity's getAnimationTick value at the moment of the call.
     */
    private static class RecordingAct extends AnimationAct<GraveStone> {
        final List<String> calls = new ArrayList<>();

        RecordingAct(String id, int duration) {
            super(id, duration);
        }

        @Override
        public void start(GraveStone entity) { calls.add("start"); }

        @Override
        public void tickUpdate(GraveStone entity) { calls.add("tick " + entity.getAnimationTick()); }

        @Override
        public void stop(GraveStone entity) { calls.add("stop"); }
    }

    /**
     * Trace: the first m_8119_ gives first "start" and "tick 1". setAnimation(second) then
     * replaces it without calling stop. With a length of 2, second logs tick 1 and tick 2 on the
     * next two ticks, and on the third tick it stops.
     */
    @Test
    void anActRunsOutOfLengthAndAReplacedActIsNotStopped() {
        GraveStone graveStone = summon(server, "torchesbecomesunlight:grave_stone", GraveStone.class, 5, 64, 5);
        RecordingAct first = new RecordingAct("first", 5);
        RecordingAct second = new RecordingAct("second", 2);
        graveStone.setAnimation(first);
        graveStone.m_8119_();
        graveStone.setAnimation(second);
        graveStone.m_8119_();
        graveStone.m_8119_();
        graveStone.m_8119_();

        // first's list ends after "tick 1": being replaced never triggered its stop callback.
        assertEquals(List.of("start", "tick 1"), first.calls);
        assertEquals(List.of("start", "tick 1", "tick 2", "stop"), second.calls);
        // After stop, the entity falls back to the shared NO_ANIMATION constant, which is checked
        // by identity.
        assertSame(IAnimatedEntity.NO_ANIMATION, graveStone.getAnimation());
    }

    /**
     * Layout: the stone is at the origin, ahead is 2.5 along z, beside is 2.5 along x, and
     * farAhead is 5 along z. Facing ahead must leave m_146908_ at 0.
     */
    @Test
    void rangeAttacksHitOnlyTheArcInFrontAndDashesGoForward() {
        GraveStone graveStone = summon(server, "torchesbecomesunlight:grave_stone", GraveStone.class, 0, 64, 0);
        Zombie ahead = summon(server, "minecraft:zombie", Zombie.class, 0, 64, 2.5);
        Zombie beside = summon(server, "minecraft:zombie", Zombie.class, 2.5, 64, 0);
        Zombie farAhead = summon(server, "minecraft:zombie", Zombie.class, 0, 64, 5);
        graveStone.absFaceEntity(ahead);
        assertEquals(0, graveStone.m_146908_(), 1e-4);

        // By the asserts, these arguments reach the zombie 2.5 blocks straight ahead, but not the
        // one 2.5 blocks to the side or the one 5 blocks ahead. 20 is the m_21223_ value the
        // untouched zombies still report.
        graveStone.doRangeAttack(3, 60, 4, false);
        assertTrue(ahead.m_21223_() < 20);
        assertEquals(20, beside.m_21223_());
        assertEquals(20, farAhead.m_21223_());

        // The predicate excludes ahead, and only beside is checked afterwards.
        graveStone.doCycleAttack(3, 4, living -> living != ahead);
        assertTrue(beside.m_21223_() < 20);

        graveStone.dashForward(4, 0);
        // With m_146908_ at 0, the z component read from m_20184_ must exceed 1.5 while the x
        // component stays under 1e-6.
        assertTrue(graveStone.m_20184_().f_82481_ > 1.5 && Math.abs(graveStone.m_20184_().f_82479_) < 1e-6);
    }
}
