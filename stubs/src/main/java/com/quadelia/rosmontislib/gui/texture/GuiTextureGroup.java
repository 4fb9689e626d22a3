// Stand-in for rosmontislib's GuiTextureGroup (not the real class): textures drawn one over the other.
package com.quadelia.rosmontislib.gui.texture;

import java.util.List;

public class GuiTextureGroup implements IGuiTexture {
    private final List<IGuiTexture> textures;

    public GuiTextureGroup(IGuiTexture... textures) {
        this.textures = List.of(textures);
    }
}
