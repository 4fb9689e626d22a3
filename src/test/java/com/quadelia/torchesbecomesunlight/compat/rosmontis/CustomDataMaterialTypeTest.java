/*
 * Checks that a CustomDataMaterialType records float uniforms, samplers, curves and gradients as
 * they are added, and copies them onto a material only when setUniformTag is called. The material
 * from create starts with no floats. After setUniformTag, each stored value appears under its
 * name, and a later add under the same name replaces the earlier one whatever its arity.
 */
package com.quadelia.torchesbecomesunlight.compat.rosmontis;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelia.rosmontislib.client.particle.advance.data.material.CustomShaderMaterial;
import com.quadelia.rosmontislib.client.particle.advance.data.number.curve.Curve;
import com.quadelia.rosmontislib.client.utils.GradientColor;
import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

class CustomDataMaterialTypeTest {
    @Test
    void setUniformTagAppliesTheStoredFloatsByArityAndTheSamplesCurvesAndGradients() {
        CustomDataMaterialType type = new CustomDataMaterialType(() -> new CustomShaderMaterial(TorchesBecomeSunlight.modId("fog_crow_trail")));
        ResourceLocation noise = TorchesBecomeSunlight.modId("textures/particle/noise/noise_2.png");
        Curve curve = new Curve(0, 1, 0, 1, 0, "lifetime", "curve");
        GradientColor gradient = new GradientColor(new int[] {-1, 0});
        type.addFloat1("One", 1);
        type.addFloat2("Two", 1, 2);
        type.addFloat3("Three", 1, 2, 3);
        type.addFloat4("Four", 1, 2, 3, 4);
        // Re-adding "Three" with one float replaces the three-float entry, so the map ends with
        // four names and "Three" holds just {9}.
        type.addFloat1("Three", 9);
        type.addSample("Sampler0", noise);
        type.addCurve(curve);
        type.addGradient(gradient);

        CustomShaderMaterial material = type.create();
        // create alone copies no floats onto the material; they only arrive through the
        // setUniformTag call below.
        assertTrue(material.getFloats().isEmpty());
        type.setUniformTag(material);

        Map<String, float[]> floats = material.getFloats();
        assertEquals(4, floats.size());
        assertArrayEquals(new float[] {1}, floats.get("One"));
        assertArrayEquals(new float[] {1, 2}, floats.get("Two"));
        assertArrayEquals(new float[] {9}, floats.get("Three"));
        assertArrayEquals(new float[] {1, 2, 3, 4}, floats.get("Four"));
        // Samplers, curves and gradients come across as given, keyed by sampler name or kept in
        // add order.
        assertEquals(Map.of("Sampler0", noise), material.getSamples());
        assertEquals(List.of(curve), material.getCurves());
        assertEquals(List.of(gradient), material.getGradients());
    }
}
