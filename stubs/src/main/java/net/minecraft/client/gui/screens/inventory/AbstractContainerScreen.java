// Stand-in for Minecraft's AbstractContainerScreen (not the real class): a screen whose tick also ticks its container.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;

public abstract class AbstractContainerScreen extends Screen {
    @Override
    public void m_86600_() { // tick
        super.m_86600_();
        m_181908_();
    }

    protected void m_181908_() { // containerTick
    }
}
