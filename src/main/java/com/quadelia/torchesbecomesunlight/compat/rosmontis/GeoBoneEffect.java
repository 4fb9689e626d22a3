/*
 * Keeps an FX object on a GeckoLib bone of a living entity. Each frame it computes the bone's
 * world position through MathUtils.getWorldPosFromModel, optionally scales it, adds the inherited
 * offset and moves the object there. On each tick where the entity is null or m_6084_() is false,
 * the object is removed, with forceDeath passed through.
 */
package com.quadelia.torchesbecomesunlight.compat.rosmontis;

import com.quadelia.rosmontislib.client.particle.advance.base.IFXObject;
import com.quadelia.rosmontislib.client.particle.advance.effect.FXEffect;
import com.quadelia.torchesbecomesunlight.server.util.MathUtils;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

import software.bernie.geckolib.cache.object.GeoBone;

public class GeoBoneEffect extends FXEffect {
    private final GeoBone geoBone;
    private final LivingEntity living;
    private boolean forceDeath;
    private float renderScale = 1;

    public GeoBoneEffect(Level level, LivingEntity living, GeoBone geoBone) {
        super(level);
        this.geoBone = geoBone;
        this.living = living;
    }

    @Override
    public void updateFXObjectFrame(IFXObject fxObject, float partialTicks) {
        // When this check fails, the frame leaves the object where it was, and removal happens on
        // the next tick.
        if (living != null && living.m_6084_()) {
            Vec3 bonePos = MathUtils.getWorldPosFromModel(living, living.f_20883_, geoBone);
            // At the default renderScale of 1, the scaling step is skipped.
            if (renderScale != 1) {
                // Scale the bone position around the entity's interpolated position
                Vec3 position = living.m_20318_(partialTicks);
                bonePos = bonePos.m_82546_(position).m_82490_(renderScale).m_82549_(position);
            }
            // The offset is added after scaling, so it is never multiplied by renderScale.
            fxObject.updatePos(new Vector3f((float) (bonePos.f_82479_ + offset.x), (float) (bonePos.f_82480_ + offset.y), (float) (bonePos.f_82481_ + offset.z)));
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

    public void setRenderScale(float renderScale) {
        this.renderScale = renderScale;
    }
}
