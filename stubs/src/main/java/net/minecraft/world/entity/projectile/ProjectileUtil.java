// Stand-in for Minecraft's ProjectileUtil (not the real class): what a shot from an entity hits.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    /** The entity in the box, other than the shooter, whose box grown by 0.3 the segment enters first. */
    @Nullable
    public static EntityHitResult m_37304_(Level level, Entity shooter, Vec3 start, Vec3 end, AABB box, Predicate<Entity> filter) { // getEntityHitResult
        double nearest = Double.MAX_VALUE;
        Entity hit = null;
        for (Entity entity : level.m_6443_(Entity.class, box, e -> e != shooter && filter.test(e))) {
            Optional<Vec3> point = entity.m_20191_().m_82400_(0.3).m_82371_(start, end);
            if (point.isPresent() && start.m_82557_(point.get()) < nearest) {
                nearest = start.m_82557_(point.get());
                hit = entity;
            }
        }
        return hit == null ? null : new EntityHitResult(hit);
    }
}
