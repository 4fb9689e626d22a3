/*
 * Boots a game host and draws one particle with each of two materials whose shader location points
 * at a resource that does not exist, then checks the outcome after a tick. Both materials report a
 * compile error, the wind beam hands back BloomEffect's particle shader in place of its own, no
 * texture is bound to slot 0, and both particles remain in the level. Pointing the wind beam at
 * its real shader then lets the next tick build it and set its WindSpeed uniform from the value
 * given to its constructor.
 */
package com.quadelia.torchesbecomesunlight.compat.rosmontis.material;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.systems.RenderSystem;
import com.quadelia.rosmontislib.client.particle.advance.base.particle.RLParticle;
import com.quadelia.rosmontislib.client.particle.advance.data.material.ShaderInstanceMaterial;
import com.quadelia.rosmontislib.client.particle.advance.effect.BlockEffect;
import com.quadelia.rosmontislib.client.postprocessing.BloomEffect;
import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Its own test class, so no shader of these materials was built earlier in the process. */
class ShaderFallbackTest {
    @Test
    void withItsShaderMissingAMaterialFallsBackToTheParticleShaderAndSetsNothing(@TempDir Path gameDir) {
        MinecraftServer server = Main.boot(gameDir);
        WindBeamMaterial windBeam = new WindBeamMaterial(DissolveShaderMaterial.dissolve, 2, 3);
        windBeam.shader = TorchesBecomeSunlight.modId("missing");
        DissolveShaderMaterial dissolve = new DissolveShaderMaterial(DissolveShaderMaterial.dissolve, 20);
        dissolve.shader = TorchesBecomeSunlight.modId("missing");
        // Each material gets its own particle emitted at the origin of the client level, so two
        // particles are expected once the tick has run.
        for (ShaderInstanceMaterial material : List.of(windBeam, dissolve)) {
            RLParticle particle = new RLParticle(Minecraft.m_91087_().f_91073_);
            particle.config.material.setMaterial(material);
            particle.emmit(new BlockEffect(Minecraft.m_91087_().f_91073_, Vec3.f_82478_));
        }
        // This tick runs the frame in which both materials first try to build their shaders.
        Main.tick(server);

        assertSame(BloomEffect.getParticleShader(), windBeam.getShader());
        assertTrue(windBeam.isCompiledError());
        assertTrue(dissolve.isCompiledError());
        // Slot 0 stays unset, showing that neither failed material bound its textures.
        assertNull(RenderSystem.getShaderTextureLocation(0));
        assertEquals(2, Minecraft.m_91087_().f_91073_.allParticles().size());

        // The wind beam keeps no failed build, so it loads its shader once the location is right.
        windBeam.shader = TorchesBecomeSunlight.modId("wind_beam");
        Main.tick(server);
        assertFalse(windBeam.isCompiledError());
        // 3 is the last constructor argument given to the wind beam above, read back from its
        // now-loaded shader.
        assertEquals(3, windBeam.getShader().m_173356_("WindSpeed").getFloatBuffer().get(0));
    }
}
