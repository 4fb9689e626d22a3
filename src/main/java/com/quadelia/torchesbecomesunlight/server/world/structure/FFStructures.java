package com.quadelia.torchesbecomesunlight.server.world.structure;

import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * A mod structure switched by a config entry: it has a place only while the entry is on.
 */
public abstract class FFStructures extends Structure {
    private final ForgeConfigSpec.BooleanValue enabled;

    /**
     * The three flags are named by no caller and read by nothing.
     */
    protected FFStructures(StructureSettings settings, ForgeConfigSpec.BooleanValue enabled, boolean flag1, boolean flag2, boolean flag3) {
        super(settings);
        this.enabled = enabled;
    }

    public boolean checkLocation(Structure.GenerationContext context) {
        return enabled.get();
    }
}
