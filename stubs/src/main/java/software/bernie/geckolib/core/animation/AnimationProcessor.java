// Stand-in for GeckoLib's AnimationProcessor (not the real class): the bones of the model being animated, by name.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class AnimationProcessor<T extends GeoAnimatable> {
    private final Map<String, GeoBone> bones = new HashMap<>();

    /** The model's bones become the ones looked up by name. */
    public void setActiveModel(BakedGeoModel model) {
        bones.clear();
        addBones(model.topLevelBones());
    }

    private void addBones(List<GeoBone> list) {
        for (GeoBone bone : list) {
            bones.put(bone.getName(), bone);
            addBones(bone.getChildBones());
        }
    }

    /** The bone of that name in the active model, or null. */
    public CoreGeoBone getBone(String boneName) {
        return bones.get(boneName);
    }
}
