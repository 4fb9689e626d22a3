/*
 * Fights the mod's demons in a booted server with a client. Each test starts with the player at
 * the origin, then ticks the server through HostSteps until an expected event happens: the
 * player's m_21223_ value dropping, a FallenSnowProjectile of a given type appearing, or an
 * animation starting or ending. When a test needs one particular skill, it forces it with
 * AnimationActHandler.sendAnimationMessage instead of waiting for the AI to choose. The server is
 * static and booted by the first test; level and player are reassigned before every test.
 */
package com.quadelia.torchesbecomesunlight.server.entity.demon;

import static com.quadelia.torchesbecomesunlight.HostSteps.tick;
import static com.quadelia.torchesbecomesunlight.HostSteps.clearOverworld;
import static com.quadelia.torchesbecomesunlight.HostSteps.summon;
import static com.quadelia.torchesbecomesunlight.HostSteps.tickUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelia.torchesbecomesunlight.server.entity.demon.crazelyseon.CrazelyseonTure;
import com.quadelia.torchesbecomesunlight.server.entity.effect.EntityMultiBlock;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.FallenSnowProjectile;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.FallenSnowProjectile.ProjectileType;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationActHandler;
import com.quadelia.torchesbecomesunlight.server.world.dimension.TerraDimension;
import com.quadelia.torchesbecomesunlight.server.world.levelEntity.crazelyseonfight.CrazelyseonFightLevelEntity;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DemonTest {
    @TempDir
    static Path gameDir;
    static MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void start() {
        // Only the first test boots the server, and only the player present then gets the 10000
        // ADDITION modifier.
        if (server == null) {
            server = Main.boot(gameDir);
            player = server.m_6846_().m_11314_().get(0);
            player.m_21051_(Attributes.f_22276_).m_22125_(new AttributeModifier("sturdy test player", 10000, AttributeModifier.Operation.ADDITION));
        }
        level = server.m_129783_();
        // clearOverworld's return replaces the player for each test. The next two calls put it at
        // 0, 64, 0 and set m_21153_ to its m_21233_ value, so health checks start from the same
        // point.
        player = clearOverworld(server);
        player.m_6034_(0, 64, 0);
        player.m_21153_(player.m_21233_());
    }

    private <T extends Entity> List<T> entities(Class<T> type) {
        return level.allEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /** Ticks until the player is hurt, noting every act the demon played on the way. */
    private Set<AnimationAct> fightUntilPlayerHurt(DemonEntity demon, int maxTicks) {
        // A Set keeps each distinct act once, and the value returned by getAnimation is recorded
        // on every tick until the hurt check passes.
        Set<AnimationAct> acts = new HashSet<>();
        // The snapshot is taken before any tick, and the condition needs a strict drop below it.
        float health = player.m_21223_();
        tickUntil(server, maxTicks, () -> {
            acts.add(demon.getAnimation());
            return player.m_21223_() < health;
        });
        // Once the player is hurt, the demon's m_5448_ must be the player itself.
        assertSame(player, demon.m_5448_());
        return acts;
    }

    private static boolean projectileOf(Entity entity, ProjectileType type) {
        // Any entity that is not a FallenSnowProjectile gives false.
        return entity instanceof FallenSnowProjectile p && p.getProjectileType() == type;
    }

    @Test
    void taintedCarcassTargetsThePlayerAndHitsItWithItsCombo() {
        TaintedCarcass carcass = summon(server, "torchesbecomesunlight:tainted_carcass", TaintedCarcass.class, 2, 64, 0);
        // 60 is the m_21223_ value right after the summon, and the dodge test below checks against
        // it again.
        assertEquals(60, carcass.m_21223_());
        Set<AnimationAct> acts = fightUntilPlayerHurt(carcass, 400);
        // Any one of the three melee acts is accepted, as long as it was seen before the first hit
        // landed.
        assertTrue(acts.contains(TaintedCarcass.ATTACK_1) || acts.contains(TaintedCarcass.KICK) || acts.contains(TaintedCarcass.JUMP_ATTACK), acts.toString());
    }

    @Test
    void taintedCarcassThrowsItsAxeAtAFarTarget() {
        TaintedCarcass carcass = summon(server, "torchesbecomesunlight:tainted_carcass", TaintedCarcass.class, 12, 64, 0);
        carcass.m_20242_(true);
        // At 12 blocks away the carcass must first throw an AXE projectile within 300 ticks; the
        // player must then be hurt within 40 more.
        tickUntil(server, 300, () -> level.allEntities().stream().anyMatch(e -> projectileOf(e, ProjectileType.AXE)));
        float health = player.m_21223_();
        tickUntil(server, 40, () -> player.m_21223_() < health);
    }

    @Test
    void hitTaintedCarcassDodgesBesideItsAttackerInsteadOfTakingTheHit() {
        TaintedCarcass carcass = summon(server, "torchesbecomesunlight:tainted_carcass", TaintedCarcass.class, 6, 64, 0);
        // One tick passes first; timeToFogCrow is then set to 0, which is the state the dodge
        // below is checked from.
        Main.tick(server);
        carcass.timeToFogCrow = 0;
        // The m_6469_ call must return false and leave the carcass at 60. It must also end about
        // 2.5 blocks (±0.5) from the player, playing ATTACK_3.
        assertFalse(carcass.m_6469_(carcass.m_269291_().m_269075_(player), 5));
        assertEquals(60, carcass.m_21223_());
        assertEquals(2.5, carcass.m_20182_().m_82554_(player.m_20182_()), 0.5);
        assertSame(TaintedCarcass.ATTACK_3, carcass.getAnimation());
        Main.tick(server);
        // After one more tick, the same entity id is looked up in the client's world, and that
        // copy must show a positive demonEffectTime.
        DemonEntity copy = (DemonEntity) Minecraft.m_91087_().f_91073_.m_6815_(carcass.m_19879_());
        assertTrue(copy.demonEffectTime > 0);
        // The dodge must also have reset timeToFogCrow from 0 to at least 49.
        assertTrue(carcass.timeToFogCrow >= 49);
    }

    @Test
    void distortedCasterShootsItsProjectileIntoThePlayer() {
        DistortedCaster caster = summon(server, "torchesbecomesunlight:distorted_caster", DistortedCaster.class, 8, 64, 0);
        caster.m_20242_(true);
        // The caster, 8 blocks away, must fire a DISTORTED projectile within 300 ticks, and the
        // player must then be hurt within 60 more.
        tickUntil(server, 300, () -> level.allEntities().stream().anyMatch(e -> projectileOf(e, ProjectileType.DISTORTED)));
        fightUntilPlayerHurt(caster, 60);
    }

    @Test
    void fallenSnowpriestFightsWithItsLinkedShot() {
        FallenSnowpriest priest = summon(server, "torchesbecomesunlight:fallen_snowpriest", FallenSnowpriest.class, 8, 64, 0);
        Set<AnimationAct> acts = fightUntilPlayerHurt(priest, 600);
        assertTrue(acts.contains(FallenSnowpriest.ATTACK), acts.toString());
    }

    @Test
    void fallenSnowpriestSummonsDemonsWhereItsEffectShowed() {
        FallenSnowpriest priest = summon(server, "torchesbecomesunlight:fallen_snowpriest", FallenSnowpriest.class, 8, 64, 0);
        // Forcing ATTACK_2 and waiting for NO_ANIMATION means the summoning act has fully run.
        // Every other DemonEntity then counts as summoned: there must be one for each entry of
        // summonDemonVec3s, between 2 and 4 of them, each a TaintedCarcass or DistortedCaster with
        // m_20186_ at 64 ± 0.5.
        AnimationActHandler.INSTANCE.sendAnimationMessage(priest, FallenSnowpriest.ATTACK_2);
        tickUntil(server, 40, () -> priest.getAnimation() == DemonEntity.NO_ANIMATION);
        List<DemonEntity> summoned = entities(DemonEntity.class).stream().filter(d -> d != priest).toList();
        assertEquals(priest.summonDemonVec3s.size(), summoned.size());
        assertTrue(summoned.size() >= 2 && summoned.size() <= 4);
        for (DemonEntity demon : summoned) {
            assertTrue(demon instanceof TaintedCarcass || demon instanceof DistortedCaster);
            assertEquals(64, demon.m_20186_(), 0.5);
        }
    }

    @Test
    void fallenSnowpriestsIceFallsAndBurstsOnTheGround() {
        FallenSnowpriest priest = summon(server, "torchesbecomesunlight:fallen_snowpriest", FallenSnowpriest.class, 3, 64, 0);
        AnimationActHandler.INSTANCE.sendAnimationMessage(priest, FallenSnowpriest.BIGSKILL_1);
        tickUntil(server, 130, () -> level.allEntities().stream().anyMatch(e -> projectileOf(e, ProjectileType.FALLEN_ICE)));
        // The first FallenSnowProjectile in the level is taken as the ice; its m_20186_ must be
        // above 80. The test then waits for m_213877_ on it before checking for the hurt.
        FallenSnowProjectile ice = entities(FallenSnowProjectile.class).get(0);
        assertTrue(ice.m_20186_() > 80);
        tickUntil(server, 30, ice::m_213877_);
        float health = player.m_21223_();
        tickUntil(server, 130, () -> player.m_21223_() < health);
    }

    @Test
    void linkedShotHopsOverAtMostFiveTargets() {
        // Seven zombies stand at x 0, 2, 4 … 12 on z 0, and the player is placed at 1000, 64,
        // 1000. Once the linked shot reaches m_213877_, exactly 5 of the seven must report
        // m_21223_ below m_21233_, so two stay untouched.
        FallenSnowpriest priest = summon(server, "torchesbecomesunlight:fallen_snowpriest", FallenSnowpriest.class, -6, 64, 0);
        player.m_6034_(1000, 64, 1000);
        for (int i = 0; i < 7; i++) {
            summonZombie(i * 2, 0);
        }
        FallenSnowProjectile shot = new FallenSnowProjectile(level, priest);
        shot.shoot(new Vec3(-2, 65, 0), 1, 0, 0, 0);
        shot.initFallenLinked();
        level.m_7967_(shot);
        tickUntil(server, 20, shot::m_213877_);
        assertEquals(5, entities(Zombie.class).stream().filter(z -> z.m_21223_() < z.m_21233_()).count());
    }

    private Zombie summonZombie(double x, double z) {
        // The summon command must report 1; the zombie returned is the last element of the
        // filtered entity list.
        assertEquals(1, Main.runCommand(server, "summon minecraft:zombie " + x + " 64 " + z));
        return entities(Zombie.class).get(entities(Zombie.class).size() - 1);
    }

    @Test
    void shatteredChampionPicksItsSkillsAndCracksTheGround() {
        ShatteredChampion champion = summon(server, "torchesbecomesunlight:shattered_champion", ShatteredChampion.class, 2, 64, 0);
        Set<AnimationAct> acts = fightUntilPlayerHurt(champion, 400);
        assertFalse(acts.isEmpty());
        // The test first needs one hit on the player, with at least one act seen, and then an
        // EntityMultiBlock to appear within 600 ticks.
        tickUntil(server, 600, () -> !entities(EntityMultiBlock.class).isEmpty());
    }

    @Test
    void shatteredChampionVoidDashesAwayWhenHitHardWithinASecond() {
        ShatteredChampion champion = summon(server, "torchesbecomesunlight:shattered_champion", ShatteredChampion.class, 4, 64, 4);
        player.m_6034_(1000, 64, 1000);
        Main.tick(server);
        // Four hits of 40 are dealt with no tick between them, and f_19802_ is zeroed before each
        // one. Within 120 ticks the champion must then be in VOID_DASH or VOID_DASH_BACK. During
        // that act a further hit of 40 returns false and leaves m_21223_ unchanged.
        for (int i = 0; i < 4; i++) {
            champion.f_19802_ = 0;
            champion.m_6469_(champion.m_269291_().m_269075_(player), 40);
        }
        tickUntil(server, 120, () -> champion.getAnimation() == ShatteredChampion.VOID_DASH || champion.getAnimation() == ShatteredChampion.VOID_DASH_BACK);
        float health = champion.m_21223_();
        assertFalse(champion.m_6469_(champion.m_269291_().m_269075_(player), 40));
        assertEquals(health, champion.m_21223_());
    }

    @Test
    void shatteredChampionsVoidDashAtNegativeCoordinatesChecksTheBlockUnderItsLanding() {
        // The dash runs north along x -100.5, in column -101; a wall stands in column -100 beside it.
        for (int z = -40; z <= 0; z++) {
            // Sets Blocks.f_50069_'s default state at x -100, y 64, for each z from -40 to 0,
            // which is 41 blocks.
            level.m_46597_(new BlockPos(-100, 64, z), Blocks.f_50069_.m_49966_());
        }
        ShatteredChampion champion = summon(server, "torchesbecomesunlight:shattered_champion", ShatteredChampion.class, -100.5, 64, -2);
        player.m_6034_(-100.5, 64, -60);
        champion.m_6710_(player);
        AnimationActHandler.INSTANCE.sendAnimationMessage(champion, ShatteredChampion.VOID_DASH);
        tickUntil(server, 30, () -> champion.getAnimationTick() >= 17);
        // The champion starts at x -100.5, which lies in block column -101 because block columns
        // round down; rounding toward zero would give -100, the wall's column. By animation tick
        // 17, m_20186_ must be 62.7 within 1e-6.
        assertEquals(62.7, champion.m_20186_(), 1e-6);
    }

    @Test
    void shatteredChampionsShotLandsAndRaisesAKnockWaveThatHurtsAround() {
        ShatteredChampion champion = summon(server, "torchesbecomesunlight:shattered_champion", ShatteredChampion.class, 6, 64, 0);
        champion.m_6710_(player);
        AnimationActHandler.INSTANCE.sendAnimationMessage(champion, ShatteredChampion.ATTACK_10);
        tickUntil(server, 40, () -> level.allEntities().stream().anyMatch(e -> projectileOf(e, ProjectileType.SHATTERED_PROJ)));
        // The first FallenSnowProjectile is taken as the shot. The champion is then given
        // m_6021_(200, 64, 200), and the test waits until the shot's m_20184_ equals Vec3.f_82478_
        // before watching for the hurt.
        FallenSnowProjectile shot = entities(FallenSnowProjectile.class).get(0);
        champion.m_6021_(200, 64, 200);
        tickUntil(server, 40, () -> shot.m_20184_().equals(Vec3.f_82478_));
        float health = player.m_21223_();
        tickUntil(server, 30, () -> player.m_21223_() < health);
    }

    @Test
    void demonsBladesBoomLandsAndItsBladesHitThePlayer() {
        DemonsBlade blade = summon(server, "torchesbecomesunlight:demons_blade", DemonsBlade.class, 8, 64, 0);
        blade.m_6710_(player);
        AnimationActHandler.INSTANCE.sendAnimationMessage(blade, DemonsBlade.ATTACK);
        tickUntil(server, 30, () -> level.allEntities().stream().anyMatch(e -> projectileOf(e, ProjectileType.DEMON_BOOM)));
        // The boom's m_20184_ must reach Vec3.f_82478_ within 20 ticks, at a spot less than 1.5
        // from the player's m_20182_.
        FallenSnowProjectile boom = entities(FallenSnowProjectile.class).get(0);
        tickUntil(server, 20, () -> boom.m_20184_().equals(Vec3.f_82478_));
        assertTrue(boom.m_20182_().m_82554_(player.m_20182_()) < 1.5);
        // ATTACK_2 is forced only after the blade is back at NO_ANIMATION, so it starts from an
        // idle blade; a BLADE_LIAN projectile and a hurt player must then follow.
        tickUntil(server, 25, () -> blade.getAnimation() == DemonEntity.NO_ANIMATION);
        float health = player.m_21223_();
        AnimationActHandler.INSTANCE.sendAnimationMessage(blade, DemonsBlade.ATTACK_2);
        tickUntil(server, 40, () -> entities(FallenSnowProjectile.class).stream().filter(e -> projectileOf(e, ProjectileType.BLADE_LIAN)).count() > 0);
        tickUntil(server, 80, () -> player.m_21223_() < health);
    }

    @Test
    void shatteredChampionsBlowLowersARaisedShieldForAHundredTicks() {
        assertEquals(1, Main.runCommand(server, "give @p torchesbecomesunlight:rhodes_shield"));
        Minecraft.m_91087_().useItem(InteractionHand.MAIN_HAND);
        // The shield must be in use, by m_21254_, within 5 ticks before the champion is summoned 3
        // blocks away and made to play ATTACK_1.
        tickUntil(server, 5, player::m_21254_);
        ShatteredChampion champion = summon(server, "torchesbecomesunlight:shattered_champion", ShatteredChampion.class, 3, 64, 0);
        champion.m_6710_(player);
        AnimationActHandler.INSTANCE.sendAnimationMessage(champion, ShatteredChampion.ATTACK_1);
        tickUntil(server, 30, () -> !player.m_6117_());
        // Right after the blow drops m_6117_ to false, a new use attempt must fail. Later
        // attempts, one per tick, must succeed within 100 ticks; the item is released at the end.
        Minecraft.m_91087_().useItem(InteractionHand.MAIN_HAND);
        assertFalse(player.m_6117_());
        tickUntil(server, 100, () -> {
            Minecraft.m_91087_().useItem(InteractionHand.MAIN_HAND);
            return player.m_6117_();
        });
        Minecraft.m_91087_().releaseUsingItem();
    }

    @Test
    void collapsedConstructStandsWithItsAttributes() {
        CollapsedConstruct construct = summon(server, "torchesbecomesunlight:collapsed_construct", CollapsedConstruct.class, 2, 64, 0);
        // The three values are read straight after the summon. After 40 ticks, with the player 2
        // blocks away, m_5448_ must still be null and m_6084_ still true.
        assertEquals(20, construct.m_21233_());
        assertEquals(6, construct.m_21133_(Attributes.f_22281_));
        assertEquals(8, construct.m_21133_(Attributes.f_22284_));
        tick(server, 40);
        assertNull(construct.m_5448_());
        assertTrue(construct.m_6084_());
    }

    @Test
    void inTheTerraLevelADemonWalksToTheNearestInstrument() {
        ServerLevel terra = server.m_129880_(TerraDimension.TERRA_DIMENSION_LEVEL_KEY);
        // The command runs in the terra dimension. The test then waits up to 800 ticks until the x
        // and z distance from the construct to SPECIFICATION_INSTRUMENT_POS_2 (via Math.hypot,
        // ignoring y) is under 8. m_146870_ is called on it before the test ends.
        assertEquals(1, Main.runCommand(server, "execute in torchesbecomesunlight:terra run summon torchesbecomesunlight:collapsed_construct 16800 64 13950"));
        CollapsedConstruct construct = terra.allEntities().stream().filter(CollapsedConstruct.class::isInstance).map(CollapsedConstruct.class::cast).findFirst().orElseThrow();
        BlockPos nearest = CrazelyseonFightLevelEntity.SPECIFICATION_INSTRUMENT_POS_2;
        tickUntil(server, 800, () -> Math.hypot(construct.m_20185_() - nearest.m_123341_(), construct.m_20189_() - nearest.m_123343_()) < 8);
        construct.m_146870_();
    }

    @Test
    void demonsNeitherTargetNorHurtEachOther() {
        TaintedCarcass carcass = summon(server, "torchesbecomesunlight:tainted_carcass", TaintedCarcass.class, 2, 64, 0);
        DistortedCaster caster = summon(server, "torchesbecomesunlight:distorted_caster", DistortedCaster.class, 4, 64, 0);
        // Giving the carcass the caster through m_6710_ must leave m_5448_ null, and m_7307_ must
        // report them as allied.
        carcass.m_6710_(caster);
        assertNull(carcass.m_5448_());
        assertTrue(carcass.m_7307_(caster));
        // A source built from the carcass through m_269333_ must make m_6469_ return false, and
        // the caster keeps m_21223_ equal to m_21233_.
        assertFalse(caster.m_6469_(caster.m_269291_().m_269333_(carcass), 10));
        assertEquals(caster.m_21233_(), caster.m_21223_());
    }

    @Test
    void crazelyseonTureTeleportsToItsTargetAndPullsItIn() {
        // Once an animation starts within 30 ticks, ture must be under 18 from the player. The
        // player is then placed 6 along x from ture, and the distance must shrink by more than 0.1
        // within 10 ticks while a CRAZE_BLACK_HOLE_PROJ exists. Finally ture's position must
        // change within 100 ticks.
        CrazelyseonTure ture = summon(server, "torchesbecomesunlight:crazelyseon_ture", CrazelyseonTure.class, 4, 70, 0);
        ture.m_6710_(player);
        tickUntil(server, 30, () -> ture.getAnimation() != CrazelyseonTure.NO_ANIMATION);
        assertTrue(ture.m_20182_().m_82554_(player.m_20182_()) < 18);
        player.m_6034_(ture.m_20185_() + 6, 64, ture.m_20189_());
        Vec3 before = player.m_20182_();
        tickUntil(server, 10, () -> player.m_20182_().m_82554_(ture.m_20182_()) < before.m_82554_(ture.m_20182_()) - 0.1);
        assertTrue(level.allEntities().stream().anyMatch(e -> projectileOf(e, ProjectileType.CRAZE_BLACK_HOLE_PROJ)));
        Vec3 rest = ture.m_20182_();
        tickUntil(server, 100, () -> !ture.m_20182_().equals(rest));
    }
}
