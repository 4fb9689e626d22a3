package com.quadelia.torchesbecomesunlight.server.entity;

/**
 * An entity that may be in a challenge.
 */
public interface IChallengeEntity {
    /** The challenge the entity is in, or null when none. */
    Object getChallenge();
}
