/*
 * Runs the Crazelyseon boss fight on a booted server through its command. The test ticks the
 * server and checks the fight object held by the level, the entities the fight spawns, the client
 * copy, and what gets drawn. boot() moves the first player to (1000, 64, 1000), far from the
 * fights started near the origin. The same method is reused after a stop to reload the same game
 * directory.
 */
package com.quadelia.torchesbecomesunlight.server.world.levelEntity.crazelyseonfight;

import static com.quadelia.torchesbecomesunlight.HostSteps.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelia.torchesbecomesunlight.server.entity.demon.DemonEntity;
import com.quadelia.torchesbecomesunlight.server.entity.demon.crazelyseon.CrazelyseonProxy;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.FallenSnowProjectile;
import com.quadelia.torchesbecomesunlight.server.world.dimension.TerraDimension;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CrazelyseonFightTest {
    @TempDir
    Path gameDir;
    MinecraftServer server;
    ServerLevel level;

    @BeforeEach
    void start() {
        boot();
    }

    private void boot() {
        server = Main.boot(gameDir);
        level = server.m_129783_();
        server.m_6846_().m_11314_().get(0).m_6034_(1000, 64, 1000);
    }

    /**
     * Both helpers look the fight up again on each call instead of caching it, because the
     * instance belongs to a level and the restart test replaces the level.
     */
    private CrazelyseonFightLevelEntity fight() {
        return CrazelyseonFightUtil.getInstance(level);
    }

    private static CrazelyseonFightLevelEntity clientFight() {
        return CrazelyseonFightUtil.getInstance(Minecraft.m_91087_().f_91073_);
    }

    /**
     * Only living entities of the given type are returned, so killed proxies and dead projectiles
     * drop out of the counts.
     */
    private <T extends Entity> List<T> entities(ServerLevel in, Class<T> type) {
        return in.allEntities().stream().filter(type::isInstance).map(type::cast).filter(Entity::m_6084_).toList();
    }

    @Test
    void initStartsTheFightWithItsProxyBeamsVolleysAndWaves() {
        Main.runCommand(server, "crazelyseon_fight init 0 64 0");
        CrazelyseonLevelEntity boss = fight().crazelyseonLevelEntity;
        // A fresh fight starts with 90 health at the given position; its proxy, beams, volley and
        // 15-member wave only appear after the first tick.
        assertEquals(90, boss.getHealth());
        assertEquals(new Vec3(0, 64, 0), boss.getPosition());

        tick(server, 1);
        assertTrue(fight().isActive());
        assertEquals(1, entities(level, CrazelyseonProxy.class).size());
        int beams = boss.getSkill1BigBeams().size();
        // Beam and projectile counts are only bounded: 3 to 5 beams, all at y 64, and 20 to 29
        // projectiles.
        assertTrue(beams >= 3 && beams <= 5, beams + " beams");
        boss.getSkill1BigBeams().forEach(beam -> assertEquals(64, beam.vec3.f_82480_));
        int volley = entities(level, FallenSnowProjectile.class).size();
        assertTrue(volley >= 20 && volley <= 29, volley + " projectiles");
        assertEquals(15, boss.waveLivingEntity.size());
        assertEquals(15, entities(level, DemonEntity.class).size());

        Vec3 beam = boss.getSkill1BigBeams().get(0).vec3;
        // The zombie stands three blocks east of the first beam. One tick later it must be hurt or
        // dead, and the killed proxy must have been replaced by a new one.
        Main.runCommand(server, "summon minecraft:zombie " + (beam.f_82479_ + 3) + " 64 " + beam.f_82481_);
        Zombie zombie = entities(level, Zombie.class).get(0);
        entities(level, CrazelyseonProxy.class).get(0).m_6074_();
        tick(server, 1);
        assertTrue(zombie.m_21223_() < zombie.m_21233_() || !zombie.m_6084_());
        assertEquals(1, entities(level, CrazelyseonProxy.class).size());

        // Ticks so far are 1 at the start, 1 after the kill and 98 here, so 100 since init with
        // the beam count unchanged. On tick 101, at least three more beams exist.
        tick(server, 98);
        assertEquals(beams, boss.getSkill1BigBeams().size());
        tick(server, 1);
        assertTrue(boss.getSkill1BigBeams().size() >= beams + 3);
        List<FallenSnowProjectile> firstVolleys = entities(level, FallenSnowProjectile.class);
        tick(server, 50);
        // Within the next 50 ticks, at least 20 projectiles that were not present after tick 101
        // must appear.
        assertTrue(entities(level, FallenSnowProjectile.class).stream().filter(p -> !firstVolleys.contains(p)).count() >= 20);
    }

    @Test
    void theProxysTargetBecomesTheFightsTargetAndIsKeptWhileAlive() {
        Main.runCommand(server, "crazelyseon_fight init 0 64 0");
        tick(server, 1);
        ServerPlayer player = server.m_6846_().m_11314_().get(0);
        // Setting the proxy's target to the player makes the player the fight's target two ticks
        // later, while the player, standing far away, keeps full health.
        entities(level, CrazelyseonProxy.class).get(0).m_6710_(player);
        tick(server, 2);
        assertTrue(player.m_6084_());
        assertEquals(player.m_21233_(), player.m_21223_());
        assertSame(player, fight().crazelyseonLevelEntity.getTarget());
    }

    @Test
    void hurtMovesItThroughItsStatesAndRemovesItAtZero() {
        Main.runCommand(server, "crazelyseon_fight init 0 64 0");
        tick(server, 1);
        CrazelyseonLevelEntity boss = fight().crazelyseonLevelEntity;
        // Health thresholds traced from 90: 19 damage leaves 71 in state 0, and 20 leaves 70 in
        // state 1. 49 leaves 41, still in state 1, and 50 leaves 40 in state 2. A total of 90
        // removes the boss and its proxy after one tick.
        fight().hurt(19);
        assertEquals(0, boss.getState());
        fight().hurt(1);
        assertEquals(1, boss.getState());
        fight().hurt(29);
        assertEquals(1, boss.getState());
        fight().hurt(1);
        assertEquals(2, boss.getState());
        fight().hurt(40);
        tick(server, 1);
        assertNull(fight().crazelyseonLevelEntity);
        assertTrue(entities(level, CrazelyseonProxy.class).isEmpty());
    }

    @Test
    void removeCommandEndsTheFight() {
        Main.runCommand(server, "crazelyseon_fight init 0 64 0");
        tick(server, 1);
        // The remove command clears the server's boss at once, but the proxy is gone only after
        // the next tick; by then the client copy has no boss either.
        Main.runCommand(server, "crazelyseon_fight remove");
        assertNull(fight().crazelyseonLevelEntity);
        tick(server, 1);
        assertTrue(entities(level, CrazelyseonProxy.class).isEmpty());
        assertNull(clientFight().crazelyseonLevelEntity);
    }

    @Test
    void theFightsCrazelyseonIsDrawnFromTheCameraEachFrameUntilRemoved() {
        RenderType crazelyseon = RenderType.m_110458_(new ResourceLocation("torchesbecomesunlight", "textures/entity/crazelyseon/crazelyseon.png"));
        Main.runCommand(server, "crazelyseon_fight init 0 64 0");
        tick(server, 1);
        List<MultiBufferSource.Vertex> drawn = Minecraft.m_91087_().frameBuffer().vertices(crazelyseon);
        assertFalse(drawn.isEmpty());
        // Every vertex drawn with the Crazelyseon texture is expected to carry the same light
        // value.
        assertTrue(drawn.stream().allMatch(v -> v.light() == 15728880));
        // The expected westmost x of -1030 holds with the player at x 1000 and the fight at x 0,
        // so moving either of them shifts it.
        assertEquals(-1030, drawn.stream().mapToDouble(MultiBufferSource.Vertex::x).min().getAsDouble(), 0.01);

        Main.runCommand(server, "crazelyseon_fight remove");
        tick(server, 1);
        assertTrue(Minecraft.m_91087_().frameBuffer().vertices(crazelyseon).isEmpty());
    }

    @Test
    void initWithoutAPositionIsRefusedAndStartsNothing() {
        // Without coordinates the command returns 0, and no fight or proxy exists even after a
        // tick.
        assertEquals(0, Main.runCommand(server, "crazelyseon_fight init"));
        tick(server, 1);
        assertNull(fight().crazelyseonLevelEntity);
        assertTrue(entities(level, CrazelyseonProxy.class).isEmpty());
    }

    @Test
    void theClientCopyFollowsThroughSynchedData() {
        tick(server, 1);
        Main.runCommand(server, "crazelyseon_fight init 5 64 -5");
        tick(server, 1);
        CrazelyseonFightLevelEntity client = clientFight();
        // The client holds its own copy, a different object, updated through synched data. Its
        // health drops from 90 to 65 one tick after 25 damage on the server, and removing the boss
        // clears it on the client too.
        assertNotSame(fight(), client);
        assertTrue(client.isActive());
        assertEquals(90, client.crazelyseonLevelEntity.getHealth());
        assertEquals(new Vec3(5, 64, -5), client.crazelyseonLevelEntity.getPosition());
        assertNotNull(client.getClientCrazelyseonLevel());
        assertEquals(fight().crazelyseonLevelEntity.getSkill1BigBeams().size(), client.crazelyseonLevelEntity.getSkill1BigBeams().size());

        fight().hurt(25);
        tick(server, 1);
        assertEquals(65, client.crazelyseonLevelEntity.getHealth());
        fight().removeCrazelyseonEntity();
        tick(server, 1);
        assertNull(client.crazelyseonLevelEntity);
    }

    @Test
    void theFightSurvivesASaveAndLoadAndTheNewClientGetsItThroughSpawnData() {
        Main.runCommand(server, "crazelyseon_fight init 5 64 -5");
        tick(server, 1);
        fight().hurt(25);
        tick(server, 1);
        // Stopping the server saves the fight at 65 health. boot() then reloads the same game
        // directory, where 65 falls in the 41 to 70 band of state 1.
        Main.stop(server);

        boot();
        CrazelyseonLevelEntity boss = fight().crazelyseonLevelEntity;
        assertEquals(65, boss.getHealth());
        assertEquals(1, boss.getState());
        assertEquals(new Vec3(5, 64, -5), boss.getPosition());
        tick(server, 1);
        // One tick after loading there is exactly one proxy, and the new client's copy already
        // shows 65 health.
        assertEquals(1, entities(level, CrazelyseonProxy.class).size());
        assertEquals(65, clientFight().crazelyseonLevelEntity.getHealth());
        assertNotNull(clientFight().getClientCrazelyseonLevel());
    }

    @Test
    void executeInTheTerraLevelStartsTheFightThereOnly() {
        ServerLevel terra = server.m_129880_(TerraDimension.TERRA_DIMENSION_LEVEL_KEY);
        Main.runCommand(server, "execute in torchesbecomesunlight:terra run crazelyseon_fight init 0 64 0");
        tick(server, 1);
        // A fight started through execute in the terra level lives only in that level's instance;
        // the other level has no boss and no proxy.
        assertNotNull(CrazelyseonFightUtil.getInstance(terra).crazelyseonLevelEntity);
        assertEquals(1, entities(terra, CrazelyseonProxy.class).size());
        assertNull(fight().crazelyseonLevelEntity);
        assertTrue(entities(level, CrazelyseonProxy.class).isEmpty());
    }
}
