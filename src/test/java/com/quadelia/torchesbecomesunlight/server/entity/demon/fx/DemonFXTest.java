/*
 * Boots a fresh server and client before every test, then calls the mod's effect helpers at POS
 * and inspects the RLParticle systems each call adds to the client level. emit takes a snapshot of
 * the level's particles, runs the effect and keeps the new ones. describe turns every kept
 * system's config into duration, bursts, emitter shape and material, so a whole effect is compared
 * in one string assertion. While describing, mod-namespace textures are opened through the client
 * resource manager, so a missing or empty texture file fails the test.
 */
package com.quadelia.torchesbecomesunlight.server.entity.demon.fx;

import static com.quadelia.torchesbecomesunlight.HostSteps.tick;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelia.rosmontislib.client.particle.advance.base.particle.RLParticle;
import com.quadelia.rosmontislib.client.particle.advance.data.EmissionSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.material.CustomShaderMaterial;
import com.quadelia.rosmontislib.client.particle.advance.data.material.ShaderInstanceMaterial;
import com.quadelia.rosmontislib.client.particle.advance.data.material.TextureMaterial;
import com.quadelia.rosmontislib.client.particle.advance.data.number.Constant;
import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;
import com.quadelia.rosmontislib.client.particle.advance.data.shape.Circle;
import com.quadelia.rosmontislib.client.particle.advance.data.shape.IShape;
import com.quadelia.rosmontislib.client.particle.advance.data.shape.Sphere;
import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DemonFXTest {
    /**
     * Matches the Vector3f(3, 65, -7) that emit requires every new system's position to equal.
     */
    private static final Vec3 POS = new Vec3(3, 65, -7);
    private MinecraftServer server;
    private ClientLevel level;

    @BeforeEach
    void boot(@TempDir Path gameDir) {
        server = Main.boot(gameDir);
        level = Minecraft.m_91087_().f_91073_;
    }

    /** The systems the call adds to the client level, each checked to stand at POS. */
    private List<RLParticle> emit(Runnable fx) {
        // Every particle not in the snapshot is cast to RLParticle, so an effect that adds any
        // other kind of particle throws and fails the test.
        List<Particle> before = level.allParticles();
        fx.run();
        List<RLParticle> added = new ArrayList<>();
        for (Particle particle : level.allParticles()) {
            if (!before.contains(particle)) {
                RLParticle system = (RLParticle) particle;
                assertEquals(new Vector3f(3, 65, -7), system.transform.position());
                added.add(system);
            }
        }
        return added;
    }

    private static double number(NumberFunction function) {
        // Only Constant values can be read; any other NumberFunction makes the cast throw.
        return ((Constant) function).getNumber();
    }

    /** Duration, bursts (count x cycles), shape and material of each system, with its trail material if any. */
    private static String describe(List<RLParticle> systems) {
        // Example entry: "100 20x1 Sphere0.5 none trail full_circle.png" is duration 100, one
        // burst of count 20 over 1 cycle, a Sphere of radius 0.5, a texture material with no
        // texture, and a trail using full_circle.png. Bursts are joined with "+" and systems with
        // ", ".
        return systems.stream().map(system -> system.config.getDuration() + " "
                + system.config.getEmission().getBursts().stream().map(DemonFXTest::burst).collect(Collectors.joining("+")) + " "
                + shape(system.config.getShape().getShape()) + " " + material(system.config.getMaterial().getMaterial())
                + (system.config.trails.isOpen() ? " trail " + material(system.config.trails.config.getMaterial().getMaterial()) : ""))
                .collect(Collectors.joining(", "));
    }

    private static String burst(EmissionSetting.Burst burst) {
        // The count is cast to int, so a constant of 125.0 prints as 125.
        return (int) number(burst.getCount()) + "x" + burst.getCycles();
    }

    private static String shape(IShape shape) {
        String name = shape.getClass().getSimpleName();
        // Only Sphere and Circle get their radius appended; shapes such as Dot or Cone print just
        // their simple class name.
        return shape instanceof Sphere sphere ? name + sphere.getRadius() : shape instanceof Circle circle ? name + circle.getRadius() : name;
    }

    /** The material's class, or a texture material's texture file, which must be among the mod's assets. */
    private static String material(ShaderInstanceMaterial material) {
        if (!(material instanceof TextureMaterial texture)) {
            return material.getClass().getSimpleName();
        }
        if (texture.getTexture() == null) {
            return "none";
        }
        // The open-and-read check applies only when m_135827_ equals MOD_ID; an IOException is
        // rethrown as an AssertionError so the test fails.
        if (texture.getTexture().m_135827_().equals(TorchesBecomeSunlight.MOD_ID)) {
            try (InputStream in = Minecraft.m_91087_().m_91098_().open(texture.getTexture())) {
                assertTrue(in.read() >= 0);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        String path = texture.getTexture().m_135815_();
        // Keeps the text after the last slash, so
        // textures/particle/entity/shattered/tx_noise_19.png gives tx_noise_19.png; with no slash,
        // -1 + 1 = 0 keeps the whole path.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static float[] widths(List<RLParticle> systems) {
        float[] widths = new float[systems.size()];
        for (int i = 0; i < widths.length; i++) {
            // Reads the x part of each system's start size, which must be a Constant.
            widths[i] = (float) number(systems.get(i).config.getStartSize().x);
        }
        return widths;
    }

    @Test
    void beamsStackTheirPillarLayersAndEndWithTheirDuration() {
        List<RLParticle> bigBeam = emit(() -> DemonCommonFX.crazelyseonBigBeam(level, POS));
        assertEquals("100 1x1 Dot WindBeamMaterial, 100 1x1 Dot pixel.png, 100 1x1 Dot pixel.png, 100 1x1 Dot WindBeamMaterial", describe(bigBeam));
        assertArrayEquals(new float[] {8, 8, 2, 3}, widths(bigBeam));
        assertEquals(2000, number(bigBeam.get(0).config.getStartSize().y));

        List<RLParticle> guiDaoPao = emit(() -> DemonPlayerFX.guiDaoPao(level, POS, 30, 45));
        assertEquals("100 1x1 Dot WindBeamMaterial, 100 1x1 Dot pixel.png, 100 1x1 Dot pixel.png", describe(guiDaoPao));
        assertArrayEquals(new float[] {0.16f, 0.15f, 0.1f}, widths(guiDaoPao));

        // The 4 beam systems plus the 3 guiDaoPao systems, all of duration 100, are still present
        // after 99 ticks; one more tick removes all 7.
        tick(server, 99);
        assertEquals(7, level.allParticles().size());
        Main.tick(server);
        assertTrue(level.allParticles().isEmpty());
    }

    @Test
    void fallenSnowEffectsEmitTheirBurstsFromTheirShapes() {
        assertEquals("100 20x1 Sphere0.5 none trail full_circle.png, 100 50x1 Sphere0.5 none trail full_circle.png, "
                + "100 10x3 Sphere0.5 glow.png, 100 10x3 Sphere0.5 glow.png", describe(emit(() -> DemonCommonFX.fallenSnowSummon(level, POS))));
        assertEquals("100 1x1 Dot full_circle.png, 100 1x1 Dot circle.png, 10 20x1 Sphere0.1 none trail full_circle.png, "
                + "100 80x1 Circle0.5 smoke.png, 100 20x1 Sphere0.1 full_circle.png", describe(emit(() -> DemonCommonFX.fallenSnowIceBoom(level, POS))));
    }

    @Test
    void boomsAndShockWavesAreScaledAsTheyAreEmitted() {
        List<RLParticle> boom = emit(() -> DemonCommonFX.demonProjectileBoom(level, POS, 2));
        assertEquals("100 125x1 Sphere0.1 circle.png, 100 13x3 Sphere0.1 glow.png trail full_circle.png, "
                + "100 13x2 Sphere0.1 glow.png trail full_circle.png", describe(boom));
        boom.forEach(system -> assertEquals(new Vector3f(2), system.transform.localScale()));

        List<RLParticle> shockWave = emit(() -> ShatteredChampionFX.ShockWave(level, POS, 3));
        assertEquals("20 1x1 Dot tx_burst.png, 100 20x1 Circle1.6 pixel1.png trail big_circle.png, 100 10x1 Cone smoke.png, "
                + "100 50x1 Circle0.1 smoke.png", describe(shockWave));
        // With a scale of 3, the first shock-wave system gets 3, 2, 3 while the fourth gets 3 on
        // every axis.
        assertEquals(new Vector3f(3, 2, 3), shockWave.get(0).transform.localScale());
        assertEquals(new Vector3f(3), shockWave.get(3).transform.localScale());

        List<RLParticle> demonShockWave = emit(() -> ShatteredChampionFX.DemonShockWave(level, POS, 1.5f));
        assertEquals("17 1x1 Dot CustomShaderMaterial, 100 1x3 Dot ros_ring.png", describe(demonShockWave));
        assertEquals(new Vector3f(1.5f), demonShockWave.get(1).transform.localScale());
        CustomShaderMaterial material = (CustomShaderMaterial) demonShockWave.get(0).config.getMaterial().getMaterial();
        assertEquals(Map.of("Sampler0", TorchesBecomeSunlight.modId("textures/particle/entity/shattered/tx_noise_19.png"),
                "Sampler1", TorchesBecomeSunlight.modId("textures/particle/entity/shattered/tx_noise_21.png")), material.getSamples());
        assertEquals(1, material.getCurves().size());
        // The shader uniforms Color and Param3 are read only after one server tick.
        Main.tick(server);
        float[] color = material.getShader().m_173356_("Color").getFloatBuffer().array();
        assertArrayEquals(new float[] {0xDF / 255f, 0, 0, 1}, color);
        assertEquals(1.3f, material.getShader().m_173356_("Param3").getFloatBuffer().get(0));

        // DemonBoom gives two systems, each with one burst of count 1 repeated over 2 cycles.
        assertEquals("100 1x2 Dot tx_ring_01.png, 100 1x2 Dot tx_ring_01.png", describe(emit(() -> ShatteredChampionFX.DemonBoom(level, POS))));
    }
}
