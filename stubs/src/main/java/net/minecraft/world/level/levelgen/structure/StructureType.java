// Stand-in for Minecraft's StructureType (not the real interface): a kind of structure, by the codec of its JSON.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;

@FunctionalInterface
public interface StructureType<S extends Structure> {
    Codec<S> codec();
}
