// Stand-in for Minecraft's StructurePlacement (not the real class): which chunks a structure set may start in.
package net.minecraft.world.level.levelgen.structure.placement;

import com.mojang.serialization.Codec;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public abstract class StructurePlacement {
    private static final IForgeRegistry<StructurePlacementType<?>> TYPES = ForgeRegistries.byName(new ResourceLocation("worldgen/structure_placement"));
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Codec<StructurePlacement> CODEC = TYPES.getCodec().dispatch("type", StructurePlacement::m_203443_, type -> (Codec) type.codec());

    private final FrequencyReductionMethod frequencyReductionMethod;
    private final float frequency;
    private final int salt;
    private final Optional<ExclusionZone> exclusionZone;

    protected StructurePlacement(Vec3i locateOffset, FrequencyReductionMethod frequencyReductionMethod, float frequency, int salt, Optional<ExclusionZone> exclusionZone) {
        this.frequencyReductionMethod = frequencyReductionMethod;
        this.frequency = frequency;
        this.salt = salt;
        this.exclusionZone = exclusionZone;
    }

    /** Whether a structure of the set starts in the chunk: it passes the frequency, lies outside the exclusion zone, and is a placement chunk. */
    public boolean m_255071_(ChunkGeneratorStructureState state, int chunkX, int chunkZ) { // isStructureChunk
        if (frequency < 1.0F && !frequencyReductionMethod.shouldGenerate(state.m_255443_(), salt, chunkX, chunkZ, frequency)) {
            return false;
        }
        if (exclusionZone.isPresent() && exclusionZone.get().isPlacementForbidden(state, chunkX, chunkZ)) {
            return false;
        }
        return m_214090_(state, chunkX, chunkZ);
    }

    protected abstract boolean m_214090_(ChunkGeneratorStructureState state, int chunkX, int chunkZ); // isPlacementChunk

    public abstract StructurePlacementType<?> m_203443_(); // type

    public enum FrequencyReductionMethod {
        DEFAULT;

        /** A draw of the chunk's random against the frequency. */
        boolean shouldGenerate(long seed, int salt, int chunkX, int chunkZ, float frequency) {
            return WorldgenRandom.forChunk(seed + salt, new ChunkPos(chunkX, chunkZ)).m_188501_() < frequency;
        }
    }

    /** No start within the chunk count of a start of the other set. */
    public record ExclusionZone(Holder<StructureSet> otherSet, int chunkCount) {
        boolean isPlacementForbidden(ChunkGeneratorStructureState state, int chunkX, int chunkZ) {
            StructurePlacement other = otherSet.m_203334_().placement();
            for (int x = chunkX - chunkCount; x <= chunkX + chunkCount; x++) {
                for (int z = chunkZ - chunkCount; z <= chunkZ + chunkCount; z++) {
                    if (other.m_255071_(state, x, z)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
