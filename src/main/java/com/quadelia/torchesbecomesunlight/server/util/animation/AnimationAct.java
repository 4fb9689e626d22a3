package com.quadelia.torchesbecomesunlight.server.util.animation;

import software.bernie.geckolib.core.animation.Animation;

/**
 * One act an animated entity plays: a GeckoLib animation id and how many ticks it lasts. Subclasses
 * hook start (when the act is set, on both sides), tickUpdate (each tick while it plays, with the
 * entity's animation tick counting from 1) and stop (when it runs out of length).
 */
public class AnimationAct<T> {
    private final String animationId;
    private final int duration;
    private final int priority;
    private final Animation.LoopType loopType;

    public AnimationAct(String animationId, int duration) {
        this(Animation.LoopType.PLAY_ONCE, animationId, duration, 0);
    }

    public AnimationAct(String animationId, int duration, int priority) {
        this(Animation.LoopType.PLAY_ONCE, animationId, duration, priority);
    }

    public AnimationAct(Animation.LoopType loopType, String animationId, int duration) {
        this(loopType, animationId, duration, 0);
    }

    private AnimationAct(Animation.LoopType loopType, String animationId, int duration, int priority) {
        this.loopType = loopType;
        this.animationId = animationId;
        this.duration = duration;
        this.priority = priority;
    }

    public void start(T entity) {
    }

    public void tickUpdate(T entity) {
    }

    public void stop(T entity) {
    }

    public String getRawAnimationid() {
        return animationId;
    }

    public int getDuration() {
        return duration;
    }

    public Animation.LoopType getLoopType() {
        return loopType;
    }
}
