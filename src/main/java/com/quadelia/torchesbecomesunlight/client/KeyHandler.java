/*
 * Ties the partner command menu to a key: init registers the mapping on the mod bus and adds a
 * check on the Forge bus that runs every client tick. When the key has been pressed, the check
 * builds the menu through PartnerCommandMenuFactory, which marks its shared holder as open.
 */
package com.quadelia.torchesbecomesunlight.client;

import com.quadelia.torchesbecomesunlight.client.render.gui.partnercommand.PartnerCommandMenuFactory;
import com.quadelia.torchesbecomesunlight.client.render.gui.partnercommand.PartnerGuiContainer;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * The mod's key: V opens the partner command menu when no screen is open. The menu closes itself
 * on V, as PartnerGuiContainer takes that key while it is shown.
 */
public class KeyHandler {
    /**
     * The same instance is registered in onRegisterKeyMappings and read in onClientTick, so
     * rebinding the key in the controls screen changes what this class reads.
     */
    public static final KeyMapping OPEN_PARTNER_COMMAND_MENU = new KeyMapping(
            "key.torchesbecomesunlight.open_partner_command_menu", 86, "key.torchesbecomesunlight.general");

    /**
     * Must be called once with the mod bus; the tick listener goes on the Forge bus because client
     * ticks are game events.
     */
    public static void init(IEventBus modBus) {
        modBus.addListener(RegisterKeyMappingsEvent.class, KeyHandler::onRegisterKeyMappings);
        MinecraftForge.EVENT_BUS.addListener(TickEvent.ClientTickEvent.class, KeyHandler::onClientTick);
    }

    private static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(OPEN_PARTNER_COMMAND_MENU);
    }

    private static void onClientTick(TickEvent.ClientTickEvent event) {
        // Client ticks fire at both START and END; returning on START keeps the check to once per
        // tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        // The loop repeats while m_90859_ returns true, but the menu is only built when f_91080_
        // is null.
        while (OPEN_PARTNER_COMMAND_MENU.m_90859_()) {
            if (minecraft.f_91080_ == null) {
                // Each opening builds a new ModularUI, and createUI sets the factory's open flag,
                // so the holder stops reporting itself invalid.
                minecraft.m_91152_(new PartnerGuiContainer(PartnerCommandMenuFactory.INSTANCE.createUI(minecraft.f_91074_), 0));
            }
        }
    }
}
