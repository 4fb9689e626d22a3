// Stand-in for Minecraft's RelativeMovement (not the real enum): which values of a teleport are added to the current ones.
package net.minecraft.world.entity;

import java.util.EnumSet;
import java.util.Set;

public enum RelativeMovement {
    X,
    Y,
    Z,
    Y_ROT,
    X_ROT;

    public static final Set<RelativeMovement> f_263752_ = EnumSet.allOf(RelativeMovement.class); // ALL
}
