package com.quadelia.torchesbecomesunlight.server.block.furniture.furniturenum;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

/**
 * Which ends of a cargo rack another rack in line touches: none, the left, the right or both.
 */
public enum LineRL implements StringRepresentable {
    LINE,
    LINE_L,
    LINE_R,
    LINE_RL;

    @Override
    public String m_7912_() {
        return name().toLowerCase(Locale.ROOT);
    }
}
