/*
 * Checks that rosmontislib particle systems stay attached to their anchors: an entity, a position
 * supplier, a line from a start to an end, and a GeckoLib bone. A fresh host is booted for each
 * test. Each test spawns systems through the mod's FX helpers or GeoBoneEffect, changes the
 * anchor, ticks the server with HostSteps.tick and reads each system's transform position. The
 * entity-anchored tests end by calling m_21153_(0) on the player, after which one tick must leave
 * the client level with no particles.
 */
package com.quadelia.torchesbecomesunlight.compat.rosmontis;

import static com.quadelia.torchesbecomesunlight.HostSteps.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelia.rosmontislib.client.particle.advance.AdvancedRLParticleBase;
import com.quadelia.rosmontislib.client.particle.advance.base.particle.RLParticle;
import com.quadelia.rosmontislib.client.particle.advance.base.trail.RLTrailParticle;
import com.quadelia.rosmontislib.client.particle.advance.data.material.CustomShaderMaterial;
import com.quadelia.rosmontislib.client.particle.advance.data.number.Constant;
import com.quadelia.torchesbecomesunlight.compat.rosmontis.material.DemonTrailMaterial;
import com.quadelia.torchesbecomesunlight.server.entity.demon.fx.DemonCommonFX;
import com.quadelia.torchesbecomesunlight.server.entity.demon.fx.ShatteredChampionFX;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;
import org.joml.Vector4f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import software.bernie.geckolib.cache.object.GeoBone;

class AnchoredEffectTest {
    private MinecraftServer server;
    private ClientLevel level;
    private LocalPlayer player;

    @BeforeEach
    void boot(@TempDir Path gameDir) {
        server = Main.boot(gameDir);
        level = Minecraft.m_91087_().f_91073_;
        player = Minecraft.m_91087_().f_91074_;
    }

    private static Vector3f position(Particle system) {
        // Each system checked here must be an AdvancedRLParticleBase, or the cast throws.
        return ((AdvancedRLParticleBase) system).transform.position();
    }

    private static void assertAt(double x, double y, double z, Particle system) {
        Vector3f expected = new Vector3f((float) x, (float) y, (float) z);
        // Compares with 1e-4 tolerance per component; the message supplier builds the failure text
        // only when the check fails.
        assertTrue(expected.equals(position(system), 1e-4f), () -> expected + " but was " + position(system));
    }

    @Test
    void entityAndSupplierEffectsFollowTheirAnchorUntilTheEntityDies() {
        // A one-element array lets the supplier lambda see each new eye position assigned inside
        // the loop.
        Vec3[] eye = {new Vec3(1, 2, 3)};
        DemonCommonFX.demonTrail(player);
        DemonCommonFX.demonTrail(player, new Vector4f(1, 0, 0, 1), new Vector4f(0, 0, 1, 1));
        DemonCommonFX.distortedCasterProjectile(player);
        DemonCommonFX.demonEyeLight(level, player, () -> eye[0]);
        List<Particle> systems = level.allParticles();
        // The four calls must create ten systems. The first four follow the player's position and
        // yaw, and the last six follow the supplier.
        assertEquals(10, systems.size());
        RLTrailParticle trail = (RLTrailParticle) systems.get(0);
        assertInstanceOf(DemonTrailMaterial.class, trail.config.getMaterial().getMaterial());
        assertEquals(0.25, ((Constant) trail.config.getWidthOverTrail()).getNumber());
        RLParticle carrier = (RLParticle) systems.get(1);
        assertInstanceOf(DemonTrailMaterial.class, carrier.config.trails.config.getMaterial().getMaterial());
        assertEquals(0.05, ((Constant) carrier.config.trails.getLifetime()).getNumber(), 1e-6);
        for (Particle system : systems.subList(2, 10)) {
            assertTrue(((RLParticle) system).config.isLooping());
        }
        // The system at index 7 must emit at a constant rate of 0.3.
        assertEquals(0.3, ((Constant) ((RLParticle) systems.get(7)).config.getEmission().getEmissionRate()).getNumber(), 1e-6);

        for (Vec3 move : List.of(new Vec3(5, 70, -2), new Vec3(-3, 65, 8))) {
            player.m_6034_(move.f_82479_, move.f_82480_, move.f_82481_);
            // A yaw of 90 degrees must show as a Y rotation of -π/2, about -1.5708, on each of the
            // first four systems.
            player.m_146922_(90);
            // The supplier returns the new position raised by 1.5, so for y 70 the last six
            // systems must sit at 71.5.
            eye[0] = move.m_82520_(0, 1.5, 0);
            tick(server, 1);
            for (Particle system : systems.subList(0, 4)) {
                assertAt(move.f_82479_, move.f_82480_, move.f_82481_, system);
                assertEquals(-Math.PI / 2, ((AdvancedRLParticleBase) system).transform.rotation().y, 1e-6);
            }
            for (Particle system : systems.subList(4, 10)) {
                assertAt(move.f_82479_, move.f_82480_ + 1.5f, move.f_82481_, system);
            }
        }
        // The same list as before shows that moving the anchors neither removed nor added systems.
        assertEquals(systems, level.allParticles());

        player.m_21153_(0);
        tick(server, 1);
        assertTrue(level.allParticles().isEmpty());
    }

    @Test
    void timeLineEffectMovesFromStartToEndOverItsLife() {
        Vec3 start = new Vec3(0, 64, 0);
        // The systems must start at the start point and reach the end point after 10 ticks,
        // matching the 10 passed in. The 6 passed in is read back from the shader's Length
        // uniform, and the duration is 42.
        ShatteredChampionFX.FogCrowTrail(level, player, start, new Vec3(10, 74, -20), 6, 10, 0);
        RLParticle particle = (RLParticle) level.allParticles().get(0);
        assertAt(0, 64, 0, particle);
        assertEquals(42, particle.config.getDuration());
        CustomShaderMaterial material = (CustomShaderMaterial) particle.config.trails.config.getMaterial().getMaterial();

        tick(server, 5);
        // Halfway through the 10 ticks, the position is halfway along: (0, 64, 0) to (10, 74, -20)
        // gives (5, 69, -10).
        assertAt(5, 69, -10, particle);
        assertEquals(6, material.getShader().m_173356_("Length").getFloatBuffer().get(0));
        tick(server, 5);
        assertAt(10, 74, -20, particle);
        tick(server, 5);
        assertAt(10, 74, -20, particle);
        // 42 - 15 adds 27 ticks, making the full duration of 42, after which the system must be
        // gone.
        tick(server, 42 - 15);
        assertTrue(level.allParticles().isEmpty());
    }

    @Test
    void geoBoneEffectFollowsItsBoneTurnedByTheBodyYaw() {
        GeoBone bone = new GeoBone("demonLight1");
        // The pivot (0, 32, 16) in sixteenths is (0, 2, 1) in blocks.
        bone.updatePivot(0, 32, 16);
        // The client's player takes the server player's position and rotations each tick.
        for (var copy : List.of(player, server.m_6846_().m_11314_().get(0))) {
            copy.m_6034_(10, 64, 0);
            copy.f_20883_ = 90;
            copy.f_20885_ = 90;
        }
        GeoBoneEffect effect = new GeoBoneEffect(level, player, bone);
        new RLParticle(level).emmit(effect);
        Particle particle = level.allParticles().get(0);

        tick(server, 1);
        // Turned by the yaw of 90, the offset (0, 2, 1) becomes (-1, 2, 0), so from (10, 64, 0)
        // the particle is at (9, 66, 0).
        assertAt(9, 66, 0, particle);
        // Moving the bone 16 sixteenths adds one block along the same turned axis: (-2, 2, 0),
        // which puts the particle at (8, 66, 0).
        bone.updatePosition(0, 0, 16);
        tick(server, 1);
        assertAt(8, 66, 0, particle);
        // Half the render scale halves the bone's offset from the entity: (-2, 2, 0) becomes (-1, 1, 0).
        effect.setRenderScale(0.5f);
        tick(server, 1);
        assertAt(9, 65, 0, particle);

        // Same ending as the first test: after m_21153_(0) on the anchoring player, one tick must
        // remove the bone's system.
        player.m_21153_(0);
        tick(server, 1);
        assertTrue(level.allParticles().isEmpty());
    }
}
