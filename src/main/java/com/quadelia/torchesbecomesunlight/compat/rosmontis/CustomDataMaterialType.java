/*
 * Gathers shader inputs (float uniforms of one to four components, named texture samples, curves
 * and gradients) and copies them onto a CustomShaderMaterial obtained from a supplier. create()
 * only returns what the supplier gives, and the stored data reaches that material only when
 * setUniformTag is called on it afterwards. Floats and samples are keyed by id, so a later add
 * under the same id replaces the earlier one. Curves and gradients are appended and applied in the
 * order they were added.
 */
package com.quadelia.torchesbecomesunlight.compat.rosmontis;

import com.quadelia.rosmontislib.client.particle.advance.data.material.CustomShaderMaterial;
import com.quadelia.rosmontislib.client.particle.advance.data.number.curve.Curve;
import com.quadelia.rosmontislib.client.utils.GradientColor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class CustomDataMaterialType {
    /**
     * Each list holds one to four values and is set only by the addFloat methods. Its size picks
     * which addFloat call setUniformTag makes.
     */
    private final Map<String, List<Float>> floatsMaps = new HashMap<>();
    private final Map<String, ResourceLocation> samples = new HashMap<>();
    private final List<GradientColor> gradientColors = new ArrayList<>();
    private final List<Curve> curves = new ArrayList<>();
    private final Supplier<CustomShaderMaterial> supplier;

    public CustomDataMaterialType(Supplier<CustomShaderMaterial> constructor) {
        this.supplier = constructor;
    }

    public CustomShaderMaterial create() {
        return supplier.get();
    }

    public void setUniformTag(CustomShaderMaterial customShaderMaterial) {
        // Uniform arity is taken from the number of stored values
        for (Map.Entry<String, List<Float>> entry : this.floatsMaps.entrySet()) {
            List<Float> value = entry.getValue();
            String key = entry.getKey();
            if (value.size() == 1) {
                customShaderMaterial.addFloat1(key, value.get(0));
            } else if (value.size() == 2) {
                customShaderMaterial.addFloat2(key, value.get(0), value.get(1));
            } else if (value.size() == 3) {
                customShaderMaterial.addFloat3(key, value.get(0), value.get(1), value.get(2));
            } else if (value.size() == 4) {
                customShaderMaterial.addFloat4(key, value.get(0), value.get(1), value.get(2), value.get(3));
            }
        }

        // Both maps are HashMaps, so the order in which ids reach the material is not defined.
        // Only curves and gradients keep insertion order.
        for (Map.Entry<String, ResourceLocation> sampleEntry : this.samples.entrySet()) {
            customShaderMaterial.addSample(sampleEntry.getKey(), sampleEntry.getValue());
        }

        for (Curve curve : this.curves) {
            customShaderMaterial.addCurve(curve);
        }

        for (GradientColor gradientColor : this.gradientColors) {
            customShaderMaterial.addGradient(gradientColor);
        }

    }

    public void addSample(String id, ResourceLocation resourceLocation) {
        this.samples.put(id, resourceLocation);
    }

    /**
     * Replaces any earlier entry under id, whatever its size: addFloat3("tint", 1, 0, 0) followed
     * by addFloat1("tint", 0.5f) leaves only the single value 0.5.
     */
    public void addFloat1(String id, float value1) {
        List<Float> list = new ArrayList<>();
        list.add(value1);
        this.floatsMaps.put(id, list);
    }

    public void addFloat2(String id, float value1, float value2) {
        List<Float> list = new ArrayList<>();
        list.add(value1);
        list.add(value2);
        this.floatsMaps.put(id, list);
    }

    public void addFloat3(String id, float value1, float value2, float value3) {
        List<Float> list = new ArrayList<>();
        list.add(value1);
        list.add(value2);
        list.add(value3);
        this.floatsMaps.put(id, list);
    }

    public void addFloat4(String id, float value1, float value2, float value3, float value4) {
        List<Float> list = new ArrayList<>();
        list.add(value1);
        list.add(value2);
        list.add(value3);
        list.add(value4);
        this.floatsMaps.put(id, list);
    }

    /**
     * Appended without a duplicate check, so adding the same gradient twice makes setUniformTag
     * pass it twice.
     */
    public void addGradient(GradientColor gradientColor) {
        this.gradientColors.add(gradientColor);
    }

    public void addCurve(Curve curve) {
        this.curves.add(curve);
    }


}
