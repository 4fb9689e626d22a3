// Stand-in for rosmontislib's IGuiTexture (not the real interface): what a widget is drawn with; nothing is drawn.
package com.quadelia.rosmontislib.gui.texture;

public interface IGuiTexture {
}
