// Stand-in for rosmontislib's ShaderInstanceAccessor mixin (not the real interface): exposes a shader's uniforms by name.
package com.quadelia.rosmontislib.mixin.accessor;

import com.mojang.blaze3d.shaders.Uniform;
import java.util.Map;

public interface ShaderInstanceAccessor {
    Map<String, Uniform> getUniformMap();
}
