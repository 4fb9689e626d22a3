// Stand-in for Minecraft's StructurePlaceSettings (not the real class): the defaults, no rotation or mirror.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructurePlaceSettings {
}
