/*
 * Structure placement that accepts exactly one chunk, given by the chuckX and chuckZ fields, which
 * the codec reads from data under the same keys.
 */
package com.quadelia.torchesbecomesunlight.server.world.placement;

import com.quadelia.torchesbecomesunlight.server.init.StructurePlacementTypesHandle;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.core.Vec3i;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;

import org.jetbrains.annotations.NotNull;

public class PositionPlacement extends StructurePlacement {
    public static final Codec<PositionPlacement> CODEC = RecordCodecBuilder.<PositionPlacement>create((instance) -> {
        return instance.group(Codec.INT.fieldOf("chuckX").forGetter((i) -> {
            return i.chuckX;
        }), Codec.INT.fieldOf("chuckZ").forGetter((i) -> {
            return i.chuckZ;
        })).apply(instance, PositionPlacement::new);
    });

    public final int chuckX;
    public final int chuckZ;

    public PositionPlacement(int chuckX, int chuckZ) {
        // Zero locate offset, default frequency reduction at frequency 1.0, salt 0 and no
        // exclusion zone, so the chunk match below is the only filter.
        super(Vec3i.f_123288_, StructurePlacement.FrequencyReductionMethod.DEFAULT, 1.0F, 0, Optional.empty());
        this.chuckX = chuckX;
        this.chuckZ = chuckZ;
    }

    @Override
    protected boolean m_214090_(@NotNull ChunkGeneratorStructureState state, int chunkX, int chunkZ) {

        // Values are chunk coordinates: with chuckX 2 and chuckZ -3, only chunk (2, -3) matches,
        // that is block X 32 to 47 and Z -48 to -33.
        return chunkX==this.chuckX&&chunkZ==this.chuckZ;
    }

    @NotNull
    public StructurePlacementType<?> m_203443_() {
        // Returns the registered type whose codec reads this placement back.
        return StructurePlacementTypesHandle.POS_LOCATE_PLACEMENT_TYPE.get();
    }



}
