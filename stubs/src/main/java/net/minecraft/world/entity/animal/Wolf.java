// Stand-in for Minecraft's Wolf (not the real class): only the type a biome spawns; the stand-in game builds no wolf.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public abstract class Wolf extends PathfinderMob {
    protected Wolf(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }
}
