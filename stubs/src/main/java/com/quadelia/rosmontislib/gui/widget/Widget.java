// Stand-in for rosmontislib's Widget (not the real class): a GUI element's place, size and background; nothing is drawn.
package com.quadelia.rosmontislib.gui.widget;

import com.quadelia.rosmontislib.client.utils.Position;
import com.quadelia.rosmontislib.client.utils.Size;
import com.quadelia.rosmontislib.gui.texture.IGuiTexture;

public class Widget {
    private Position selfPosition;
    private Size size;
    private IGuiTexture background;
    private boolean clientSideWidget;

    public Widget() {
        this(0, 0, 0, 0);
    }

    public Widget(int x, int y, int width, int height) {
        this.selfPosition = new Position(x, y);
        this.size = new Size(width, height);
    }

    /** The position within the parent widget. */
    public void setSelfPosition(Position selfPosition) {
        this.selfPosition = selfPosition;
    }

    public void setSelfPosition(int x, int y) {
        setSelfPosition(new Position(x, y));
    }

    public Position getSelfPosition() { return selfPosition; }

    public void setSize(Size size) {
        this.size = size;
    }

    public void setSize(int width, int height) {
        setSize(new Size(width, height));
    }

    public Size getSize() { return size; }

    public void setBackground(IGuiTexture background) {
        this.background = background;
    }

    /** Marks the widget as living on the client only: its input is not synced to a server-side UI. */
    public void setClientSideWidget() {
        this.clientSideWidget = true;
    }

    /** Called when the screen showing the widget gets a size; a widget that places itself by it overrides this. */
    public void onScreenSizeUpdate(int screenWidth, int screenHeight) {
    }
}
