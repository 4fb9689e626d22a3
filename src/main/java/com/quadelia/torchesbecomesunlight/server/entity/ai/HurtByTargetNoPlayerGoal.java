package com.quadelia.torchesbecomesunlight.server.entity.ai;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;

/**
 * Targets whoever last hurt the mob, unless that is a player; on start, mobs of the alerted classes
 * within follow range that have no target take the same one.
 */
public class HurtByTargetNoPlayerGoal extends HurtByTargetGoal {
    private Class<?>[] alertOthers = new Class<?>[0];

    public HurtByTargetNoPlayerGoal(PathfinderMob mob) {
        super(mob, Player.class);
    }

    public HurtByTargetNoPlayerGoal setAlertOthers(Class<?>... classes) {
        this.alertOthers = classes;
        return this;
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        LivingEntity target = f_26135_.m_5448_();
        double range = m_7623_();
        for (Mob other : f_26135_.m_9236_().m_6443_(Mob.class, f_26135_.m_20191_().m_82377_(range, 10.0, range), m -> m != f_26135_ && m.m_5448_() == null)) {
            for (Class<?> alerted : alertOthers) {
                if (alerted.isInstance(other)) {
                    other.m_6710_(target);
                    break;
                }
            }
        }
    }
}
