/*
 * Runs a sacred realm entity tick by tick on a booted server and records what it produces. It
 * records particle systems newly added to the client level, laser-aiming sounds whose source is a
 * realm, and Bullet entities that newly appear, each stamped with the realm's tick count when
 * first seen. The server is kept in a static field, so all tests share one world and each begins
 * by calling clearOverworld and placing the returned player. Each test compares the recorded
 * ticks, positions, counts and particle config values with a fixed timeline.
 */
package com.quadelia.torchesbecomesunlight.server.entity.effect;

import static com.quadelia.torchesbecomesunlight.HostSteps.clearOverworld;
import static com.quadelia.torchesbecomesunlight.HostSteps.summon;
import static com.quadelia.torchesbecomesunlight.HostSteps.tickUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelia.rosmontislib.client.particle.advance.base.particle.RLParticle;
import com.quadelia.rosmontislib.client.particle.advance.data.number.Constant;
import com.quadelia.torchesbecomesunlight.server.entity.dlc.GunKnightPatriot;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.Bullet;
import com.quadelia.torchesbecomesunlight.server.init.EntityHandle;
import com.quadelia.torchesbecomesunlight.server.init.SoundHandle;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SacredRealmEntityTest {
    /**
     * Static, so the directory is set once for the class, and the shared server keeps using it for
     * every test.
     */
    @TempDir
    static Path gameDir;
    static MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void start() {
        // Only the first test boots the server. Later tests reuse the same server and world, so
        // whatever one test leaves behind is still there for the next unless clearOverworld or the
        // test removes it.
        if (server == null) {
            server = Main.boot(gameDir);
        }
        level = server.m_129783_();
        player = clearOverworld(server);
        player.m_6034_(0, 64, -60);
    }

    /** A warning as the client shows it: its ring's system, at the realm's tick it showed. */
    record Warning(int tick, RLParticle ring) {
        /**
         * The position is read from the ring's transform when pos() is called; it is not stored
         * together with the tick.
         */
        Vector3f pos() { return ring.transform.position(); }
    }

    /** What the realm did up to its last tick: warnings on the client, aiming sounds and bullets on the server. */
    static class Strike {
        /**
         * The lists grow in pairs: soundTicks[i] belongs to sounds[i] and bulletTicks[i] to
         * bullets[i], while warnings holds a subset of systems.
         */
        final List<Warning> warnings = new ArrayList<>();
        final List<RLParticle> systems = new ArrayList<>();
        final List<Integer> soundTicks = new ArrayList<>();
        final List<Level.PlayedSound> sounds = new ArrayList<>();
        final List<Integer> bulletTicks = new ArrayList<>();
        final List<Bullet> bullets = new ArrayList<>();
    }

    /**
     * Snapshots the particles, entities and sound count that exist before the first tick, so only
     * what the run adds is recorded. It then ticks the server until the realm's own f_19797_
     * reaches lastTick, so it needs that counter to rise with server ticks. The counter is read
     * after Main.tick, so each item is stamped with the count reached by the tick that produced
     * it.
     */
    private Strike run(SacredRealmEntity realm, int lastTick) {
        Strike strike = new Strike();
        Set<Particle> seen = new HashSet<>(Minecraft.m_91087_().f_91073_.allParticles());
        Set<Entity> seenBullets = new HashSet<>(level.allEntities());
        int soundCount = level.playedSounds().size();
        while (realm.f_19797_ < lastTick) {
            Main.tick(server);
            int tick = realm.f_19797_;
            for (Particle particle : Minecraft.m_91087_().f_91073_.allParticles()) {
                if (seen.add(particle)) {
                    // Every new particle is cast to RLParticle, so any other particle type showing
                    // up in allParticles during a run throws ClassCastException.
                    RLParticle system = (RLParticle) particle;
                    strike.systems.add(system);
                    // A start delay of exactly 8 marks the warning ring; all other systems go only
                    // into systems. In the player test three systems appear: the one with delay 8
                    // has lifetime 14, and the other two have lifetime 80.
                    if (number(system.config.getStartDelay()) == 8) {
                        strike.warnings.add(new Warning(tick, system));
                    }
                }
            }
            // Only sounds appended since the previous scan are checked. soundCount then moves to
            // the list's end, so no sound is counted twice.
            for (Level.PlayedSound sound : level.playedSounds().subList(soundCount, level.playedSounds().size())) {
                if (sound.entity() instanceof SacredRealmEntity && sound.sound() == SoundHandle.LASER_AIMING.get()) {
                    strike.soundTicks.add(tick);
                    strike.sounds.add(sound);
                }
            }
            soundCount = level.playedSounds().size();
            for (Entity entity : level.allEntities()) {
                // seenBullets starts with every entity present before the run, so a bullet that
                // already existed is never recorded.
                if (entity instanceof Bullet bullet && seenBullets.add(bullet)) {
                    strike.bulletTicks.add(tick);
                    strike.bullets.add(bullet);
                }
            }
        }
        return strike;
    }

    /**
     * Throws ClassCastException when the config value is not a Constant.
     */
    private static double number(Object function) {
        return ((Constant) function).getNumber();
    }

    /**
     * Both ends are inclusive: everyThird(60, 75) gives 60, 63, 66, 69, 72, 75.
     */
    private static List<Integer> everyThird(int from, int to) {
        return IntStream.iterate(from, t -> t <= to, t -> t + 3).boxed().toList();
    }

    private static void assertAt(Vec3 expected, Vector3f actual) {
        assertEquals(expected.f_82479_, actual.x, 1e-3);
        assertEquals(expected.f_82480_, actual.y, 1e-3);
        assertEquals(expected.f_82481_, actual.z, 1e-3);
    }

    /**
     * Distance in the x–z plane only; y is ignored.
     */
    private static double horizontal(Vec3 a, Vec3 b) {
        return Math.hypot(a.f_82479_ - b.f_82479_, a.f_82481_ - b.f_82481_);
    }

    @Test
    void withoutACasterTheRealmDoesNothingAndIsGoneAfterTick200() {
        // setCaster is never called, so this realm has no caster.
        SacredRealmEntity realm = summon(server, "torchesbecomesunlight:sacred_realm", SacredRealmEntity.class, 0, 64, 0);
        Strike strike = run(realm, 200);
        assertTrue(strike.systems.isEmpty() && strike.sounds.isEmpty() && strike.bullets.isEmpty());
        // m_213877_ is still false at realm tick 200 and must turn true after one more server
        // tick.
        assertFalse(realm.m_213877_());
        Main.tick(server);
        assertTrue(realm.m_213877_());
    }

    @Test
    void aPlayersRealmWarnsAimsAndFiresAHolyBulletFromTheSky() {
        SacredRealmEntity realm = summon(server, "torchesbecomesunlight:sacred_realm", SacredRealmEntity.class, 3, 64, -2);
        realm.setCaster(player);
        // Timeline with a player caster: warning at realm tick 40, aiming sound at 49, bullet at
        // 90.
        Strike strike = run(realm, 90);

        assertEquals(1, strike.warnings.size());
        assertEquals(40, strike.warnings.get(0).tick());
        assertEquals(3, strike.systems.size());
        for (RLParticle system : strike.systems) {
            assertAt(new Vec3(3, 64, -2), system.transform.position());
            if (system != strike.warnings.get(0).ring()) {
                assertEquals(80, number(system.config.getStartLifetime()));
                assertEquals("WindBeamMaterial", system.config.getMaterial().getMaterial().getClass().getSimpleName());
            }
        }
        assertEquals(14, number(strike.warnings.get(0).ring().config.getStartLifetime()));
        // The sound is placed 0.5 toward +x, +y and +z from the realm at (3, 64, -2), which gives
        // (3.5, 64.5, -1.5).
        assertEquals(List.of(49), strike.soundTicks);
        assertEquals(new Vec3(3.5, 64.5, -1.5), new Vec3(strike.sounds.get(0).x(), strike.sounds.get(0).y(), strike.sounds.get(0).z()));

        assertEquals(List.of(90), strike.bulletTicks);
        Bullet bullet = strike.bullets.get(0);
        assertSame(player, bullet.m_19749_());
        // The bullet starts 16.9 along +x and 94 above the realm: (3 + 16.9, 64 + 94, -2).
        assertEquals(new Vec3(19.9, 158, -2), bullet.m_20182_());
        // The speed may be off by up to 0.4 either way from 10.66.
        assertEquals(10.66, bullet.m_20184_().m_82553_(), 0.4);
        // The bullet must be removed within 15 ticks. It must end less than 3 blocks from the
        // realm horizontally and within 1 of y 64.
        tickUntil(server, 15, bullet::m_213877_);
        assertTrue(horizontal(bullet.m_20182_(), realm.m_20182_()) < 3);
        assertEquals(64, bullet.m_20182_().f_82480_, 1);
    }

    @Test
    void aGunKnightsRealmStrikesOnceAtTheGroundBelowIt() {
        // Knight at z 30, one realm at the origin and one at (10, 90, 0).
        GunKnightPatriot knight = summon(server, "torchesbecomesunlight:gun_knight_patriot", GunKnightPatriot.class, 0, 64, 30);
        SacredRealmEntity grounded = summon(server, "torchesbecomesunlight:sacred_realm", SacredRealmEntity.class, 0, 64, 0);
        SacredRealmEntity inTheAir = summon(server, "torchesbecomesunlight:sacred_realm", SacredRealmEntity.class, 10, 90, 0);
        grounded.setCaster(knight);
        inTheAir.setCaster(knight);
        // Only grounded is passed to run, so all stamps use its counter. Both realms were summoned
        // before any tick, and both show the same stamps.
        Strike strike = run(grounded, 100);

        // With a knight caster everything comes 20 ticks later than with the player: warnings at
        // 60, sounds at 69, bullets at 100. That is 9 and 40 ticks after the warning, as in the
        // player case.
        assertEquals(List.of(60, 60), strike.warnings.stream().map(Warning::tick).toList());
        // The grounded realm's warning sits 0.35 below its y of 64, while the realm at (10, 90, 0)
        // keeps its warning at its own y of 90.
        assertAt(new Vec3(0, 63.65, 0), strike.warnings.get(0).pos());
        assertAt(new Vec3(10, 90, 0), strike.warnings.get(1).pos());
        assertEquals(List.of(69, 69), strike.soundTicks);
        assertEquals(List.of(100, 100), strike.bulletTicks);
        for (Bullet bullet : strike.bullets) {
            assertSame(knight, bullet.m_19749_());
        }
        // The first bullet uses the same offset as in the player case: (0 + 16.9, 64 + 94, 0).
        assertEquals(new Vec3(16.9, 158, 0), strike.bullets.get(0).m_20182_());
    }

    @Test
    void aLargerRealmStrikesTwoRingsAndStaysLargerWhenSaved() {
        GunKnightPatriot knight = summon(server, "torchesbecomesunlight:gun_knight_patriot", GunKnightPatriot.class, 0, 64, 60);
        SacredRealmEntity realm = summon(server, "torchesbecomesunlight:sacred_realm", SacredRealmEntity.class, 0, 64, 0);
        realm.setCaster(knight);
        realm.setIsLarger(true);
        Strike strike = run(realm, 200);

        // Two rounds of six warnings, three ticks apart, starting at 60 and at 130.
        List<Integer> warningTicks = new ArrayList<>(everyThird(60, 75));
        warningTicks.addAll(everyThird(130, 145));
        assertEquals(warningTicks, strike.warnings.stream().map(Warning::tick).toList());
        for (int i = 0; i < 12; i++) {
            Vector3f pos = strike.warnings.get(i).pos();
            // atan2(x, z) gives the bearing from +z toward +x around the realm at the origin,
            // converted to degrees.
            double angle = Math.toDegrees(Math.atan2(pos.x, pos.z));
            // The first six sit at radius 12 with bearings 0, 60, …, 300. The next six sit at
            // radius 40 with bearings -30, -90, …, -330. For i = 7, expected is -30 - 60 = -90.
            double expected = i < 6 ? 60 * i : -30 - 60 * (i - 6);
            assertEquals(i < 6 ? 12 : 40, Math.hypot(pos.x, pos.z), 1e-3);
            // IEEEremainder folds the difference into [-180, 180], so a measured 30 still matches
            // an expected -330.
            assertEquals(0, Math.IEEEremainder(angle - expected, 360), 0.5);
            assertEquals(63.65, pos.y, 1e-3);
        }
        // Each sound trails its warning by 9 ticks and each bullet by 40, the same gaps as in a
        // single strike.
        List<Integer> soundTicks = new ArrayList<>(everyThird(69, 84));
        soundTicks.addAll(everyThird(139, 154));
        assertEquals(soundTicks, strike.soundTicks);
        // Volume rises from 1.6 on the first sound to 2.2 on the twelfth.
        assertEquals(1.6F, strike.sounds.get(0).volume());
        assertEquals(2.2F, strike.sounds.get(11).volume());
        List<Integer> bulletTicks = new ArrayList<>(everyThird(100, 115));
        bulletTicks.addAll(everyThird(170, 185));
        assertEquals(bulletTicks, strike.bulletTicks);

        // A new entity loaded from the realm's serialized tag must report isLarger, so the flag is
        // kept through saving.
        SacredRealmEntity fresh = new SacredRealmEntity(EntityHandle.SACRED_REALM.get(), level);
        fresh.deserializeNBT(realm.serializeNBT());
        assertTrue(fresh.isLarger());
    }

    @Test
    void repeatedWarningsShowTwiceAndAKnightsBulletHitsAZombie() {
        // The realm has no caster; warnings are triggered directly through sendBigShootWarm.
        SacredRealmEntity realm = summon(server, "torchesbecomesunlight:sacred_realm", SacredRealmEntity.class, 0, 70, 0);
        Vec3 spot = new Vec3(4, 64, 4);
        realm.sendBigShootWarm(spot);
        // The run stops as soon as the realm's counter has risen by one, so each capture holds
        // only what that one call produced.
        Strike first = run(realm, realm.f_19797_ + 1);
        realm.sendBigShootWarm(spot);
        Strike second = run(realm, realm.f_19797_ + 1);
        assertEquals(1, first.warnings.size());
        // A second call for the same spot adds another warning instead of being dropped. Here the
        // ring sits exactly at the given spot.
        assertEquals(1, second.warnings.size());
        assertAt(spot, second.warnings.get(0).pos());

        GunKnightPatriot knight = summon(server, "torchesbecomesunlight:gun_knight_patriot", GunKnightPatriot.class, 0, 64, 10);
        Zombie zombie = summon(server, "minecraft:zombie", Zombie.class, 5, 64, 10);
        // Aims from one block above the knight to one block above the zombie, which is 5 blocks
        // east of it.
        knight.shootBulletWithoutFace(zombie.m_20182_().m_82520_(0, 1, 0), knight.m_20182_().m_82520_(0, 1, 0), 2, 1.5F, false);
        // findFirst takes any Bullet in the level, so this assumes the knight's shot is the only
        // one present.
        Bullet bullet = level.allEntities().stream().filter(Bullet.class::isInstance).map(Bullet.class::cast).findFirst().orElseThrow();
        assertEquals(0, knight.m_146908_());
        tickUntil(server, 10, bullet::m_213877_);
        // The expected health is 20 minus CombatRules.m_19272_(2, 2, 0). Its first argument
        // matches the 2 passed third to shootBulletWithoutFace.
        assertEquals(20 - CombatRules.m_19272_(2, 2, 0), zombie.m_21223_(), 1e-4);
    }
}
