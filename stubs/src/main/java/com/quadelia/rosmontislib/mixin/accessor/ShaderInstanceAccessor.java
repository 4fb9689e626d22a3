// Stand-in for rosmontislib's ShaderInstanceAccessor mixin (not the real interface): exposes a shader's uniforms by name.
package com.quadelia.rosmontislib.mixin.accessor;

import com.mojang.blaze3d.shaders.Uniform;
import java.util.Map;
import net.minecraft.client.renderer.ShaderInstance;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Applied by the host at launch through the library's mixin config, rosmontislib.mixins.json. */
@Mixin(ShaderInstance.class)
public interface ShaderInstanceAccessor {
    @Accessor("f_173333_")
    Map<String, Uniform> getUniformMap();
}
