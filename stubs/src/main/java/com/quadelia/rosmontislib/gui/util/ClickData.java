// Stand-in for rosmontislib's ClickData (not the real class): which mouse button made a click.
package com.quadelia.rosmontislib.gui.util;

public class ClickData {
    public final int button;

    public ClickData(int button) {
        this.button = button;
    }
}
