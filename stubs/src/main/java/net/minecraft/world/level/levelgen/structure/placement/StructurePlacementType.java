// Stand-in for Minecraft's StructurePlacementType (not the real interface): a kind of structure placement, by the codec of its JSON.
package net.minecraft.world.level.levelgen.structure.placement;

import com.mojang.serialization.Codec;

@FunctionalInterface
public interface StructurePlacementType<SP extends StructurePlacement> {
    Codec<SP> codec();
}
