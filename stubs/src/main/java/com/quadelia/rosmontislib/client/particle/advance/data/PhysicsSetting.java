// Stand-in for rosmontislib's physics setting (not the real class): collision, friction, gravity and bouncing, as given.
package com.quadelia.rosmontislib.client.particle.advance.data;

import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;

public class PhysicsSetting extends ToggleGroup {
    private boolean hasCollision = true;
    private boolean removedWhenCollided;
    private NumberFunction friction = NumberFunction.constant(0.98);
    private NumberFunction gravity = NumberFunction.constant(0);
    private NumberFunction bounceChance = NumberFunction.constant(1);
    private NumberFunction bounceRate = NumberFunction.constant(1);
    private NumberFunction bounceSpreadRate = NumberFunction.constant(0);

    public void setHasCollision(boolean hasCollision) {
        this.hasCollision = hasCollision;
    }

    public void setRemovedWhenCollided(boolean removedWhenCollided) {
        this.removedWhenCollided = removedWhenCollided;
    }

    public void setFriction(NumberFunction friction) {
        this.friction = friction;
    }

    public void setGravity(NumberFunction gravity) {
        this.gravity = gravity;
    }

    public void setBounceChance(NumberFunction bounceChance) {
        this.bounceChance = bounceChance;
    }

    public void setBounceRate(NumberFunction bounceRate) {
        this.bounceRate = bounceRate;
    }

    public void setBounceSpreadRate(NumberFunction bounceSpreadRate) {
        this.bounceSpreadRate = bounceSpreadRate;
    }
}
