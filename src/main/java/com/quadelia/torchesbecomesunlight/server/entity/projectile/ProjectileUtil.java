/*
 * Static helpers that pick LivingEntity or Entity targets for projectiles and area effects by
 * geometry. The sphere queries fetch candidates from a box grown by the radius plus 5 blocks. A
 * lambda then keeps those whose position is nearer than the radius plus half their own width. The
 * chain queries hop from the projectile to the nearest remaining target again and again, and the
 * hit-result query clips a segment against entity boxes. Each method takes the level from its
 * arguments and keeps no state between calls.
 */
package com.quadelia.torchesbecomesunlight.server.entity.projectile;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {

    /**
     * Distance is measured from the partner, so with hitBoxRadius 2 a target 0.6 wide counts while
     * nearer than 2.3. When the partner is a NoGravityProjectileEntity, its owner is never
     * included.
     */
    public static List<LivingEntity> getSphereHitEntity(Entity partner, float hitBoxRadius, Predicate<LivingEntity> selector) {
        Level level = partner.m_9236_();
        // The extra 5 blocks keep the search box larger than the sphere, so the lambda below makes
        // the final choice.
        return level.m_6443_(LivingEntity.class, partner.m_20191_().m_82400_(hitBoxRadius + 5), living -> {
            if (partner instanceof NoGravityProjectileEntity projectile) {
                final Entity owner = projectile.m_19749_();
                if (living == owner) {
                    return false;
                }
            }
            return living.m_20270_(partner) < hitBoxRadius + living.m_20205_() / 2 && selector.test(living);
        });
    }

    /**
     * Same test around a bare point: a one-block box centred on pos is grown by hitBoxRadius + 5,
     * and distance runs from each target's position to pos, with no owner to leave out.
     */
    public static List<LivingEntity> getSphereHitEntity(Level level, Vec3 pos, float hitBoxRadius, Predicate<LivingEntity> selector) {
        return level.m_6443_(LivingEntity.class, new AABB(pos.m_82520_(-0.5, -0.5, -0.5), pos.m_82520_(0.5, 0.5, 0.5)).m_82400_(hitBoxRadius + 5), living -> {
            return living.m_20182_().m_82554_(pos) < hitBoxRadius + living.m_20205_() / 2 && selector.test(living);
        });

    }

    /**
     * Same as the selector overload, but with no selector, so every nearby living entity counts
     * except a projectile's owner.
     */
    public static List<LivingEntity> getSphereHitEntity(Entity partner, float hitBoxRadius) {
        Level level = partner.m_9236_();
        return level.m_6443_(LivingEntity.class, partner.m_20191_().m_82400_(hitBoxRadius + 5), living -> {
            if (partner instanceof NoGravityProjectileEntity projectile) {
                final Entity owner = projectile.m_19749_();
                if (living == owner) {
                    return false;
                }
            }
            return living.m_20270_(partner) < hitBoxRadius + living.m_20205_() / 2;
        });
    }

    /**
     * Builds a chain of up to linkedCount targets, where each link is the candidate nearest the
     * previous link (starting at the projectile) and must be closer than distance to it. With
     * distance 4 and linkedCount 3, candidates come from a box grown by 12. The chain stops early
     * once the nearest remaining candidate is 4 or more away or none remain.
     */
    public static List<LivingEntity> getLinkedHitEntity(NoGravityProjectileEntity partner, float distance, int linkedCount, Predicate<LivingEntity> selector) {
        Level level = partner.m_9236_();
        List<LivingEntity> attackEntities = level.m_6443_(LivingEntity.class, partner.m_20191_().m_82400_(distance * linkedCount), living -> {
            final Entity owner = partner.m_19749_();
            return living != owner && selector.test(living);
        });
        List<LivingEntity> linkedEntities = new ArrayList<>();
        Vec3 currentPos = partner.m_20182_();
        LivingEntity nearlyEntity = null;

        // One pass per link; nearlyEntity is cleared after each accepted link so the next pass
        // searches afresh from the new currentPos.
        for (int i = 0; i < linkedCount; i++) {
            for (LivingEntity livingEntity : attackEntities) {
                // Compares squared distances, which picks the same nearest candidate as real
                // distances would.
                nearlyEntity = nearlyEntity == null ? livingEntity : livingEntity.m_20182_().m_82557_(currentPos) < nearlyEntity.m_20182_().m_82557_(currentPos) ? livingEntity : nearlyEntity;
            }
            if (nearlyEntity == null) {
                break;
            } else if (nearlyEntity.m_20182_().m_82554_(currentPos) < distance) {
                linkedEntities.add(nearlyEntity);
                currentPos = nearlyEntity.m_20182_();
                // Removing the accepted target keeps it from being picked again as its own nearest
                // neighbour at distance 0.
                attackEntities.remove(nearlyEntity);
                nearlyEntity = null;
            } else {
                break;
            }
        }
        return linkedEntities;
    }

    /**
     * Chain search identical to the selector overload, filtering out only the owner.
     */
    public static List<LivingEntity> getLinkedHitEntity(NoGravityProjectileEntity partner, float distance, int linkedCount) {
        Level level = partner.m_9236_();
        List<LivingEntity> attackEntities = level.m_6443_(LivingEntity.class, partner.m_20191_().m_82400_(distance * linkedCount), living -> {
            final Entity owner = partner.m_19749_();
            return living != owner;
        });
        List<LivingEntity> linkedEntities = new ArrayList<>();
        Vec3 currentPos = partner.m_20182_();
        LivingEntity nearlyEntity = null;

        for (int i = 0; i < linkedCount; i++) {
            for (LivingEntity livingEntity : attackEntities) {
                nearlyEntity = nearlyEntity == null ? livingEntity : livingEntity.m_20182_().m_82557_(currentPos) < nearlyEntity.m_20182_().m_82557_(currentPos) ? livingEntity : nearlyEntity;
            }
            if (nearlyEntity == null) {
                break;
            } else if (nearlyEntity.m_20182_().m_82554_(currentPos) < distance) {
                linkedEntities.add(nearlyEntity);
                currentPos = nearlyEntity.m_20182_();
                attackEntities.remove(nearlyEntity);
                nearlyEntity = null;
            } else {
                break;
            }
        }
        return linkedEntities;
    }

    /**
     * Returns the entity whose bounding box the segment from startVec to endVec crosses closest to startVec.
     */
    @Nullable
    public static EntityHitResult getEntityHitResult(Level levelIn, Vec3 startVec, Vec3 endVec, Predicate<Entity> filter) {
        // A boxRange of 0 tests each entity's own bounding box unchanged.
        return getEntityHitResult(levelIn, startVec, endVec, filter, 0.0F);
    }

    /**
     * Candidates come from the box spanned by the two end points, filtered by filter. Each
     * candidate's box is grown by boxRange and clipped against the segment, and the entry point
     * nearest startVec wins by squared distance. Returns null when no grown box is crossed.
     */
    @Nullable
    public static EntityHitResult getEntityHitResult(Level levelIn, Vec3 startVec, Vec3 endVec, Predicate<Entity> filter, float boxRange) {
        // Starting at Double.MAX_VALUE lets the first clipped hit always replace it.
        double nearestDistanceSqr = Double.MAX_VALUE;
        Entity entity = null;

        List<Entity> entities = levelIn.m_6443_(Entity.class, new AABB(startVec, endVec), filter);

        for (Entity target : entities) {
            AABB aabb = target.m_20191_().m_82400_(boxRange);
            Optional<Vec3> optional = aabb.m_82371_(startVec, endVec);
            if (optional.isPresent()) {
                double distanceSqr = startVec.m_82557_(optional.get());
                if (distanceSqr < nearestDistanceSqr) {
                    entity = target;
                    nearestDistanceSqr = distanceSqr;
                }
            }
        }

        return entity == null ? null : new EntityHitResult(entity);
    }

}
