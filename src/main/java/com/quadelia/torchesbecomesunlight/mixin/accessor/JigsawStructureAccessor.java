/*
 * Mixin accessor that exposes a JigsawStructure's start template pool holder and its maximum
 * jigsaw depth; callers read both by casting the structure to this interface.
 */
package com.quadelia.torchesbecomesunlight.mixin.accessor;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(JigsawStructure.class)
public interface JigsawStructureAccessor {
    @Accessor
    Holder<StructureTemplatePool> getStartPool();

    @Accessor
    int getMaxDepth();

}
