/*
 * Holds the animation acts for CrazelyseonTure; SKILL_1_BLOCK_HOLE is named "idle" and created
 * with length 120. On each tick update it pulls every living entity within 16 of the caster
 * sideways toward it. It also spawns one FallenSnowProjectile, launched from the caster's position
 * toward a random point 16 away.
 */
package com.quadelia.torchesbecomesunlight.server.entity.demon.crazelyseon;

import com.quadelia.torchesbecomesunlight.server.entity.projectile.FallenSnowProjectile;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.ProjectileUtil;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;

import java.util.List;

import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class CrazelyseonTureAnimations {
    public static final AnimationAct<CrazelyseonTure> SKILL_1_BLOCK_HOLE = new AnimationAct<CrazelyseonTure>("idle", 120) {
        @Override
        public void tickUpdate(CrazelyseonTure entity) {
            RandomSource random = entity.m_217043_();
            // Pull every nearby entity horizontally towards this entity
            List<LivingEntity> sphereHitEntity = ProjectileUtil.getSphereHitEntity(entity.m_9236_(), entity.m_20182_(), 16, candidate -> candidate != entity);
            for (LivingEntity livingEntity : sphereHitEntity) {
                // Unit vector from the entity toward the caster, scaled to 0.2; an entity 5 east
                // of the caster gets (-0.2, 0, 0).
                final Vec3 craze = entity.m_20182_().m_82546_(livingEntity.m_20182_()).m_82541_().m_82490_(0.2);
                final Vec3 motion = livingEntity.m_20184_();
                // The pull is added to the current motion rather than replacing it, and its
                // vertical part is dropped.
                livingEntity.m_20256_(motion.m_82549_(new Vec3(craze.f_82479_, 0, craze.f_82481_)));
                // Server players also get a motion packet so their client applies the pull.
                if (livingEntity instanceof ServerPlayer player) {
                    player.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(player));
                }
            }

            final FallenSnowProjectile fallenSnowProjectile = new FallenSnowProjectile(entity.m_9236_(), entity);
            fallenSnowProjectile.shootCrazeBlackHoleProj(
                    entity.m_20182_(),
                    new Vec3(0, 0, 16)
                            .m_82496_((float) Math.PI * (1 - 2 * random.m_188501_()))
                            .m_82524_((float) Math.PI * 2 * (random.m_188501_()))
                            .m_82549_(entity.m_20182_())
            );
            entity.m_9236_().m_7967_(fallenSnowProjectile);
        }
    };
}
