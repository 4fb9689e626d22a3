/*
 * Draws particle systems with each of the package's shader materials on a freshly booted host,
 * then reads back the uniforms and texture slots the material set. draw attaches a material to a
 * new particle, emits it at the origin and advances the host. uniform reads the named uniform's
 * float buffer from the material's loaded shader, so it must run after draw. Static materials are
 * checked against their constructor values, and animated ones against the progress derived from
 * the system's age after ten ticks.
 */
package com.quadelia.torchesbecomesunlight.compat.rosmontis.material;

import static com.quadelia.torchesbecomesunlight.HostSteps.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.mojang.blaze3d.systems.RenderSystem;
import com.quadelia.rosmontislib.client.particle.advance.base.particle.RLParticle;
import com.quadelia.rosmontislib.client.particle.advance.data.material.ShaderInstanceMaterial;
import com.quadelia.rosmontislib.client.particle.advance.effect.BlockEffect;
import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector4f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ShaderMaterialTest {
    private static final ResourceLocation TEXTURE = TorchesBecomeSunlight.modId("textures/particle/circle.png");
    private static final ResourceLocation NOISE = TorchesBecomeSunlight.modId("textures/particle/noise/noise_2.png");
    private MinecraftServer server;

    @BeforeEach
    void boot(@TempDir Path gameDir) {
        // Each test gets a new host in its own temporary game directory, so shaders and bound
        // textures from one test do not reach the next.
        server = Main.boot(gameDir);
    }

    /** Emits a 100-tick system drawn with the material and runs the given ticks; each tick ends with a frame. */
    private void draw(ShaderInstanceMaterial material, int ticks) {
        RLParticle particle = new RLParticle(Minecraft.m_91087_().f_91073_);
        particle.config.material.setMaterial(material);
        particle.emmit(new BlockEffect(Minecraft.m_91087_().f_91073_, Vec3.f_82478_));
        tick(server, ticks);
    }

    private static float[] uniform(ShaderInstanceMaterial material, String name) {
        // Returns the uniform's whole backing array; callers index it, e.g. [1] for the green part
        // of OverlayColor.
        return material.getShader().m_173356_(name).getFloatBuffer().array();
    }

    @Test
    void eachMaterialLoadsItsShaderAndSetsItsUniformsFromItsOwnValues() {
        WindBeamMaterial windBeam = new WindBeamMaterial(NOISE, 2, 3);
        draw(windBeam, 1);
        assertFalse(windBeam.isCompiledError());
        assertEquals(2, uniform(windBeam, "WidthScale")[0]);
        assertEquals(3, uniform(windBeam, "WindSpeed")[0]);
        // The wind beam binds its noise texture to slot 0.
        assertEquals(NOISE, RenderSystem.getShaderTextureLocation(0));

        CircleShaderMaterial circle = new CircleShaderMaterial(0.25f, 0.75f);
        draw(circle, 1);
        assertEquals(0.25f, uniform(circle, "DiscardThreshold")[0]);
        assertEquals(0.75f, uniform(circle, "Radius")[0]);

        SectorShaderMaterial sector = new SectorShaderMaterial(1.25f);
        draw(sector, 1);
        // The sector writes its single constructor value into the uniform named radiu.
        assertEquals(1.25f, uniform(sector, "radiu")[0]);

        // BaseColor is given red 0.5 and OverlayColor green 0.5, so each is checked at that
        // component's index.
        DemonTrailMaterial trail = new DemonTrailMaterial(TEXTURE, NOISE, new Vector4f(0.5f, 0, 0, 1), new Vector4f(0, 0.5f, 0, 1));
        draw(trail, 1);
        assertEquals(0.5f, uniform(trail, "BaseColor")[0]);
        assertEquals(0.5f, uniform(trail, "OverlayColor")[1]);
        // The trail binds its main texture to slot 0 and its noise to slot 1.
        assertEquals(TEXTURE, RenderSystem.getShaderTextureLocation(0));
        assertEquals(NOISE, RenderSystem.getShaderTextureLocation(1));
    }

    @Test
    void animatedMaterialsTakeTheirProgressFromTheSystemsAge() {
        // After 10 of 100 ticks, (t + age) / len = (0.1 + 10) / 20.
        DissolveShaderMaterial dissolve = new DissolveShaderMaterial(TEXTURE, 20);
        // 10.1 / 20 = 0.505, with 20 the length passed to each animated constructor; the fade and
        // XingMen materials below must give the same value.
        draw(dissolve, 10);
        assertEquals(0.505f, uniform(dissolve, "animation")[0], 1e-6);
        assertEquals(TEXTURE, RenderSystem.getShaderTextureLocation(0));
        // The dissolve binds the given texture to slot 0 and its own dissolve texture to slot 1.
        assertEquals(DissolveShaderMaterial.dissolve, RenderSystem.getShaderTextureLocation(1));

        FadeShaderMaterial fade = new FadeShaderMaterial(NOISE, 20);
        draw(fade, 10);
        assertEquals(0.505f, uniform(fade, "animation")[0], 1e-6);
        assertEquals(NOISE, RenderSystem.getShaderTextureLocation(0));

        // XingMen takes only the length, yet its progress follows the same formula.
        XingMenMaterial xingMen = new XingMenMaterial(20);
        draw(xingMen, 10);
        assertEquals(0.505f, uniform(xingMen, "animation")[0], 1e-6);

        // The sword fire's animation is t alone, at the frame's partial tick: 10 / 100.
        SwordFireShaderMaterial swordFire = new SwordFireShaderMaterial(1);
        draw(swordFire, 10);
        // Here nothing divides by a length: 10 ticks of 100 give 0.1.
        assertEquals(0.1f, uniform(swordFire, "animation")[0], 1e-6);
        assertEquals(1, uniform(swordFire, "face")[0]);
        // The sword fire binds its own texture field to slot 0 rather than one passed in.
        assertEquals(swordFire.texture, RenderSystem.getShaderTextureLocation(0));
    }
}
