// Stand-in for rosmontislib's DraggableScrollableWidgetGroup (not the real class): a group whose children scroll inside its size.
package com.quadelia.rosmontislib.gui.widget;

import com.quadelia.rosmontislib.gui.texture.IGuiTexture;

public class DraggableScrollableWidgetGroup extends WidgetGroup {
    public enum ScrollWheelDirection {
        VERTICAL
    }

    private int yScrollBarWidth;
    private IGuiTexture yBarBackground;
    private IGuiTexture yBarTexture;
    private ScrollWheelDirection scrollWheelDirection;
    private int maxScrollY;
    private int scrollYOffset;

    public DraggableScrollableWidgetGroup(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    public DraggableScrollableWidgetGroup setYScrollBarWidth(int yScrollBarWidth) {
        this.yScrollBarWidth = yScrollBarWidth;
        return this;
    }

    public DraggableScrollableWidgetGroup setYBarStyle(IGuiTexture background, IGuiTexture bar) {
        this.yBarBackground = background;
        this.yBarTexture = bar;
        return this;
    }

    public void setScrollWheelDirection(ScrollWheelDirection scrollWheelDirection) {
        this.scrollWheelDirection = scrollWheelDirection;
    }

    /** How far the children reach below the group's height: the furthest it can scroll down. */
    public void computeMax() {
        int bottom = 0;
        for (Widget widget : getWidgets()) {
            bottom = Math.max(bottom, widget.getSelfPosition().y() + widget.getSize().height());
        }
        maxScrollY = Math.max(0, bottom - getSize().height());
    }

    public void setScrollYOffset(int scrollYOffset) {
        this.scrollYOffset = Math.max(0, Math.min(maxScrollY, scrollYOffset));
    }
}
