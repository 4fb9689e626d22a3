// Stand-in for rosmontislib's ModularUI (not the real class): the widgets of one UI, told the size of the screen showing them.
package com.quadelia.rosmontislib.gui.modular;

import com.quadelia.rosmontislib.gui.widget.Widget;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.entity.player.Player;

public class ModularUI {
    private final List<Widget> widgets = new ArrayList<>();

    /** Nothing is synced between the sides, so the holder and the player are not kept. */
    public ModularUI(IUIHolder holder, Player entityPlayer) {
    }

    public ModularUI widget(Widget widget) {
        widgets.add(widget);
        return this;
    }

    /** Called by the screen showing the UI when it is initialised at a size. */
    public void updateScreenSize(int width, int height) {
        widgets.forEach(widget -> widget.onScreenSizeUpdate(width, height));
    }

    public List<Widget> getWidgets() { return Collections.unmodifiableList(widgets); }
}
