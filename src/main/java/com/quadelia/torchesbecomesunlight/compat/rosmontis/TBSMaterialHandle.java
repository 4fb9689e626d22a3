package com.quadelia.torchesbecomesunlight.compat.rosmontis;

import com.quadelia.rosmontislib.client.particle.advance.data.material.CustomShaderMaterial;
import com.quadelia.rosmontislib.client.particle.advance.data.material.MaterialHandle;
import com.quadelia.rosmontislib.client.particle.advance.data.material.TextureMaterial;
import com.quadelia.rosmontislib.client.particle.advance.data.number.curve.Curve;
import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.compat.rosmontis.material.DemonTrailMaterial;
import com.quadelia.torchesbecomesunlight.compat.rosmontis.material.SwordFireShaderMaterial;
import com.quadelia.torchesbecomesunlight.compat.rosmontis.material.WindBeamMaterial;

import net.minecraft.resources.ResourceLocation;

import org.joml.Vector4f;

/**
 * The mod's particle materials. Each is a MaterialHandle whose create() gives a new material, as
 * with the library's own MaterialHandle.VOID.create().
 */
public class TBSMaterialHandle {
    public static final MaterialHandle BIG_CIRCLE = getTexture(TorchesBecomeSunlight.modId("textures/particle/big_circle.png"));
    public static final MaterialHandle ROS_RING = getTexture(TorchesBecomeSunlight.modId("textures/particle/ros_ring.png"));
    public static final MaterialHandle PIXEL = getTexture(TorchesBecomeSunlight.modId("textures/particle/pixel.png"));

    public static final ResourceLocation SHATTERED_SHOCK_WAVE_SHADER = TorchesBecomeSunlight.modId("shattered_shock_wave");
    public static final ResourceLocation FOG_CROW_TRAIL_SHADER = TorchesBecomeSunlight.modId("fog_crow_trail");

    /** Draws the texture with the library's particle shader. */
    public static MaterialHandle getTexture(ResourceLocation texture) {
        return new MaterialHandle(() -> new TextureMaterial(texture));
    }

    public static MaterialHandle getWindBeam(ResourceLocation noiseTexture, float widthScale, float windSpeed) {
        return new MaterialHandle(() -> new WindBeamMaterial(noiseTexture, widthScale, windSpeed));
    }

    /** With the material's default base and overlay colours. */
    public static MaterialHandle getDemonTrail(ResourceLocation baseTexture, ResourceLocation noiseTexture) {
        return new MaterialHandle(() -> new DemonTrailMaterial(baseTexture, noiseTexture));
    }

    public static MaterialHandle getDemonTrail(ResourceLocation baseTexture, ResourceLocation noiseTexture, Vector4f baseColor, Vector4f overlayColor) {
        return new MaterialHandle(() -> new DemonTrailMaterial(baseTexture, noiseTexture, baseColor, overlayColor));
    }

    public static MaterialHandle getSwordFire(float face) {
        return new MaterialHandle(() -> new SwordFireShaderMaterial(face));
    }

    /**
     * The shattered_shock_wave shader with both textures (Sampler0, Sampler1), the ARGB colour as
     * RGBA in 0 to 1 (Color), the five numbers in order (Param0 to Param4) and the curve.
     */
    public static MaterialHandle getShatteredShockWave(ResourceLocation texture0, ResourceLocation texture1, int color,
            float param0, float param1, float param2, float param3, float param4, Curve curve) {
        CustomDataMaterialType type = new CustomDataMaterialType(() -> new CustomShaderMaterial(SHATTERED_SHOCK_WAVE_SHADER));
        type.addSample("Sampler0", texture0);
        type.addSample("Sampler1", texture1);
        type.addFloat4("Color", (color >> 16 & 0xFF) / 255f, (color >> 8 & 0xFF) / 255f, (color & 0xFF) / 255f, (color >>> 24) / 255f);
        type.addFloat1("Param0", param0);
        type.addFloat1("Param1", param1);
        type.addFloat1("Param2", param2);
        type.addFloat1("Param3", param3);
        type.addFloat1("Param4", param4);
        type.addCurve(curve);
        return withData(type);
    }

    /**
     * The fog_crow_trail shader with both textures (Sampler0, Sampler1), the number (Param0), the
     * trail length (Length) and the curve.
     */
    public static MaterialHandle getFogCrowTrail(ResourceLocation texture0, ResourceLocation texture1, float param0, float length, Curve curve) {
        CustomDataMaterialType type = new CustomDataMaterialType(() -> new CustomShaderMaterial(FOG_CROW_TRAIL_SHADER));
        type.addSample("Sampler0", texture0);
        type.addSample("Sampler1", texture1);
        type.addFloat1("Param0", param0);
        type.addFloat1("Length", length);
        type.addCurve(curve);
        return withData(type);
    }

    /** Each material it creates comes from the type's create() with the type's data applied. */
    private static MaterialHandle withData(CustomDataMaterialType type) {
        return new MaterialHandle(() -> {
            CustomShaderMaterial material = type.create();
            type.setUniformTag(material);
            return material;
        });
    }
}
