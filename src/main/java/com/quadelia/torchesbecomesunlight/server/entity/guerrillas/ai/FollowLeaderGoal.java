/*
 * Makes a team member walk back toward its leader when it strays more than startDistance away, and
 * stop once it is within stopDistance or the navigation call reports true. The activation check
 * caches the leader in a field. The continue check and the tick read that field, and the stop step
 * clears it. The start step saves the member's water path cost and sets it to zero, and the stop
 * step restores it. The goal claims the MOVE and LOOK flags.
 */
package com.quadelia.torchesbecomesunlight.server.entity.guerrillas.ai;

import com.quadelia.torchesbecomesunlight.server.entity.IChallengeEntity;
import com.quadelia.torchesbecomesunlight.server.entity.ITeamMemberStorage;
import com.quadelia.torchesbecomesunlight.server.entity.guerrillas.GuerrillasEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public class FollowLeaderGoal<T extends GuerrillasEntity & ITeamMemberStorage<M>, M extends Mob> extends Goal {

    private final T member;
    private LivingEntity leader;
    private final double speedModifier;
    private final PathNavigation navigation;
    private int timeToRecalcPath;
    private final float stopDistance;
    private final float startDistance;
    private float oldWaterCost;

    public FollowLeaderGoal(T member, double speedModifier, float startDistance, float stopDistance) {
        this.member = member;
        this.speedModifier = speedModifier;
        this.navigation = member.m_21573_();
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    /**
     * Refuses when there is no leader, when the leader is an IChallengeEntity with a challenge
     * set, or when the member is still inside startDistance. Squared distances are compared, so no
     * square root is needed: with startDistance 10, a squared distance under 100 keeps the goal
     * idle.
     */
    public boolean m_8036_() {
        M leader = member.getLeader();
        if (leader == null || leader instanceof IChallengeEntity challenge && challenge.getChallenge() != null) {
            return false;
        } else if (member.m_20280_(leader) < startDistance * startDistance) {
            return false;
        } else {
            // leader is set only here; the later methods rely on it, and it is cleared again when
            // the goal ends.
            this.leader = leader;
            return true;
        }
    }

    /**
     * Ends when the navigation call returns true or the member is within stopDistance. Being
     * exactly at stopDistance also ends it, because the test is <=.
     */
    public boolean m_8045_() {
        if (this.navigation.m_26571_()) {
            return false;
        } else {
            return !(this.member.m_20280_(this.leader) <= stopDistance * stopDistance);
        }
    }

    /**
     * A countdown of 0 makes the first tick path at once. The water cost is saved before it is
     * overwritten, so the stop step can put it back.
     */
    public void m_8056_() {
        this.timeToRecalcPath = 0;
        this.oldWaterCost = this.member.m_21439_(BlockPathTypes.WATER);
        this.member.m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    /**
     * Depends on the start step having filled oldWaterCost.
     */
    public void m_8041_() {
        this.leader = null;
        this.navigation.m_26573_();
        this.member.m_21441_(BlockPathTypes.WATER, this.oldWaterCost);
    }

    /**
     * The look update runs every tick, but a new path toward the leader is only requested when the
     * countdown hits zero. The countdown is then refilled from m_183277_(10), so pathing does not
     * run on every tick.
     */
    public void m_8037_() {
        this.member.m_21563_().m_24960_(this.leader, 10.0F, this.member.m_8132_());
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.m_183277_(10);
            this.navigation.m_5624_(this.leader, this.speedModifier);
        }
    }

}
