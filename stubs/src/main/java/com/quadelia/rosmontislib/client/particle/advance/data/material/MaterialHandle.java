// Stand-in for rosmontislib's MaterialHandle (not the real class): a kind of material whose create() gives a new one.
package com.quadelia.rosmontislib.client.particle.advance.data.material;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class MaterialHandle {
    /** Binds no texture, so the particles are not seen. */
    public static final MaterialHandle VOID = new MaterialHandle(() -> new TextureMaterial(null));
    public static final MaterialHandle SMOKE = new MaterialHandle(() -> new TextureMaterial(new ResourceLocation("rosmontislib", "textures/particle/smoke.png")));
    public static final MaterialHandle RING = new MaterialHandle(() -> new TextureMaterial(new ResourceLocation("rosmontislib", "textures/particle/ring.png")));

    private final Supplier<? extends ShaderInstanceMaterial> factory;

    public MaterialHandle(Supplier<? extends ShaderInstanceMaterial> factory) {
        this.factory = factory;
    }

    public ShaderInstanceMaterial create() {
        return factory.get();
    }
}
