// Stand-in for Minecraft's Screen (not the real class): the open screen's Minecraft and size, its keys and closing; nothing is drawn.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;

public abstract class Screen {
    protected Minecraft f_96541_; // minecraft
    public int f_96543_; // width
    public int f_96544_; // height

    public void m_6575_(Minecraft minecraft, int width, int height) { // init
        this.f_96541_ = minecraft;
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() { // init
    }

    public void m_86600_() { // tick
    }

    /** Called when another screen (or none) replaces this one. */
    public void m_7861_() { // removed
    }

    public void m_7379_() { // onClose
        f_96541_.m_91152_(null);
    }

    public boolean m_6913_() { // shouldCloseOnEsc
        return true;
    }

    /** Esc (256) closes the screen when it allows that; other keys are not taken. */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) { // keyPressed
        if (keyCode == 256 && m_6913_()) {
            m_7379_();
            return true;
        }
        return false;
    }
}
