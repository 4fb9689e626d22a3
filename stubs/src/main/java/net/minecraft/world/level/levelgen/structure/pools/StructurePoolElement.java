// Stand-in for Minecraft's StructurePoolElement (not the real class): one choice of a template pool, written with its element type.
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.serialization.Codec;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public abstract class StructurePoolElement {
    private static final Map<String, Codec<? extends StructurePoolElement>> TYPES = Map.of("minecraft:single_pool_element", SinglePoolElement.CODEC);
    public static final Codec<StructurePoolElement> CODEC = Codec.STRING.dispatch("element_type", StructurePoolElement::typeId, TYPES::get);

    abstract String typeId();

    /** Its jigsaw connectors, in world positions when placed at the position, in a random order. */
    public abstract List<StructureTemplate.StructureBlockInfo> m_213638_(StructureTemplateManager templates, BlockPos pos, Rotation rotation, RandomSource random); // getShuffledJigsawBlocks

    public abstract BoundingBox m_214015_(StructureTemplateManager templates, BlockPos pos, Rotation rotation); // getBoundingBox

    /** Places the part of it inside the box; jigsaws become their final state unless kept. */
    public abstract boolean m_213695_(StructureTemplateManager templates, WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, BlockPos pos, BlockPos pivot, Rotation rotation, BoundingBox box, RandomSource random, boolean keepJigsaws); // place
}
