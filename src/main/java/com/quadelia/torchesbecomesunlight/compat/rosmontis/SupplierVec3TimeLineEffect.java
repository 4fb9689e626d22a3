/*
 * Slides an FX object along a straight line from startPos to endPos over lifeTime ticks, adding
 * the inherited offset, for as long as the living entity is non-null and m_6084_() is true. Ticks
 * advance age, and after lifeTime ticks the object rests at endPos. This class removes it only
 * when the entity check fails.
 */
package com.quadelia.torchesbecomesunlight.compat.rosmontis;

import com.quadelia.rosmontislib.client.particle.advance.base.IFXObject;
import com.quadelia.rosmontislib.client.particle.advance.effect.FXEffect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class SupplierVec3TimeLineEffect extends FXEffect {
    private final LivingEntity living;
    private final Vec3 startPos;
    private final Vec3 endPos;
    /**
     * Counts only ticks on which the entity passed the check.
     */
    private int age;
    private int lifeTime;
    private boolean forceDeath;

    public SupplierVec3TimeLineEffect(Level level, LivingEntity living, Vec3 startPos, Vec3 endPos, int lifeTime) {
        super(level);
        this.living = living;
        this.startPos = startPos;
        this.endPos = endPos;
        this.lifeTime = lifeTime;
    }

    @Override
    public void updateFXObjectFrame(IFXObject fxObject, float partialTicks) {
        if (living != null && living.m_6084_()) {
            // Linear interpolation from startPos to endPos over lifeTime, clamped at the end
            Vec3 position = startPos.m_82549_(endPos.m_82546_(startPos).m_82490_(Math.min(1, (age + partialTicks) / lifeTime)));
            fxObject.updatePos(new Vector3f((float) (position.f_82479_ + offset.x), (float) (position.f_82480_ + offset.y), (float) (position.f_82481_ + offset.z)));
        }
    }

    @Override
    public void updateFXObjectTick(IFXObject fxObject) {
        super.updateFXObjectTick(fxObject);
        if (living == null || !living.m_6084_()) {
            fxObject.remove(forceDeath);
        } else {
            age++;
        }
    }

    @Override
    public void start() {

    }

    public void setForceDeath(boolean forceDeath) {
        this.forceDeath = forceDeath;
    }
}
