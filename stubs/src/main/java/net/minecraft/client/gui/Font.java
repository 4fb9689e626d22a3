// Stand-in for Minecraft's Font (not the real class): the client's text renderer; nothing is drawn.
package net.minecraft.client.gui;

public class Font {
}
