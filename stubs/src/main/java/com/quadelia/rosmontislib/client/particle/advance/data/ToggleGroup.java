// Stand-in for rosmontislib's switchable setting group (not the real class): a group of settings that applies once opened.
package com.quadelia.rosmontislib.client.particle.advance.data;

public abstract class ToggleGroup {
    private boolean open;

    public void open() {
        open = true;
    }

    public boolean isOpen() { return open; }
}
