/*
 * Boots a fresh server for each test, moves its player far off, summons one Red at (3, 64, -7) and
 * ticks once so the client copy exists. The first test calls each RedFx entry point directly on
 * that copy. It checks the systems each call adds to the client level through compact text
 * descriptions and positions relative to the copy. The second test sends acts on the server and
 * checks that the copy emits the same systems on the expected tick.
 */
package com.quadelia.torchesbecomesunlight.server.entity.guerrillas.red;

import static com.quadelia.torchesbecomesunlight.HostSteps.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelia.rosmontislib.client.particle.advance.AdvancedRLParticleBase;
import com.quadelia.rosmontislib.client.particle.advance.base.beam.RLBeamParticle;
import com.quadelia.rosmontislib.client.particle.advance.base.particle.RLParticle;
import com.quadelia.rosmontislib.client.particle.advance.data.number.Constant;
import com.quadelia.rosmontislib.client.particle.advance.data.shape.Circle;
import com.quadelia.rosmontislib.client.particle.advance.data.shape.IShape;
import com.quadelia.torchesbecomesunlight.server.util.FFEntityUtils;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationActHandler;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RedFxTest {
    private MinecraftServer server;
    private ClientLevel level;
    private Red red;
    private Red copy;

    @BeforeEach
    void boot(@TempDir Path gameDir) {
        server = Main.boot(gameDir);
        level = Minecraft.m_91087_().f_91073_;
        server.m_6846_().m_11314_().get(0).m_6034_(1000, 64, 1000);
        Main.runCommand(server, "summon torchesbecomesunlight:red 3 64 -7");
        red = (Red) server.m_129783_().allEntities().stream().filter(Red.class::isInstance).findFirst().orElseThrow();
        red.m_20242_(true);
        red.absFaceEntity(server.m_6846_().m_11314_().get(0));
        Main.tick(server);
        // The client-level entity with red's id, which exists after the tick above.
        copy = (Red) level.m_6815_(red.m_19879_());
    }

    /** The systems the call adds to the client level. */
    private List<AdvancedRLParticleBase> emit(Runnable fx) {
        // Compares the particle list before and after the call; anything not in the earlier list
        // is cast to AdvancedRLParticleBase, so a particle of another type would throw. Passing
        // Main.tick captures what one server tick adds.
        List<Particle> before = level.allParticles();
        fx.run();
        List<AdvancedRLParticleBase> added = new ArrayList<>();
        for (Particle particle : level.allParticles()) {
            if (!before.contains(particle)) {
                added.add((AdvancedRLParticleBase) particle);
            }
        }
        return added;
    }

    /** Kind, duration, burst counts, shape and material of each system. */
    private static String describe(List<AdvancedRLParticleBase> systems) {
        // Each system becomes "duration bursts shape material", with bursts joined by "+" and
        // systems by ", ". For example, "100 20 Circle4.0 TextureMaterial" is duration 100, one
        // burst of 20 and a circle of radius 4.0. Anything that is not an RLParticle is cast to
        // RLBeamParticle and printed as "beam" with its duration.
        return systems.stream().map(system -> system instanceof RLParticle p
                ? p.config.getDuration() + " " + p.config.getEmission().getBursts().stream().map(b -> String.valueOf((int) ((Constant) b.getCount()).getNumber())).collect(Collectors.joining("+"))
                        + " " + shape(p.config.getShape().getShape()) + " " + p.config.getMaterial().getMaterial().getClass().getSimpleName()
                : "beam " + ((RLBeamParticle) system).getConfig().getDuration()).collect(Collectors.joining(", "));
    }

    private static String shape(IShape shape) {
        // Only circles carry a parameter: the radius, appended as in Circle4.0. Other shapes show
        // just their class name, such as Dot or Cone.
        return shape instanceof Circle circle ? "Circle" + circle.getRadius() : shape.getClass().getSimpleName();
    }

    /**
     * Narrowed to float so it can be compared exactly with a transform position.
     */
    private static Vector3f at(Vec3 pos) {
        return new Vector3f((float) pos.f_82479_, (float) pos.f_82480_, (float) pos.f_82481_);
    }

    @Test
    void eachEntryPointEmitsItsSystemsWhereItsCodeSays() {
        Vec3 pos = copy.m_20182_();
        List<AdvancedRLParticleBase> ground = emit(() -> RedFx.ground(copy));
        assertEquals("100 20 Circle4.0 TextureMaterial", describe(ground));
        // The ground system sits 0.1 above the copy's position.
        assertEquals(at(pos.m_82520_(0, 0.1, 0)), ground.get(0).transform.position());

        List<AdvancedRLParticleBase> sword = emit(() -> RedFx.bigFireSword(copy, 6, 11));
        assertEquals("14 1 Dot SwordFireShaderMaterial", describe(sword));
        // bigFireSword(copy, 6, 11) gives a start size of 4.8 on x and places the system 0.8 above
        // the copy.
        assertEquals(4.8, ((Constant) ((RLParticle) sword.get(0)).config.getStartSize().x).getNumber(), 1e-4);
        assertEquals(at(pos.m_82520_(0, 0.8, 0)), sword.get(0).transform.position());

        List<AdvancedRLParticleBase> beam = emit(() -> RedFx.bigFireBeam(copy, pos, 1));
        assertEquals("beam 10", describe(beam));
        // For the beam only a bound is checked: its position is within 4 blocks of pos.
        assertTrue(new Vector3f(beam.get(0).transform.position()).distance(at(pos)) <= 4);
        List<AdvancedRLParticleBase> accumulate = emit(() -> RedFx.bigFireAccumulate(copy, new Vec3(-0.4, 1, 0), 1));
        assertEquals("14 1 Dot SwordFireShaderMaterial", describe(accumulate));
        // The expected position comes from FFEntityUtils.getBodyRotVec with the offset that was
        // passed in, so it follows the copy's body rotation.
        assertEquals(at(FFEntityUtils.getBodyRotVec(copy, new Vec3(-0.4, 1, 0))), accumulate.get(0).transform.position());

        // smallFireAccumulate adds one vanilla particle rather than an RL system. The new particle
        // is read at the old list size, so it must be appended at the end and placed exactly at
        // pos.
        int flames = level.vanillaParticles().size();
        RedFx.smallFireAccumulate(copy, pos);
        assertEquals(flames + 1, level.vanillaParticles().size());
        assertEquals(ParticleTypes.f_123744_, level.vanillaParticles().get(flames).options());
        assertEquals(pos, level.vanillaParticles().get(flames).pos());

        List<AdvancedRLParticleBase> hit = emit(() -> RedFx.swordHit(copy));
        assertEquals("100 10 Cone TextureMaterial, 100 1 Dot TextureMaterial", describe(hit));
        // Both sword-hit systems share one position, the body-rotated offset (0, 1.6, 1).
        hit.forEach(system -> assertEquals(at(FFEntityUtils.getBodyRotVec(copy, new Vec3(0, 1.6, 1))), system.transform.position()));
    }

    @Test
    void theClientCopyShowsThemAtItsActsTicks() {
        // The act is sent on the server. Its first 15 ticks pass without capture, and only what
        // the 16th tick adds is checked.
        AnimationActHandler.INSTANCE.sendAnimationMessage(red, Red.P1_SKILL1_HIT);
        tick(server, 15);
        List<AdvancedRLParticleBase> ground = emit(() -> Main.tick(server));
        assertEquals("100 20 Circle4.0 TextureMaterial", describe(ground));
        assertTrue(new Vector3f(ground.get(0).transform.position()).distance(at(copy.m_20182_())) < 1);

        AnimationActHandler.INSTANCE.sendAnimationMessage(red, Red.P3_SKILL3);
        tick(server, 52);
        // After 52 ticks of P3_SKILL3, the next tick adds four identical sword-fire systems.
        assertEquals("14 1 Dot SwordFireShaderMaterial, ".repeat(3) + "14 1 Dot SwordFireShaderMaterial", describe(emit(() -> Main.tick(server))));
    }
}
