// Stand-in for Minecraft's Projectile (not the real class): an entity with an owner that is shot and reacts to hits.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(@Nullable Entity owner) { this.owner = owner; } // setOwner

    @Nullable
    public Entity m_19749_() { return owner; } // getOwner

    /** Sends it along the direction, spread by up to 0.0172275 x inaccuracy on each axis, at the speed; it faces its motion. */
    public void m_6686_(double x, double y, double z, float speed, float inaccuracy) { // shoot
        double spread = 0.0172275 * inaccuracy;
        Vec3 motion = new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.m_216328_(0, spread), f_19796_.m_216328_(0, spread), f_19796_.m_216328_(0, spread)).m_82490_(speed);
        m_20256_(motion);
        m_146922_((float) Math.toDegrees(Math.atan2(motion.f_82479_, motion.f_82481_)));
        m_146926_((float) Math.toDegrees(Math.atan2(motion.f_82480_, motion.m_165924_())));
        f_19859_ = m_146908_();
        f_19860_ = m_146909_();
    }

    @Override
    protected void m_8097_() { // defineSynchedData
    }

    protected void m_8060_(BlockHitResult hit) { // onHitBlock
    }

    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
    }

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
    }
}
