/*
 * Contract for entities with a current AnimationAct, a tick counter and an ordered animation
 * array; NO_ANIMATION is a shared placeholder.
 */
package com.quadelia.torchesbecomesunlight.server.util.animation;

public interface IAnimatedEntity {

    AnimationAct NO_ANIMATION = new AnimationAct("null", 0, 0);

    int getAnimationTick();

    void setAnimationTick(int tick);

    AnimationAct getAnimation();

    void setAnimation(AnimationAct animation);

    AnimationAct[] getAnimations();

}
