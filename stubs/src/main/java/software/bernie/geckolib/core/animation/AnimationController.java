// Stand-in for GeckoLib's AnimationController (not the real class): asks its handler each frame and keeps the animation it set.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    private int transitionLength;
    private double animationSpeed = 1;
    private RawAnimation currentRawAnimation;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = animationHandler;
    }

    public String getName() { return name; }

    public RawAnimation getCurrentRawAnimation() { return currentRawAnimation; }

    public void setAnimation(RawAnimation animation) { currentRawAnimation = animation; }

    /** Starts over: the handler sets the animation anew on the next frame. */
    public void forceAnimationReset() { currentRawAnimation = null; }

    public void setAnimationSpeed(double speed) { animationSpeed = speed; }

    public double getAnimationSpeed() { return animationSpeed; }

    public AnimationController<T> transitionLength(int ticks) {
        transitionLength = ticks;
        return this;
    }

    public int getTransitionLength() { return transitionLength; }

    /**
     * No keyframes are played here: the speed and transition length are stored but never read,
     * whereas GeckoLib's controller uses them to time and blend the bones.
     */
    public void process(AnimationState<T> state) {
        state.withController(this);
        if (stateHandler.handle(state) == PlayState.STOP) {
            currentRawAnimation = null;
        }
    }
}
