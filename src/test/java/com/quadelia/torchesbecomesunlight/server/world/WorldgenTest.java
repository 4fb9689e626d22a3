/*
 * Checks the mod's world generation end to end, on a booted server or a data run: the generated
 * biome and feature JSON, biome lookup by map colour, the snow-covering feature, and the stargate
 * structure set with its config switch. Each test starts a fresh server in its own temporary game
 * directory. The snow and stargate tests place content with server commands and then read the
 * blocks back from the level.
 */
package com.quadelia.torchesbecomesunlight.server.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadelia.torchesbecomesunlight.server.config.ConfigHandler;
import com.quadelia.torchesbecomesunlight.server.init.BiomeHandle;
import com.quadelia.torchesbecomesunlight.server.world.dimension.biomes.TerraBiomeKeys;
import com.quadelia.torchesbecomesunlight.server.world.dimension.biomes.surface.MapBasedBiomePool;
import com.quadelia.torchesbecomesunlight.server.world.dimension.chunckgenerator.map.TerraHeightMap;
import com.quadelia.torchesbecomesunlight.server.world.placement.PositionPlacement;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldgenTest {
    @TempDir
    Path gameDir;

    /**
     * Parses the whole file as one JSON object; Gson throws if the file holds anything else.
     */
    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    /**
     * Turns a JSON array of strings into a list of those strings, in array order, so feature lists
     * can be compared exactly.
     */
    private static List<String> ids(JsonArray array) {
        return array.asList().stream().map(e -> e.getAsString()).toList();
    }

    @Test
    void dataRunWritesTheBiomesAndTheSnowFeature() throws Exception {
        Path out = gameDir.resolve("generated");
        // The data run writes the generated files under out, and the biome folder is then listed
        // by file name.
        Main.main(new String[] {"--gameDir", gameDir.toString(), "--data", out.toString()});
        Path worldgen = out.resolve("data/torchesbecomesunlight/worldgen");
        List<String> biomes;
        try (Stream<Path> files = Files.list(worldgen.resolve("biome"))) {
            biomes = files.map(p -> p.getFileName().toString()).toList();
        }
        // The full listing is the failure message, so a wrong count shows which biome files were
        // written.
        assertEquals(27, biomes.size(), biomes.toString());
        assertTrue(biomes.contains("demon_biome.json"));
        assertFalse(biomes.contains("basic_cave.json"));
        assertEquals("torchesbecomesunlight:decorate_snow", read(worldgen.resolve("configured_feature/decorate_snow.json")).get("type").getAsString());

        JsonObject demon = read(worldgen.resolve("biome/demon_biome.json"));
        assertEquals(0.7F, demon.get("temperature").getAsFloat());
        assertEquals(0.8F, demon.get("downfall").getAsFloat());
        assertEquals(0xFFFFFF, demon.getAsJsonObject("effects").get("sky_color").getAsInt());
        assertEquals(0xFFFFFF, demon.getAsJsonObject("effects").get("foliage_color").getAsInt());
        // The demon biome's first creature spawner is expected to be wolves with weight 5 and a
        // group size of 4 to 4.
        JsonObject wolf = demon.getAsJsonObject("spawners").getAsJsonArray("creature").get(0).getAsJsonObject();
        assertEquals("minecraft:wolf", wolf.get("type").getAsString());
        assertEquals(List.of(5, 4, 4), List.of(wolf.get("weight").getAsInt(), wolf.get("minCount").getAsInt(), wolf.get("maxCount").getAsInt()));
        JsonArray demonFeatures = demon.getAsJsonArray("features");
        // Index 9 of the features array is one generation step's list; the order of ids inside it
        // is checked exactly, not just membership.
        assertEquals(List.of("minecraft:forest_flowers", "minecraft:patch_large_fern", "minecraft:trees_plains", "minecraft:brown_mushroom_normal",
                "minecraft:red_mushroom_normal", "minecraft:patch_sugar_cane", "minecraft:patch_pumpkin"), ids(demonFeatures.get(9).getAsJsonArray()));
        assertEquals(List.of("minecraft:amethyst_geode", "minecraft:forest_rock"), ids(demonFeatures.get(2).getAsJsonArray()));

        JsonObject sami = read(worldgen.resolve("biome/sami.json"));
        assertEquals(0.1F, sami.get("temperature").getAsFloat());
        assertEquals(0.07F, sami.get("creature_spawn_probability").getAsFloat());
        assertEquals(List.of("minecraft:trees_snowy", "minecraft:flower_default", "minecraft:patch_grass_badlands", "minecraft:brown_mushroom_normal",
                "minecraft:red_mushroom_normal", "minecraft:patch_sugar_cane", "minecraft:patch_pumpkin"), ids(sami.getAsJsonArray("features").get(9).getAsJsonArray()));
        // The endless snowfield file must match sami's in every field, not only in the fields
        // checked above.
        assertEquals(read(worldgen.resolve("biome/endless_snowfield.json")), sami);

        JsonObject wilderness = read(worldgen.resolve("biome/wilderness.json"));
        assertEquals(0.3F, wilderness.get("temperature").getAsFloat());
        assertEquals(0.5F, wilderness.get("downfall").getAsFloat());
        // The wilderness biome has an empty features array, so only its climate and colours are
        // checked.
        assertEquals(0, wilderness.getAsJsonArray("features").size());
        assertEquals(0x78a7ff, wilderness.getAsJsonObject("effects").get("sky_color").getAsInt());
        assertEquals(0x91BD59, wilderness.getAsJsonObject("effects").get("grass_color").getAsInt());
    }

    @Test
    void biomesAreFoundByMapColour() {
        MinecraftServer server = Main.boot(gameDir);
        // 0x25A3FF maps to the SAMI entry, while 0xFF00B9FF resolves to the pool's default entry,
        // whose key is HIGH_SEAS.
        assertSame(TerraBiomeKeys.SAMI, MapBasedBiomePool.getBiomeByColor(0x25A3FF).getBiomeKey());
        assertSame(MapBasedBiomePool.defaultBiome, MapBasedBiomePool.getBiomeByColor(0xFF00B9FF));
        assertSame(TerraBiomeKeys.HIGH_SEAS, MapBasedBiomePool.defaultBiome.getBiomeKey());
        // An unregistered colour throws instead of falling back to the default; the message prints
        // the colour in decimal, 0x123456 being 1193046.
        assertEquals("MeBiomes::No registered biome has 1193046 for color",
                assertThrows(RuntimeException.class, () -> MapBasedBiomePool.getBiomeByColor(0x123456)).getMessage());

        // The map: SAMI left of x 8, WILDERNESS right of it above z 8, ocean below.
        assertSame(MapBasedBiomePool.getBiomeByColor(0x25A3FF), TerraHeightMap.getBiomeFromMap(2, 12));
        // (12, 2) is east of x 8 with z under 8, so it gets the 0xBABABA entry; (12, 12) has z
        // past 8 and falls to the ocean default.
        assertSame(MapBasedBiomePool.getBiomeByColor(0xBABABA), TerraHeightMap.getBiomeFromMap(12, 2));
        assertSame(MapBasedBiomePool.defaultBiome, TerraHeightMap.getBiomeFromMap(12, 12));
        // Points off the map, past its far edge at x 40 or at a negative x, return the default
        // entry rather than failing.
        assertSame(MapBasedBiomePool.defaultBiome, TerraHeightMap.getBiomeFromMap(40, 3));
        assertSame(MapBasedBiomePool.defaultBiome, TerraHeightMap.getBiomeFromMap(-1, 3));

        Registry<Biome> biomes = server.m_206579_().m_175515_(Registries.f_256952_);
        // Given the WILDERNESS holder, getBiome returns the 0xBABABA entry at (100, 100); the
        // demon biome holder yields the default entry even at (2, 2), where the map holds SAMI.
        assertSame(MapBasedBiomePool.getBiomeByColor(0xBABABA), MapBasedBiomePool.getBiome(biomes.m_246971_(TerraBiomeKeys.WILDERNESS), 100, 100));
        assertSame(MapBasedBiomePool.defaultBiome, MapBasedBiomePool.getBiome(biomes.m_246971_(BiomeHandle.DEMON_BIOME), 2, 2));
    }

    @Test
    void decorateSnowCoversTheOriginsChunk() {
        MinecraftServer server = Main.boot(gameDir);
        ServerLevel level = server.m_129783_();
        // A raised block at (3, 70, 12) makes that one column taller, so the feature's glass for
        // that column is expected at y 71 instead of y 64.
        level.m_46597_(new BlockPos(3, 70, 12), Blocks.f_50069_.m_49966_());
        assertEquals(1, Main.runCommand(server, "place feature torchesbecomesunlight:decorate_snow 5 64 5"));
        int glass = 0;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // Counts glass over all 16 × 16 = 256 columns of the chunk spanning x and z 0 to
                // 15. It looks at y 71 for the raised column and at y 64 for every other column.
                glass += level.m_8055_(new BlockPos(x, x == 3 && z == 12 ? 71 : 64, z)).m_60734_() == Blocks.f_50058_ ? 1 : 0;
            }
        }
        assertEquals(256, glass);
        // The raised column has no glass at y 64, and the columns at x 16 and x -1, just outside
        // the chunk, are left as Blocks.f_50016_.
        assertSame(Blocks.f_50016_, level.m_8055_(new BlockPos(3, 64, 12)).m_60734_());
        assertSame(Blocks.f_50016_, level.m_8055_(new BlockPos(16, 64, 5)).m_60734_());
        assertSame(Blocks.f_50016_, level.m_8055_(new BlockPos(-1, 64, 5)).m_60734_());
    }

    @Test
    void theStargateSetStartsOnlyInChunkZero() {
        MinecraftServer server = Main.boot(gameDir);
        // Looks up the stargate structure set in the server's registry; its placement must be a
        // PositionPlacement.
        StructureSet set = server.m_206579_().<StructureSet>m_175515_(Registries.f_256998_).m_7745_(new ResourceLocation("torchesbecomesunlight", "stargate"));
        PositionPlacement placement = (PositionPlacement) set.placement();
        // The placement accepts chunk (0, 0) and rejects its neighbour (1, 0).
        assertTrue(placement.m_255071_(server.m_129783_().m_7726_().m_255415_(), 0, 0));
        assertFalse(placement.m_255071_(server.m_129783_().m_7726_().m_255415_(), 1, 0));
        assertEquals(new ResourceLocation("torchesbecomesunlight", "stargate"),
                ((Holder.Reference<?>) set.structures().get(0).structure()).m_205785_().m_135782_());
    }

    private static Block blockAt(ServerLevel level, int x, int y, int z) {
        return level.m_8055_(new BlockPos(x, y, z)).m_60734_();
    }

    @Test
    void placeStructureJoinsTheRingToTheStartAndTheConfigSwitchesItOff() {
        MinecraftServer server = Main.boot(gameDir);
        ServerLevel level = server.m_129783_();
        assertEquals(1, Main.runCommand(server, "place structure torchesbecomesunlight:stargate 5 64 5"));
        // The start pad, 3x3 from the chunk's middle at y 64; its east connector became stone.
        for (int x = 8; x <= 10; x++) {
            for (int z = 8; z <= 10; z++) {
                assertSame(Blocks.f_50069_, blockAt(level, x, 64, z), x + " " + z);
            }
        }
        // Nothing is stacked on the pad: above (8, 64, 8) the test expects Blocks.f_50016_.
        assertSame(Blocks.f_50016_, blockAt(level, 8, 65, 8));
        // The ring's pillar joined east of the connector.
        for (int y = 64; y <= 66; y++) {
            // The pillar is three glass blocks at x 11, z 9, from y 64 to 66, directly east of the
            // pad's middle row at z 9.
            assertSame(Blocks.f_50058_, blockAt(level, 11, y, 9));
        }
        // The ring adds nothing beside the pillar, neither at z 8 nor further east at x 12.
        assertSame(Blocks.f_50016_, blockAt(level, 11, 64, 8));
        assertSame(Blocks.f_50016_, blockAt(level, 12, 64, 9));

        // The stargate setting is shared static state, so it is switched back on in finally, even
        // when an assertion fails.
        ConfigHandler.COMMON.GLOBALSETTING.stargate.set(false);
        try {
            // Clearing one pad block first makes a refused placement visible: the block stays as
            // set and the command returns 0.
            level.m_46597_(new BlockPos(8, 64, 8), Blocks.f_50016_.m_49966_());
            assertEquals(0, Main.runCommand(server, "place structure torchesbecomesunlight:stargate 5 64 5"));
            assertSame(Blocks.f_50016_, blockAt(level, 8, 64, 8));
        } finally {
            ConfigHandler.COMMON.GLOBALSETTING.stargate.set(true);
        }
    }
}
