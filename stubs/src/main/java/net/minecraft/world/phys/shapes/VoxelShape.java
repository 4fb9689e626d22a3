// Stand-in for Minecraft's VoxelShape (not the real class): a block's outline as a list of boxes, in block units.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public List<AABB> m_83299_() { return boxes; } // toAabbs

    /** The smallest box around every box. */
    public AABB m_83215_() { // bounds
        AABB bounds = boxes.get(0);
        for (AABB box : boxes) {
            bounds = bounds.m_82367_(box);
        }
        return bounds;
    }
}
