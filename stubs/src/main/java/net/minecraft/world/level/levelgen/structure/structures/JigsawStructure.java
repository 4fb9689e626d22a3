// Stand-in for Minecraft's JigsawStructure (not the real class): a structure grown from a start pool to a depth; the host generates none from it.
package net.minecraft.world.level.levelgen.structure.structures;

import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public class JigsawStructure extends Structure {
    private final Holder<StructureTemplatePool> f_227605_; // startPool
    private final int f_227607_; // maxDepth

    public JigsawStructure(StructureSettings settings, Holder<StructureTemplatePool> startPool, int maxDepth) {
        super(settings);
        this.f_227605_ = startPool;
        this.f_227607_ = maxDepth;
    }

    /** No vanilla jigsaw structure is in the host's data, so it finds no place to start. */
    public Optional<GenerationStub> m_214086_(GenerationContext context) { // findGenerationPoint
        return Optional.empty();
    }

    /** No structure type is registered for it in the host. */
    public StructureType<?> m_213658_() { // type
        return null;
    }
}
