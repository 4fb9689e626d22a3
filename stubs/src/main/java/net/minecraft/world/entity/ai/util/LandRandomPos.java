// Stand-in for Minecraft's LandRandomPos (not the real class): a random standing place near a mob.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LandRandomPos {
    /** A spot up to horizontal blocks away and vertical blocks up or down with solid ground under it, or null. */
    public static Vec3 m_148488_(PathfinderMob mob, int horizontal, int vertical) { // getPos
        RandomSource random = mob.m_217043_();
        Level level = mob.m_9236_();
        BlockPos origin = mob.m_20183_();
        for (int attempt = 0; attempt < 10; attempt++) {
            int x = origin.m_123341_() + random.m_188503_(2 * horizontal + 1) - horizontal;
            int z = origin.m_123343_() + random.m_188503_(2 * horizontal + 1) - horizontal;
            for (int y = origin.m_123342_() + vertical; y >= origin.m_123342_() - vertical; y--) {
                BlockPos pos = new BlockPos(x, y, z);
                if (!level.m_8055_(pos).isSolid() && level.m_8055_(pos.m_7495_()).isSolid()) {
                    return Vec3.m_82539_(pos);
                }
            }
        }
        return null;
    }
}
