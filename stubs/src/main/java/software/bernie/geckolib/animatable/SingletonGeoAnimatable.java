// Stand-in for GeckoLib's SingletonGeoAnimatable (not the real interface): one animatable shared by many instances, such as an item.
package software.bernie.geckolib.animatable;

import java.util.HashSet;
import java.util.Set;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface SingletonGeoAnimatable extends GeoAnimatable {
    Set<SingletonGeoAnimatable> SYNCED_ANIMATABLES = new HashSet<>();

    /** Marks the animatable as one whose animations the server may start on clients. */
    static void registerSyncedAnimatable(GeoAnimatable animatable) {
        SYNCED_ANIMATABLES.add((SingletonGeoAnimatable) animatable);
    }
}
