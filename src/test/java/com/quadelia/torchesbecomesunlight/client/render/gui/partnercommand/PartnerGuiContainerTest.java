/*
 * Drives the partner command menu with key presses on a freshly booted host. V opens a
 * PartnerGuiContainer, another key leaves that same screen open, a second V closes it, and Escape
 * closes a reopened one. Each open must leave PartnerCommandMenuFactory.INSTANCE valid and each
 * close must leave it invalid.
 */
package com.quadelia.torchesbecomesunlight.client.render.gui.partnercommand;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PartnerGuiContainerTest {
    /**
     * These are the GLFW codes for V (86) and Escape (256); 'A' below is passed as its character
     * code, 65.
     */
    private static final int KEY_V = 86;
    private static final int KEY_ESCAPE = 256;

    @Test
    void vOpensTheMenuAndVOrEscCloseIt(@TempDir Path gameDir) {
        MinecraftServer server = Main.boot(gameDir);
        Minecraft minecraft = Minecraft.m_91087_();

        minecraft.pressKey(KEY_V);
        Main.tick(server);
        PartnerGuiContainer menu = assertInstanceOf(PartnerGuiContainer.class, minecraft.f_91080_);
        minecraft.pressKey('A');
        Main.tick(server);
        Main.tick(server);
        assertSame(menu, minecraft.f_91080_);
        assertFalse(PartnerCommandMenuFactory.INSTANCE.isInvalid());

        minecraft.pressKey(KEY_V);
        Main.tick(server);
        assertNull(minecraft.f_91080_);
        assertTrue(PartnerCommandMenuFactory.INSTANCE.isInvalid());

        minecraft.pressKey(KEY_V);
        Main.tick(server);
        assertFalse(PartnerCommandMenuFactory.INSTANCE.isInvalid());
        // No tick runs before the checks, so Escape must close the menu at once, while V's open
        // and close are checked only after a tick.
        minecraft.pressKey(KEY_ESCAPE);
        assertNull(minecraft.f_91080_);
        assertTrue(PartnerCommandMenuFactory.INSTANCE.isInvalid());
    }
}
