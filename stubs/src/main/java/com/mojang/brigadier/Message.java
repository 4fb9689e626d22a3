// Stand-in for Brigadier's Message (not the real interface): text an error or suggestion shows.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
