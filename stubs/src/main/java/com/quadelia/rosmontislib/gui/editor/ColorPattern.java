// Stand-in for rosmontislib's ColorPattern (not the real enum): the library's named GUI colours.
package com.quadelia.rosmontislib.gui.editor;

import com.quadelia.rosmontislib.gui.texture.ColorRectTexture;

public enum ColorPattern {
    BLACK(0xff000000),
    T_WHITE(0x88ffffff),
    YELLOW(0xffffff00);

    private final int color;

    ColorPattern(int color) {
        this.color = color;
    }

    /** A new rectangle of this colour, so a caller may round or scale it on its own. */
    public ColorRectTexture rectTexture() {
        return new ColorRectTexture(color);
    }
}
