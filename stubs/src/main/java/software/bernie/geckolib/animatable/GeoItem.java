// Stand-in for GeckoLib's GeoItem (not the real interface).
package software.bernie.geckolib.animatable;

import net.minecraft.client.Minecraft;

public interface GeoItem extends SingletonGeoAnimatable {
    /** The animation clock: the client's ticks, counted by its player. */
    default double getTick(Object itemStack) { return Minecraft.m_91087_().f_91074_.f_19797_; }
}
