// Stand-in for rosmontislib's WidgetGroup (not the real class): a widget holding child widgets.
package com.quadelia.rosmontislib.gui.widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WidgetGroup extends Widget {
    private final List<Widget> widgets = new ArrayList<>();

    public WidgetGroup() {
    }

    public WidgetGroup(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    public void addWidget(Widget widget) {
        widgets.add(widget);
    }

    public void clearAllWidgets() {
        widgets.clear();
    }

    public List<Widget> getWidgets() { return Collections.unmodifiableList(widgets); }
}
