package com.quadelia.torchesbecomesunlight.server.entity.ursus;

import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;

/**
 * The Ursus pursuer; here only its black hole act, which other mobs' AI looks out for.
 */
public class Pursuer {
    public static final AnimationAct<Pursuer> BLACKHOLE = new AnimationAct<>("blackhole", 60);
}
