// Stand-in for Minecraft's Component (not the real interface): chat text.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public interface Component extends Message {
    @Override
    String getString();

    static Component m_237113_(String text) { // literal
        return () -> text;
    }

    /** Text by its translation key; the host has no language files, so it reads as the key. */
    static Component m_237115_(String key) { // translatable
        return () -> key;
    }
}
