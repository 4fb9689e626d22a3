/*
 * Surface structure whose generation is switched by the stargate option in the common config. For
 * each candidate chunk, the location check inherited from FFStructures decides whether to go on.
 * If it passes, a jigsaw layout is built from the "stargate/offset" template pool through
 * TBSJigsawPlacement. Starting from the chunk's minimum corner, it is projected onto the
 * world-surface heightmap.
 */
package com.quadelia.torchesbecomesunlight.server.world.structure;

import com.quadelia.torchesbecomesunlight.server.config.ConfigHandler;
import com.quadelia.torchesbecomesunlight.server.world.structure.jigsaw.TBSJigsawPlacement;
import com.mojang.serialization.Codec;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

public class StargateStructures extends FFStructures {

    public static final Codec<StargateStructures> CODEC = m_226607_(StargateStructures::new);

    public StargateStructures(StructureSettings settings) {
        // The config value and the three true flags are handed to FFStructures unchanged.
        super(settings, ConfigHandler.COMMON.GLOBALSETTING.stargate, true, true, true);
    }

    public static Optional<Structure.GenerationStub> createPiecesGenerator(Predicate<Structure.GenerationContext> canGeneratePredicate, Structure.GenerationContext context, FFStructures ffStructures) {
        if (!canGeneratePredicate.test(context)) {
            return Optional.empty();
        } else {
            Structure.GenerationContext newContext = new Structure.GenerationContext(context.f_226621_(), context.f_226622_(), context.f_226623_(), context.f_226624_(), context.f_226625_(), context.f_226626_(), context.f_226627_(), context.f_226628_(), context.f_226629_(), context.f_226630_());
            // Minimum block X and Z of the chunk, at Y 0; the real height comes from the
            // WORLD_SURFACE heightmap projection passed below.
            BlockPos blockpos = context.f_226628_().m_151394_(0);

            // The start pool is looked up by name in the template pool registry of the context's
            // registry access; the depth 20, the distance 1000 and this structure object are
            // passed through to addPieces.
            return TBSJigsawPlacement.addPieces(newContext, Holder.m_205709_(context.f_226621_().m_175515_(Registries.f_256948_).m_7745_(new ResourceLocation("torchesbecomesunlight", "stargate/offset"))), Optional.empty(), 20, blockpos, false, Optional.of(Heightmap.Types.WORLD_SURFACE), 1000, ffStructures);
        }
    }


    @Override
    public Optional<GenerationStub> m_214086_(GenerationContext context) {
        // Delegates to the static builder with checkLocation as the gate; an empty result means no
        // structure starts in this chunk.
        return createPiecesGenerator(c -> checkLocation(c), context, this);
    }

    @Override
    public StructureType<?> m_213658_() {
        return StructureHandle.STARGATE_STRUCTURE.get();
    }

    @Override
    public GenerationStep.Decoration m_226619_() {
        // Places the structure in the surface-structures generation step.
        return GenerationStep.Decoration.SURFACE_STRUCTURES;
    }
}
