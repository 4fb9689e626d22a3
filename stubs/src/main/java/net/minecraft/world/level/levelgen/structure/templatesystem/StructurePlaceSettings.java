// Stand-in for Minecraft's StructurePlaceSettings (not the real class): no rotation or mirror; only the box a placement is kept within, if any.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.world.level.levelgen.structure.BoundingBox;

public class StructurePlaceSettings {
    private BoundingBox boundingBox;

    public StructurePlaceSettings m_74381_(BoundingBox box) { // setBoundingBox
        this.boundingBox = box;
        return this;
    }

    /** The box blocks are placed within, or null for no limit. */
    BoundingBox boundingBox() { return boundingBox; }
}
