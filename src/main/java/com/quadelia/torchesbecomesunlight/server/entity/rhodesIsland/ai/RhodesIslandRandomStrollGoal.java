/*
 * Random wandering for RhodesIslandEntity that prefers land destinations. When a pick strays more
 * than 20 blocks from the mob's spawn position, the goal steers back to that position instead. It
 * rejects picks more than 3 blocks above or below the mob. m_8036_ gates the goal, and m_7037_
 * chooses each destination.
 */
package com.quadelia.torchesbecomesunlight.server.entity.rhodesIsland.ai;

import com.quadelia.torchesbecomesunlight.server.entity.rhodesIsland.RhodesIslandEntity;
import com.quadelia.torchesbecomesunlight.server.entity.rhodesIsland.rosmontis.Rosmontis;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.phys.Vec3;

public class RhodesIslandRandomStrollGoal<T extends RhodesIslandEntity> extends RandomStrollGoal {
    /**
     * Chance of using the inherited position picker instead of a land position; at 0.001, land is
     * chosen 99.9 percent of the time.
     */
    public static final float PROBABILITY = 0.001F;
    protected final float probability;
    private int spawnPathTime;
    T mob;

    public RhodesIslandRandomStrollGoal(T entity, double speed) {
        this(entity, speed, PROBABILITY);
        this.mob = entity;
    }

    public RhodesIslandRandomStrollGoal(T entity, double speed, float probability) {
        super(entity, speed);
        this.probability = probability;
        this.mob = entity;
    }

    @Override
    public boolean m_8036_() {
        // A Rosmontis standing on its story ground never strolls.
        if (mob instanceof Rosmontis rosmontis && rosmontis.isOnStoryGround){
            return false;
        }
        // Needs the mob alive and either no target or a living one.
        return (mob.m_5448_() == null || mob.m_5448_().m_6084_())
                && mob.m_6084_()
                && super.m_8036_();
    }

    @Override
    @Nullable
    protected Vec3 m_7037_() {
        // In water it looks up to 15 blocks across and 7 up or down for land, falling back to the
        // inherited pick.
        if (this.mob.m_20072_()) {
            final Vec3 land = LandRandomPos.m_148488_(this.mob, 15, 7);
            return land == null ? super.m_7037_() : land;
        } else {
            Vec3 vec = mob.m_217043_().m_188501_() >= probability ? LandRandomPos.m_148488_(this.mob, 10, 7) : super.m_7037_();
            BlockPos spawnPos = mob.getSpawnPos();
            // Distance is measured to the spawn block's corner, while the returned point is the
            // block's centre.
            if (spawnPos != null && vec != null && vec.m_82554_(new Vec3(spawnPos.m_123341_(), spawnPos.m_123342_(), spawnPos.m_123343_())) > 20) {
                spawnPathTime++;
                return new Vec3(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D);
            }
            if (vec == null) {
                return vec;
            }
            // A height change of more than 3 blocks returns null, so no stroll starts from this
            // pick.
            if (Math.abs(vec.f_82480_ - mob.m_20186_()) > 3)
                return null;
            else
                return vec;
        }
    }
}
