package com.quadelia.torchesbecomesunlight.server.entity;

import net.minecraft.world.entity.Mob;

/**
 * A team member that knows its leader.
 */
public interface ITeamMemberStorage<M extends Mob> {
    M getLeader();
}
