// Stand-in for Minecraft's BehaviorUtils (not the real class).
package net.minecraft.world.entity.ai.behavior;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.SectionPos;
import net.minecraft.server.level.ServerLevel;

public class BehaviorUtils {
    /** A section within radius that is closer to a village than the given one, or that same instance when none is. */
    public static SectionPos m_22581_(ServerLevel level, SectionPos pos, int radius) { // findSectionClosestToVillage
        int here = level.m_8828_(pos);
        List<SectionPos> closer = new ArrayList<>();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    SectionPos other = SectionPos.m_123173_(pos.m_123341_() + dx, pos.m_123342_() + dy, pos.m_123343_() + dz);
                    if (level.m_8828_(other) < here) {
                        closer.add(other);
                    }
                }
            }
        }
        return closer.isEmpty() ? pos : closer.get(level.f_46441_.m_188503_(closer.size()));
    }
}
