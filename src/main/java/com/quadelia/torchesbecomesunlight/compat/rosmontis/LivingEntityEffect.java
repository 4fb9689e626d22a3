/*
 * Keeps an FX object on an entity's m_20318_ position plus the inherited offset each frame and
 * turns it around the vertical axis to match the entity's m_146908_ value. On a tick where the
 * entity is null or m_6084_() is false, the object is removed.
 */
package com.quadelia.torchesbecomesunlight.compat.rosmontis;

import com.quadelia.rosmontislib.client.particle.advance.base.IFXObject;
import com.quadelia.rosmontislib.client.particle.advance.effect.FXEffect;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class LivingEntityEffect extends FXEffect {
    private final Entity living;
    private boolean forceDeath;

    public LivingEntityEffect(Level level, Entity living) {
        super(level);
        this.living = living;
    }

    @Override
    public void updateFXObjectFrame(IFXObject fxObject, float partialTicks) {
        // Inside this branch, a value of 90 from m_146908_ becomes a Y rotation of -90/180·π ≈
        // -1.571.
        if (living != null && living.m_6084_()) {
            Vec3 position = living.m_20318_(partialTicks);
            fxObject.updatePos(new Vector3f((float) (position.f_82479_ + offset.x), (float) (position.f_82480_ + offset.y), (float) (position.f_82481_ + offset.z)));
            // Yaw in degrees converted to radians, negated
            fxObject.updateRotation(new Vector3f(0, (float) (-living.m_146908_()/180*Math.PI), 0));
        }
    }

    @Override
    public void updateFXObjectTick(IFXObject fxObject) {
        if (living == null || !living.m_6084_()) {
            fxObject.remove(forceDeath);
        }
    }

    @Override
    public void start() {

    }

    /**
     * forceDeath defaults to false and is read only when the tick removes the object.
     */
    public void setForceDeath(boolean forceDeath) {
        this.forceDeath = forceDeath;
    }
}
