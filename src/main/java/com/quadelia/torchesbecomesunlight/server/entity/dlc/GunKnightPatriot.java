package com.quadelia.torchesbecomesunlight.server.entity.dlc;

import com.quadelia.torchesbecomesunlight.server.entity.AnimatedEntity;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.Bullet;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The Gun Knight Patriot; here only its shot, which the sacred realm fires for it.
 */
public class GunKnightPatriot extends AnimatedEntity {
    public GunKnightPatriot(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public AnimationAct getDeathAnimation() {
        return null;
    }

    /**
     * Fires a bullet of this knight from the given point at the target, without turning the
     * knight toward it.
     */
    public void shootBulletWithoutFace(Vec3 target, Vec3 from, int damage, float speed, boolean holy) {
        Bullet bullet = new Bullet(m_9236_(), this, damage);
        bullet.m_146884_(from);
        bullet.setIsHoly(holy);
        Vec3 direction = target.m_82546_(from);
        bullet.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, speed, 1.0f);
        m_9236_().m_7967_(bullet);
    }
}
