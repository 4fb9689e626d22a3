// Stand-in for GeckoLib's AnimatableManager (not the real class): an instance's controllers, run once a frame.
package software.bernie.geckolib.core.animation;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();

    private double firstTickTime = -1;

    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar(this));
    }

    public Map<String, AnimationController<T>> getAnimationControllers() { return controllers; }

    /** The tick of the first frame handled, or -1 before it. */
    public double getFirstTickTime() { return firstTickTime; }

    public void startedAt(double tick) { firstTickTime = tick; }

    /** One frame: an entity counts as moving when it went more than 0.015 blocks sideways since the last tick. */
    @SuppressWarnings("unchecked")
    public void handleFrame(GeoAnimatable animatable) {
        boolean moving = animatable instanceof Entity e
                && Math.hypot(e.m_20185_() - e.f_19854_, e.m_20189_() - e.f_19856_) > 0.015;
        for (AnimationController<T> controller : controllers.values()) {
            controller.process(new AnimationState<>((T) animatable, moving));
        }
    }

    public static class ControllerRegistrar {
        private final AnimatableManager<?> manager;

        ControllerRegistrar(AnimatableManager<?> manager) {
            this.manager = manager;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public ControllerRegistrar add(AnimationController<?>... controllers) {
            for (AnimationController<?> controller : controllers) {
                ((Map) manager.controllers).put(controller.getName(), controller);
            }
            return this;
        }
    }
}
