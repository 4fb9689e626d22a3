/*
 * Moves an FX object each frame to whatever position the supplier returns, plus the inherited
 * offset. The living entity does not place the object and only decides its lifetime: the object is
 * removed on the first tick where the entity is null or m_6084_() is false.
 */
package com.quadelia.torchesbecomesunlight.compat.rosmontis;

import com.quadelia.rosmontislib.client.particle.advance.base.IFXObject;
import com.quadelia.rosmontislib.client.particle.advance.effect.FXEffect;

import java.util.function.Supplier;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class SupplierVec3Effect extends FXEffect {
    private final LivingEntity living;
    private final Supplier<Vec3> positionSupplier;
    private boolean forceDeath;

    public SupplierVec3Effect(Level level, LivingEntity living, Supplier<Vec3> positionSupplier) {
        super(level);
        this.living = living;
        this.positionSupplier = positionSupplier;
    }

    @Override
    public void updateFXObjectFrame(IFXObject fxObject, float partialTicks) {
        if (living != null && living.m_6084_()) {
            // The supplier is called once per frame and only while the entity passes the check. It
            // must not return null, since the fields are read straight away.
            Vec3 position = positionSupplier.get();
            fxObject.updatePos(new Vector3f((float) (position.f_82479_ + offset.x), (float) (position.f_82480_ + offset.y), (float) (position.f_82481_ + offset.z)));
        }
    }

    @Override
    public void updateFXObjectTick(IFXObject fxObject) {
        super.updateFXObjectTick(fxObject);
        if (living == null || !living.m_6084_()) {
            fxObject.remove(forceDeath);
        }
    }

    @Override
    public void start() {

    }

    public void setForceDeath(boolean forceDeath) {
        this.forceDeath = forceDeath;
    }
}
