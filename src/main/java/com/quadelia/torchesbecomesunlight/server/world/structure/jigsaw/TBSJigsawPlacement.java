package com.quadelia.torchesbecomesunlight.server.world.structure.jigsaw;

import com.quadelia.torchesbecomesunlight.server.world.structure.FFStructures;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.JigsawBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * Lays out a jigsaw structure from a start pool: the start piece, then pieces joined at the open
 * connectors, unrotated.
 */
public class TBSJigsawPlacement {
    private record Placed(PoolElementStructurePiece piece, StructurePoolElement element, int depth) {
    }

    /**
     * Empty for an empty start pool. Otherwise a random start-pool element at the start's x/z, its y
     * the first free height of the heightmap (the start's y without one); then, to maxDepth, each open
     * connector takes an element of its target pool whose connector meets it, unless that piece would
     * overlap another or leave the box of maxDistance around the start. The start jigsaw name, the flag
     * and the structure are not read.
     */
    public static Optional<Structure.GenerationStub> addPieces(Structure.GenerationContext context, Holder<StructureTemplatePool> startPool, Optional<ResourceLocation> startJigsawName, int maxDepth, BlockPos start, boolean flag, Optional<Heightmap.Types> heightmap, int maxDistance, FFStructures structure) {
        StructureTemplateManager templates = context.f_226625_();
        WorldgenRandom random = context.f_226626_();
        List<StructurePoolElement> startElements = startPool.m_203334_().m_254957_(random);
        if (startElements.isEmpty()) {
            return Optional.empty();
        }
        StructurePoolElement startElement = startElements.get(0);
        int y = heightmap.map(type -> context.f_226622_().m_223221_(start.m_123341_(), start.m_123343_(), type, context.f_226629_(), context.f_226624_())).orElse(start.m_123342_());
        BlockPos origin = new BlockPos(start.m_123341_(), y, start.m_123343_());
        BoundingBox limit = new BoundingBox(origin.m_123341_() - maxDistance, origin.m_123342_() - maxDistance, origin.m_123343_() - maxDistance,
                origin.m_123341_() + maxDistance, origin.m_123342_() + maxDistance, origin.m_123343_() + maxDistance);

        List<PoolElementStructurePiece> pieces = new ArrayList<>();
        Deque<Placed> open = new ArrayDeque<>();
        PoolElementStructurePiece startPiece = new PoolElementStructurePiece(templates, startElement, origin, 0, Rotation.NONE, startElement.m_214015_(templates, origin, Rotation.NONE));
        pieces.add(startPiece);
        open.add(new Placed(startPiece, startElement, 0));
        while (!open.isEmpty()) {
            Placed placed = open.poll();
            if (placed.depth() >= maxDepth) {
                continue;
            }
            for (StructureTemplate.StructureBlockInfo connector : placed.element().m_213638_(templates, placed.piece().m_72646_(), Rotation.NONE, random)) {
                StructureTemplatePool pool = context.f_226621_().m_175515_(Registries.f_256948_).m_7745_(new ResourceLocation(connector.f_74677_().m_128461_("pool")));
                if (pool == null) {
                    continue;
                }
                BlockPos target = connector.f_74675_().m_121945_(JigsawBlock.m_54250_(connector.f_74676_()));
                Placed joined = join(templates, random, pool, connector, target, pieces, limit, placed.depth() + 1);
                if (joined != null) {
                    pieces.add(joined.piece());
                    open.add(joined);
                }
            }
        }
        return Optional.of(new Structure.GenerationStub(origin, builder -> pieces.forEach(builder::m_142679_)));
    }

    /**
     * The first element of the pool, in random order, with a connector that meets the open one and a
     * place that is free and inside the limit; null when there is none.
     */
    private static Placed join(StructureTemplateManager templates, WorldgenRandom random, StructureTemplatePool pool, StructureTemplate.StructureBlockInfo connector, BlockPos target, List<PoolElementStructurePiece> pieces, BoundingBox limit, int depth) {
        for (StructurePoolElement element : pool.m_254957_(random)) {
            for (StructureTemplate.StructureBlockInfo candidate : element.m_213638_(templates, new BlockPos(0, 0, 0), Rotation.NONE, random)) {
                if (!JigsawBlock.m_54245_(connector, candidate)) {
                    continue;
                }
                BlockPos position = target.m_7918_(-candidate.f_74675_().m_123341_(), -candidate.f_74675_().m_123342_(), -candidate.f_74675_().m_123343_());
                BoundingBox box = element.m_214015_(templates, position, Rotation.NONE);
                boolean inside = limit.m_71051_(new BlockPos(box.m_162395_(), box.m_162396_(), box.m_162398_()))
                        && limit.m_71051_(new BlockPos(box.m_162399_(), box.m_162400_(), box.m_162401_()));
                if (inside && pieces.stream().noneMatch(p -> p.m_73547_().m_71049_(box))) {
                    return new Placed(new PoolElementStructurePiece(templates, element, position, 0, Rotation.NONE, box), element, depth);
                }
            }
        }
        return null;
    }
}
