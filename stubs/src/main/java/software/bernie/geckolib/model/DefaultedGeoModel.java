// Stand-in for GeckoLib's DefaultedGeoModel (not the real class): a model whose files follow from one id and its kind.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public abstract class DefaultedGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final ResourceLocation model;
    private final ResourceLocation texture;
    private final ResourceLocation animation;

    /** For id ns:x of kind k: geo/k/x.geo.json, textures/k/x.png and animations/k/x.animation.json of ns. */
    protected DefaultedGeoModel(ResourceLocation assetSubpath, String subtype) {
        String ns = assetSubpath.m_135827_();
        String path = assetSubpath.m_135815_();
        this.model = new ResourceLocation(ns, "geo/" + subtype + "/" + path + ".geo.json");
        this.texture = new ResourceLocation(ns, "textures/" + subtype + "/" + path + ".png");
        this.animation = new ResourceLocation(ns, "animations/" + subtype + "/" + path + ".animation.json");
    }

    @Override
    public ResourceLocation getModelResource(T animatable) { return model; }

    @Override
    public ResourceLocation getTextureResource(T animatable) { return texture; }

    @Override
    public ResourceLocation getAnimationResource(T animatable) { return animation; }
}
