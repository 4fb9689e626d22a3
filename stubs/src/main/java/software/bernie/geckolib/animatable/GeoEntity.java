// Stand-in for GeckoLib's GeoEntity (not the real interface).
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
    /** The animation clock: the entity's tickCount. */
    default double getTick(Object entity) { return ((Entity) entity).f_19797_; }
}
