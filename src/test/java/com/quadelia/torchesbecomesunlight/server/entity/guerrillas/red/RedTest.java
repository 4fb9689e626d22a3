/*
 * Boots a fresh server per test and checks Red's attributes, targeting, close and far attacks,
 * parry, fire force effect stacking, rebirth, hit cap and boss bar visibility, plus a save and
 * load round trip. holdUntil re-places the player at a fixed x offset from Red each tick with zero
 * velocity, so Red always sees the same distance when choosing an act. Damage is measured as
 * health lost between two animation ticks. Acts are also confirmed on the client copy, and the
 * boss bar is read from the private bossInfo field by reflection.
 */
package com.quadelia.torchesbecomesunlight.server.entity.guerrillas.red;

import static com.quadelia.torchesbecomesunlight.HostSteps.summon;
import static com.quadelia.torchesbecomesunlight.HostSteps.tick;
import static com.quadelia.torchesbecomesunlight.HostSteps.tickUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelia.torchesbecomesunlight.server.config.ConfigHandler;
import com.quadelia.torchesbecomesunlight.server.effect.forceeffect.ForceEffectHandle;
import com.quadelia.torchesbecomesunlight.server.effect.forceeffect.ForceEffectInstance;
import com.quadelia.torchesbecomesunlight.server.event.packet.toclient.MessageUpdateBossBar;
import com.quadelia.torchesbecomesunlight.server.init.AttributeHandle;
import com.quadelia.torchesbecomesunlight.server.init.EffectHandle;
import com.quadelia.torchesbecomesunlight.server.init.EntityHandle;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationActHandler;
import com.quadelia.torchesbecomesunlight.server.util.animation.IAnimatedEntity;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RedTest {
    /**
     * An instance field with no null check before booting, so every test gets its own directory
     * and its own newly booted server.
     */
    @TempDir
    Path gameDir;
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void start() {
        server = Main.boot(gameDir);
        level = server.m_129783_();
        player = server.m_6846_().m_11314_().get(0);
        // The +10000 modifier plus the refill on the next line keep the measured hits from ending
        // the player.
        player.m_21051_(Attributes.f_22276_).m_22125_(new AttributeModifier("sturdy test player", 10000, AttributeModifier.Operation.ADDITION));
        player.m_21153_(player.m_21233_());
        Main.tick(server);
    }

    private Red red(double x, double z) {
        return summon(server, "torchesbecomesunlight:red", Red.class, x, 64, z);
    }

    /** Ticks with the player standing still at the offset east of Red, until the condition holds. */
    private void holdUntil(Red red, double offset, int maxTicks, BooleanSupplier condition) {
        // The condition is checked before each tick, so no tick runs if it already holds. The
        // player is re-placed and its velocity zeroed before every tick, so knockback does not
        // change the offset. If the condition still fails after maxTicks ticks, the assertion
        // reports the budget.
        for (int i = 0; i < maxTicks && !condition.getAsBoolean(); i++) {
            player.m_6021_(red.m_20185_() + offset, red.m_20186_(), red.m_20189_());
            player.m_20256_(Vec3.f_82478_);
            Main.tick(server);
        }
        assertTrue(condition.getAsBoolean(), "not reached in " + maxTicks + " ticks");
    }

    /** Holds the player at the offset until Red plays the act, and checks its client copy plays it too. */
    private void holdUntilAct(Red red, double offset, int maxTicks, AnimationAct<Red> act) {
        holdUntil(red, offset, maxTicks, () -> red.getAnimation() == act);
        // Checked right after the server reaches the act, so the client copy must show it by that
        // same tick.
        assertSame(act, copy(red).getAnimation());
    }

    /** The health the player loses while the act runs from its current tick up to the given one. */
    private float damageUntilTick(Red red, double offset, int tick) {
        // Always allows up to 100 ticks. It counts all health lost between the call and the moment
        // the animation tick reaches the target, whatever act is running.
        float health = player.m_21223_();
        holdUntil(red, offset, 100, () -> red.getAnimationTick() >= tick);
        return health - player.m_21223_();
    }

    private static Red copy(Red red) {
        return (Red) Minecraft.m_91087_().f_91073_.m_6815_(red.m_19879_());
    }

    private static String clientLoop(Red red) {
        return copy(red).animationController.getCurrentRawAnimation().getAnimationStages().get(0).animationName();
    }

    private static ServerBossEvent bar(Red red) throws ReflectiveOperationException {
        // Renaming Red's bossInfo field makes this throw NoSuchFieldException.
        Field field = Red.class.getDeclaredField("bossInfo");
        field.setAccessible(true);
        return (ServerBossEvent) field.get(red);
    }

    private int fireLevel() {
        ForceEffectInstance fire = ForceEffectHandle.getForceEffect(player, ForceEffectHandle.FIRE_FORCE_EFFECT);
        // Having no fire force effect counts as level 0.
        return fire == null ? 0 : fire.getLevel();
    }

    @Test
    void summonedRedStandsWithItsAttributesWandersAndTakesNoFallNorPush() {
        player.m_6034_(1000, 64, 1000);
        Red red = red(5, 5);
        // Values straight after summoning, before any tick.
        assertEquals(280, red.m_21223_());
        assertEquals(12, red.m_21133_(Attributes.f_22281_));
        assertEquals(16, red.m_21133_(Attributes.f_22284_));
        assertEquals(40, red.m_21133_(AttributeHandle.MAGIC_ARMOR.get()));
        Main.tick(server);
        assertEquals("animation.blade.p12_idle", clientLoop(red));
        tickUntil(server, 3000, () -> clientLoop(red).equals("animation.blade.p12_walk"));
        tickUntil(server, 6000, () -> red.m_20275_(5, 64, 5) > 4);

        // A 10-block drop must leave the value at 280. Then m_7334_ with the player must leave
        // Red's motion exactly unchanged.
        red.m_6021_(red.m_20185_(), 74, red.m_20189_());
        tickUntil(server, 40, red::m_20096_);
        assertEquals(280, red.m_21223_());
        Vec3 motion = red.m_20184_();
        red.m_7334_(player);
        assertEquals(motion, red.m_20184_());
    }

    @Test
    void itTargetsZombiesAndWhoeverHurtItButPlayersAndCalmsWithoutTarget() {
        player.m_6034_(1000, 64, 1000);
        // Two Reds 8 apart along z, and a zombie 3 east of the first.
        Red red = red(0, 0);
        Red other = red(0, 8);
        Zombie zombie = summon(server, "minecraft:zombie", Zombie.class, 3, 64, 0);
        Main.tick(server);
        // The blocks fill x -3..6 and y 64..67 at z 4, between the Reds at z 0 and z 8. Even so,
        // the second Red targets the zombie two ticks after the first is hit by it.
        for (int x = -3; x <= 6; x++) {
            for (int y = 64; y <= 67; y++) {
                level.m_46597_(new BlockPos(x, y, 4), Blocks.f_50069_.m_49966_());
            }
        }
        red.m_6469_(red.m_269291_().m_269333_(zombie), 1);
        tick(server, 2);
        assertSame(zombie, red.m_5448_());
        assertSame(zombie, other.m_5448_());
        assertTrue(red.m_5912_());

        // After the zombie is removed, counts ticks until m_5912_ turns false; it must take
        // between 150 and 170.
        zombie.m_146870_();
        int ticks = 0;
        for (; red.m_5912_() && ticks < 200; ticks++) {
            Main.tick(server);
        }
        assertTrue(ticks >= 150 && ticks <= 170, "calmed after " + ticks);

        Zombie next = summon(server, "minecraft:zombie", Zombie.class, 3, 64, 0);
        tickUntil(server, 200, () -> red.m_5448_() == next && red.m_5912_());
        next.m_146870_();
        tick(server, 2);
        // After a second zombie has been targeted and removed, a hit from the player still leaves
        // Red with no target.
        red.m_6469_(red.m_269291_().m_269075_(player), 1);
        tick(server, 5);
        assertNull(red.m_5448_());
    }

    @Test
    void closeByItStrikesThenBurnsWithABonusOfItsTargetsHealth() {
        Red red = red(0, 0);
        red.m_6710_(player);
        // At 2.5 blocks, Red's first act must be one of these four.
        holdUntil(red, 2.5, 20, () -> red.getAnimation() != IAnimatedEntity.NO_ANIMATION);
        assertTrue(List.of(Red.P1_ATTACK1, Red.P2_ATTACK1, Red.P2_ATTACK2, Red.P2_SKILL1).contains(red.getAnimation()), red.getAnimation().toString());
        assertSame(red.getAnimation(), copy(red).getAnimation());
        float health = player.m_21223_();
        holdUntil(red, 2.5, 60, () -> player.m_21223_() < health);

        holdUntilAct(red, 2.5, 60, Red.P2_SKILL3);
        // Waiting for tick 25 isolates the step to 26. That step must cost exactly 12 plus a tenth
        // of the player's m_21233_ value and leave fire level 1.
        holdUntil(red, 2.5, 30, () -> red.getAnimationTick() == 25);
        assertEquals(12 + player.m_21233_() / 10, damageUntilTick(red, 2.5, 26), 0.01);
        assertEquals(1, fireLevel());
    }

    @Test
    void fromAfarItLeapsAtItsTargetOrRunsAndCutsIn() {
        Red red = red(0, 0);
        red.m_6710_(player);
        // At 9 blocks Red picks P1_SKILL1. The player is not held in place during the tickUntil
        // waits that follow.
        holdUntilAct(red, 9, 30, Red.P1_SKILL1);
        tickUntil(server, 60, () -> red.getAnimation() == Red.P1_SKILL1_HIT);
        assertSame(Red.P1_SKILL1_HIT, copy(red).getAnimation());
        tickUntil(server, 20, () -> red.getAnimationTick() == 15);
        float health = player.m_21223_();
        double distance = player.m_20270_(red);
        // The single tick after animation tick 15 takes exactly 18 and leaves the player farther
        // from Red.
        Main.tick(server);
        assertEquals(18, health - player.m_21223_(), 0.01);
        assertTrue(player.m_20270_(red) > distance);

        // A second Red at z 40. With the player held at 14 it starts RUN and moves on to
        // P2_ATTACK2, then lands a hit with the player held at 6.
        Red runner = red(0, 40);
        runner.m_6710_(player);
        holdUntilAct(runner, 14, 100, Red.RUN);
        tickUntil(server, 100, () -> runner.getAnimation() == Red.P2_ATTACK2);
        assertSame(Red.P2_ATTACK2, copy(runner).getAnimation());
        float before = player.m_21223_();
        holdUntil(runner, 6, 30, () -> player.m_21223_() < before);
    }

    @Test
    void afterFightingFourQuickHitsStartItsParryAndAHitFromBehindTurnsItIntoTheFireBlow() {
        Red red = red(0, 0);
        red.m_6710_(player);
        // The parry steps below start only after timeP2Skill2 has passed 40 with the player held
        // 20 blocks away; the target is then cleared.
        holdUntil(red, 20, 60, () -> red.timeP2Skill2 > 40);
        red.m_6710_(null);
        player.m_6021_(red.m_20185_(), 64, red.m_20189_() + 2);
        red.absFaceEntity(player);
        // Four hits of 5 from the player 2 blocks in front put Red into P2_SKILL2.
        for (int i = 0; i < 4; i++) {
            red.m_6469_(red.m_269291_().m_269075_(player), 5);
        }
        assertSame(Red.P2_SKILL2, red.getAnimation());
        Main.tick(server);
        float health = red.m_21223_();
        // During P2_SKILL2 an m_269425_ hit is refused.
        assertFalse(red.m_6469_(red.m_269291_().m_269425_(), 5));
        // Just across the facing from where Red turned to, so the two bearings fold to 0 and 354.
        player.m_6021_(red.m_20185_() + 0.2, 64, red.m_20189_() + 2);
        int systems = Minecraft.m_91087_().f_91073_.allParticles().size();
        // The refused 10 is stored as counter damage while Red's value stays the same, and the
        // next tick adds two client particle systems.
        assertFalse(red.m_6469_(red.m_269291_().m_269075_(player), 10));
        assertEquals(health, red.m_21223_());
        assertEquals(10, red.getCounterDamage());
        assertSame(Red.P2_SKILL2_HIT, red.getAnimation());
        Main.tick(server);
        assertEquals(systems + 2, Minecraft.m_91087_().f_91073_.allParticles().size());

        // From 2 blocks behind, the hit goes through and switches Red to P2_SKILL2_BACK.
        player.m_6021_(red.m_20185_(), 64, red.m_20189_() - 2);
        assertTrue(red.m_6469_(red.m_269291_().m_269075_(player), 10));
        assertTrue(red.m_21223_() < health);
        assertSame(Red.P2_SKILL2_BACK, red.getAnimation());
        player.m_6021_(red.m_20185_(), 64, red.m_20189_() + 2);
        double speed = player.m_21133_(Attributes.f_22279_);
        tickUntil(server, 20, () -> red.getAnimationTick() == 16);
        // At act tick 16 the player's f_22279_ value is 0.4 of what it was. The next tick deals 12
        // plus the stored counter damage of 10.
        assertEquals(speed * 0.4, player.m_21133_(Attributes.f_22279_), 1e-6);
        float before = player.m_21223_();
        Main.tick(server);
        assertEquals(12 + 10, before - player.m_21223_(), 0.01);
        assertEquals(1, fireLevel());
        tickUntil(server, 30, () -> red.getAnimation() == IAnimatedEntity.NO_ANIMATION);
    }

    @Test
    void firePulsesRaiseTheFireForceEffectUpToFive() {
        Red red = red(0, 0);
        red.m_6710_(player);
        player.m_6021_(2.5, 64, 0);
        AnimationActHandler.INSTANCE.sendAnimationMessage(red, Red.P3_SKILL3);
        // Over ticks 0 to 53 of P3_SKILL3 the player loses 48 + 36 + 24 + 12 = 120 and fire
        // reaches level 4. A second run raises it to 5, and 100 further ticks bring it back to 0.
        assertEquals(4 * 12 + 3 * 12 + 2 * 12 + 12, damageUntilTick(red, 2.5, 53), 0.01);
        assertEquals(4, fireLevel());
        holdUntil(red, 2.5, 20, () -> red.getAnimation() != Red.P3_SKILL3);
        AnimationActHandler.INSTANCE.sendAnimationMessage(red, Red.P3_SKILL3);
        holdUntil(red, 2.5, 60, () -> red.getAnimationTick() == 53);
        assertEquals(5, fireLevel());
        tick(server, 100);
        assertEquals(0, fireLevel());
    }

    @Test
    void atHalfHealthItIsRebornAndFightsOnWithItsThirdPhaseSkills() {
        Red red = red(0, 0);
        red.m_6710_(player);
        // 100 is below half of 280, and Red enters REBORN within 5 ticks. Its f_22281_ value goes
        // from 12 to 18, and its health then reaches exactly 140.
        red.m_21153_(100);
        holdUntilAct(red, 2.5, 5, Red.REBORN);
        assertEquals(1, red.getState());
        assertEquals(18, red.m_21133_(Attributes.f_22281_));
        holdUntil(red, 2.5, 5, () -> red.m_21223_() == 140);
        // Hits are refused during REBORN.
        assertFalse(red.m_6469_(red.m_269291_().m_269075_(player), 10));
        holdUntil(red, 2.5, 70, () -> red.getAnimationTick() == 68);
        // Ticks 68 to 73 of REBORN deal 5 × 18 = 90.
        assertEquals(5 * 18, damageUntilTick(red, 2.5, 73), 0.01);
        holdUntil(red, 2.5, 30, () -> red.getAnimation() != Red.REBORN);

        // P3_SKILL2_WITH leads to P3_SKILL3 with the player at 2.5 but to P3_SKILL4_BEGIN at 8.5.
        // Red refuses hits in both.
        AnimationActHandler.INSTANCE.sendAnimationMessage(red, Red.P3_SKILL2_WITH);
        holdUntilAct(red, 2.5, 20, Red.P3_SKILL3);
        assertFalse(red.m_6469_(red.m_269291_().m_269075_(player), 10));
        holdUntil(red, 2.5, 70, () -> red.getAnimation() != Red.P3_SKILL3);
        AnimationActHandler.INSTANCE.sendAnimationMessage(red, Red.P3_SKILL2_WITH);
        holdUntilAct(red, 8.5, 20, Red.P3_SKILL4_BEGIN);
        assertFalse(red.m_6469_(red.m_269291_().m_269075_(player), 10));
        holdUntilAct(red, 8.5, 20, Red.P3_SKILL4_END);
        // The player's spot just before this tick must equal the client copy's getTargetPos. The
        // 25 ticks after it deal 3 × 18 = 54.
        Vec3 spot = player.m_20182_();
        Main.tick(server);
        assertEquals(0, spot.m_82554_(new Vec3(copy(red).getTargetPos())), 1e-4);
        float health = player.m_21223_();
        tick(server, 25);
        assertEquals(3 * 18, health - player.m_21223_(), 0.01);

        // Waits up to 400 ticks for any of these acts while collecting the client loop names seen;
        // at least one must start with "animation.blade.p34_".
        Set<AnimationAct<?>> stateOne = Set.of(Red.P3_ATTACK1, Red.P3_ATTACK2, Red.P3_ATTACK3_BEGIN, Red.P3_ATTACK3_ING,
                Red.P3_SKILL1_BEGIN, Red.P3_SKILL1_ING, Red.P3_SKILL2_BEGIN, Red.P4_ATTACK);
        Set<String> loops = new HashSet<>();
        holdUntil(red, 2.5, 400, () -> {
            loops.add(clientLoop(red));
            return stateOne.contains(red.getAnimation());
        });
        assertTrue(loops.stream().anyMatch(loop -> loop.startsWith("animation.blade.p34_")), loops.toString());
    }

    @Test
    void aHitTakesAtMostItsCapButKillingWorksAndItKeepsOnlyGoodEffects() {
        player.m_6034_(1000, 64, 1000);
        Red red = red(0, 0);
        // A hit of 100 takes only 28, a tenth of 280.
        assertTrue(red.m_6469_(red.m_269291_().m_269425_(), 100));
        assertEquals(280 - 28, red.m_21223_(), 0.01);

        double speed = red.m_21133_(Attributes.f_22279_);
        // The f_19597_ effect is refused and speed stays the same. SONG_OF_GUERRILLA is accepted
        // and scales both values by 1.2, to 14.4 and 19.2; they return to 12 and 16 once its 40
        // ticks pass.
        assertFalse(red.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 1)));
        assertEquals(speed, red.m_21133_(Attributes.f_22279_));
        assertTrue(red.m_7292_(new MobEffectInstance(EffectHandle.SONG_OF_GUERRILLA.get(), 40, 0)));
        assertEquals(12 * 1.2, red.m_21133_(Attributes.f_22281_), 1e-4);
        assertEquals(16 * 1.2, red.m_21133_(Attributes.f_22284_), 1e-4);
        tick(server, 40);
        assertEquals(12, red.m_21133_(Attributes.f_22281_), 1e-4);
        assertEquals(16, red.m_21133_(Attributes.f_22284_), 1e-4);

        // m_6074_ still gets past the per-hit cap.
        red.m_6074_();
        assertTrue(red.m_21224_());
    }

    @Test
    void itsWhiteBarShowsToPlayersInSightFollowsHealthAndLeavesWithIt() throws ReflectiveOperationException {
        Red red = red(5, 5);
        ServerBossEvent bar = bar(red);
        // RENDER_TYPES is keyed by the bar's id and holds 6 for Red's bar while it is shown.
        assertEquals(6, MessageUpdateBossBar.RENDER_TYPES.get(bar.m_18860_()));
        assertTrue(bar.m_8324_().contains(player));
        assertEquals(BossEvent.BossBarColor.WHITE, bar.m_18862_());
        assertEquals("entity.torchesbecomesunlight.red", bar.m_18861_().getString());
        red.m_6593_(Component.m_237113_("Captain"));
        assertEquals("Captain", bar.m_18861_().getString());
        // Taking 28 leaves 252 of 280, so the bar's progress must read 0.9 within 4 ticks.
        red.m_6469_(red.m_269291_().m_269425_(), 28);
        tick(server, 4);
        assertEquals(252 / 280f, bar.m_142717_(), 1e-4);

        // With blocks at z -5 over x -3..3 and y 64..67, the Red summoned at z -10 has no player
        // on its bar. Once the blocks are cleared, the player joins within 4 ticks.
        for (int x = -3; x <= 3; x++) {
            for (int y = 64; y <= 67; y++) {
                level.m_46597_(new BlockPos(x, y, -5), Blocks.f_50069_.m_49966_());
            }
        }
        Red hidden = red(0, -10);
        ServerBossEvent hiddenBar = bar(hidden);
        assertFalse(hiddenBar.m_8324_().contains(player));
        for (int x = -3; x <= 3; x++) {
            for (int y = 64; y <= 67; y++) {
                level.m_46597_(new BlockPos(x, y, -5), Blocks.f_50016_.m_49966_());
            }
        }
        tickUntil(server, 4, () -> hiddenBar.m_8324_().contains(player));

        // One tick after Red is removed, its RENDER_TYPES entry is cleared and the player is
        // dropped from the bar.
        red.m_146870_();
        Main.tick(server);
        assertNull(MessageUpdateBossBar.RENDER_TYPES.get(bar.m_18860_()));
        assertFalse(bar.m_8324_().contains(player));
    }

    @Test
    void withNearShowOffTheBarShowsOnlyWhileItsTargetIsAPlayerItSees() throws ReflectiveOperationException {
        // The setting is global, so the finally block restores true for later tests even when an
        // assertion fails.
        ConfigHandler.COMMON.GLOBALSETTING.healthBarIsNearShow.set(false);
        try {
            Red red = red(5, 5);
            ServerBossEvent bar = bar(red);
            tick(server, 4);
            // With the setting off, no bar shows until Red targets the player, and the bar goes
            // away again once the target is cleared.
            assertNull(MessageUpdateBossBar.RENDER_TYPES.get(bar.m_18860_()));
            assertFalse(bar.m_8324_().contains(player));
            red.m_6710_(player);
            tickUntil(server, 4, () -> bar.m_8324_().contains(player));
            assertEquals(6, MessageUpdateBossBar.RENDER_TYPES.get(bar.m_18860_()));
            red.m_6710_(null);
            tickUntil(server, 4, () -> !bar.m_8324_().contains(player));
            assertNull(MessageUpdateBossBar.RENDER_TYPES.get(bar.m_18860_()));
        } finally {
            ConfigHandler.COMMON.GLOBALSETTING.healthBarIsNearShow.set(true);
        }
    }

    @Test
    void loadingItsTagRestoresItsStateAndParriedDamageWithoutReplayingRebirth() {
        Red red = red(0, 0);
        red.m_6710_(player);
        red.m_21153_(100);
        // Within 5 ticks of dropping to 100, Red reaches state 1.
        tickUntil(server, 5, () -> red.getState() == 1);
        red.setCounterDamage(30);
        CompoundTag tag = new CompoundTag();
        red.m_7380_(tag);

        // A fresh Red from EntityHandle loads the tag. State 1, counter damage 30 and 18 on
        // f_22281_ come back, but the animation is NO_ANIMATION, so REBORN does not start again.
        Red loaded = EntityHandle.RED.get().m_20615_(level);
        loaded.m_20258_(tag);
        assertEquals(1, loaded.getState());
        assertEquals(30, loaded.getCounterDamage());
        assertEquals(18, loaded.m_21133_(Attributes.f_22281_));
        assertSame(IAnimatedEntity.NO_ANIMATION, loaded.getAnimation());
    }
}
