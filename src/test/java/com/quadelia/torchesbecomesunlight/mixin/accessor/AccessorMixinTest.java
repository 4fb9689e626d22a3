/*
 * Boots a host and casts game objects to each accessor interface, checking that its getter returns
 * the value the object was built with or holds. It covers a chunk's height accessor, a jigsaw
 * structure's start pool and maximum depth, a pool element piece's element, and a structure
 * template's palettes. The mod's own template pool and template serve as data.
 */
package com.quadelia.torchesbecomesunlight.mixin.accessor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.server.init.BlockHandle;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.structures.JigsawStructure;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The accessor mixins, applied by the launch agent, read the fields of the game's classes. */
class AccessorMixinTest {
    @TempDir
    Path gameDir;

    @Test
    void eachAccessorReadsItsField() {
        MinecraftServer server = Main.boot(gameDir);
        ServerLevel level = server.m_129783_();
        // The chunk at 0, 0 of the host's first level must hand back that level as its height
        // accessor.
        assertSame(level, ((ChunkAccessAccessor) level.m_6325_(0, 0)).getLevelHeightAccessor());

        StructureTemplatePool pool = server.m_206579_().m_175515_(Registries.f_256948_).m_7745_(TorchesBecomeSunlight.modId("stargate/offset"));
        Holder<StructureTemplatePool> startPool = Holder.m_205709_(pool);
        // Depth 7 is an arbitrary value, passed so getMaxDepth has something distinct to match.
        JigsawStructure jigsaw = new JigsawStructure(new Structure.StructureSettings(List.of(), GenerationStep.Decoration.SURFACE_STRUCTURES), startPool, 7);
        assertSame(startPool, ((JigsawStructureAccessor) jigsaw).getStartPool());
        assertEquals(7, ((JigsawStructureAccessor) jigsaw).getMaxDepth());

        // A random source seeded with 0 keeps the picked element the same on every run.
        StructurePoolElement element = pool.m_254957_(RandomSource.m_216335_(0)).get(0);
        // The piece only needs the element; the position, depth, rotation and box are arbitrary.
        PoolElementStructurePiece piece = new PoolElementStructurePiece(level.m_215082_(), element, new BlockPos(0, 64, 0), 0, Rotation.NONE, new BoundingBox(0, 0, 0, 1, 1, 1));
        assertSame(element, ((PoolElementStructurePieceAccessor) piece).getElement());

        StructureTemplate template = level.m_215082_().m_230359_(TorchesBecomeSunlight.modId("specification_instrument")).orElseThrow();
        List<StructureTemplate.Palette> palettes = ((StructureTemplateAccessor) template).getPalettes();
        // The mod's template has a single palette whose first block is the specification
        // instrument.
        assertEquals(1, palettes.size());
        assertSame(BlockHandle.SPECIFICATION_INSTRUMENT.get(), palettes.get(0).m_74393_().get(0).f_74676_().m_60734_());
    }
}
