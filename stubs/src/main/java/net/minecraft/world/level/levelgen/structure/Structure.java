// Stand-in for Minecraft's Structure (not the real class): a kind of structure with its settings; it finds where its pieces go in a chunk and starts them.
package net.minecraft.world.level.levelgen.structure;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public abstract class Structure {
    private static final IForgeRegistry<StructureType<?>> TYPES = ForgeRegistries.byName(new ResourceLocation("worldgen/structure_type"));
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Codec<Structure> DIRECT_CODEC = TYPES.getCodec().dispatch("type", Structure::m_213658_, type -> (Codec) type.codec());

    protected final StructureSettings settings;

    protected Structure(StructureSettings settings) {
        this.settings = settings;
    }

    /** The codec of a structure that has only the common settings. */
    public static <S extends Structure> Codec<S> m_226607_(Function<StructureSettings, S> constructor) { // simpleCodec
        return RecordCodecBuilder.create(instance -> instance.group(StructureSettings.CODEC.forGetter((S s) -> s.settings)).apply(instance, constructor));
    }

    public GenerationStep.Decoration m_226619_() { return settings.step(); } // step

    public abstract Optional<GenerationStub> m_214086_(GenerationContext context); // findGenerationPoint

    public abstract StructureType<?> m_213658_(); // type

    /** The start of this structure in the chunk, or the invalid start when it has no place there. Biomes are not checked: the stand-in levels place none. */
    public StructureStart m_226596_(RegistryAccess registryAccess, ChunkGenerator generator, BiomeSource biomeSource, RandomState randomState, StructureTemplateManager templateManager, long seed, ChunkPos chunkPos, int references, LevelHeightAccessor heightAccessor, Predicate<Holder<Biome>> validBiome) { // generate
        GenerationContext context = new GenerationContext(registryAccess, generator, biomeSource, randomState, templateManager,
                WorldgenRandom.forChunk(seed, chunkPos), seed, chunkPos, heightAccessor, validBiome);
        Optional<GenerationStub> stub = m_214086_(context);
        if (stub.isPresent()) {
            StructurePiecesBuilder builder = new StructurePiecesBuilder();
            stub.get().generator().accept(builder);
            StructureStart start = new StructureStart(this, chunkPos, references, builder.pieces());
            if (start.m_73603_()) {
                return start;
            }
        }
        return StructureStart.f_73561_;
    }

    /** The biomes it may stand in and its generation step, kept as given. */
    public record StructureSettings(List<Holder<Biome>> biomes, GenerationStep.Decoration step) {
        public static final MapCodec<StructureSettings> CODEC = new MapCodec<>() {
            private final MapCodec<List<Holder<Biome>>> biomes = RegistryFileCodec.create(Registries.f_256952_).listOf().fieldOf("biomes");
            private final MapCodec<GenerationStep.Decoration> step = Codec.byName(GenerationStep.Decoration.class).fieldOf("step");

            public void encode(StructureSettings value, JsonObject into) {
                biomes.encode(value.biomes, into);
                step.encode(value.step, into);
            }

            public StructureSettings decode(JsonObject from) {
                return new StructureSettings(biomes.decode(from), step.decode(from));
            }
        };
    }

    public record GenerationContext(RegistryAccess f_226621_, ChunkGenerator f_226622_, BiomeSource f_226623_, RandomState f_226624_, StructureTemplateManager f_226625_, WorldgenRandom f_226626_, long f_226627_, ChunkPos f_226628_, LevelHeightAccessor f_226629_, Predicate<Holder<Biome>> f_226630_) { // registryAccess, chunkGenerator, biomeSource, randomState, structureTemplateManager, random, seed, chunkPos, heightAccessor, validBiome
    }

    /** Where a start goes, and what adds its pieces. */
    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {
    }
}
