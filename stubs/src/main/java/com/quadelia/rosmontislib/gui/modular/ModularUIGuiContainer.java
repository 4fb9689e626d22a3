// Stand-in for rosmontislib's ModularUIGuiContainer (not the real class): the screen that shows a ModularUI.
package com.quadelia.rosmontislib.gui.modular;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public class ModularUIGuiContainer extends AbstractContainerScreen {
    public final ModularUI modularUI;

    /** The window id only matters to a server-side menu, which these client screens have none of. */
    public ModularUIGuiContainer(ModularUI modularUI, int windowId) {
        this.modularUI = modularUI;
    }

    @Override
    protected void m_7856_() { // init
        modularUI.updateScreenSize(this.f_96543_, this.f_96544_);
    }
}
