// Stand-in for GeckoLib's BakedGeoModel (not the real record): a model's top-level bones, as baked from its geometry file.
package software.bernie.geckolib.cache.object;

import java.util.List;

public record BakedGeoModel(List<GeoBone> topLevelBones) {
}
