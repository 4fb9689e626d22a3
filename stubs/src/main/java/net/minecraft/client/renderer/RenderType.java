// Stand-in for Minecraft's RenderType (not the real class): a named way of drawing with a texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final String name;
    private final ResourceLocation texture;

    private RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    /**
     * Makes a new instance each call, unlike Minecraft, which caches one per texture.
     */
    public static RenderType m_110458_(ResourceLocation texture) { // entityCutoutNoCull
        return new RenderType("entity_cutout_no_cull", texture);
    }

    public static RenderType m_110473_(ResourceLocation texture) { // entityTranslucent
        return new RenderType("entity_translucent", texture);
    }

    @Override
    public boolean equals(Object o) { return o instanceof RenderType r && r.name.equals(name) && r.texture.equals(texture); }

    @Override
    public int hashCode() { return 31 * name.hashCode() + texture.hashCode(); }

    @Override
    public String toString() { return name + "[" + texture + "]"; }
}
