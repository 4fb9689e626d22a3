/*
 * Wraps a ModularUI in a container screen and forwards two of its overridden callbacks to the
 * PartnerCommandMenuFactory singleton: tick runs after the superclass's m_181908_, and close runs
 * before the superclass's m_7379_.
 */
package com.quadelia.torchesbecomesunlight.client.render.gui.partnercommand;

import com.quadelia.rosmontislib.gui.modular.ModularUI;
import com.quadelia.rosmontislib.gui.modular.ModularUIGuiContainer;

public class PartnerGuiContainer extends ModularUIGuiContainer {

    public PartnerGuiContainer(ModularUI modularUI, int windowId) {
        super(modularUI, windowId);
    }

    @Override
    public void m_7379_() {
        PartnerCommandMenuFactory.INSTANCE.close();
        super.m_7379_();
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
        PartnerCommandMenuFactory.INSTANCE.tick();
    }

    @Override
    public boolean m_6913_() {
        return super.m_6913_();
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Key code 86 goes through m_7379_, so the factory is closed as well, and returning true
        // marks the key as handled.
        if(keyCode == 86) {
            this.m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
}
