/*
 * Runs data generation through Main.main with --data into a temporary folder. It then parses the
 * English and Chinese language JSON files written under assets/torchesbecomesunlight/lang. Both
 * files must hold 475 entries. Values are spot-checked for blocks, sound subtitles, entities,
 * items and effects.
 */
package com.quadelia.torchesbecomesunlight.server.init.generator.lang;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.server.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LanguageProviderTest {
    @TempDir
    Path gameDir;

    @Test
    void dataRunWritesTheEnglishAndChineseLanguageFiles() throws Exception {
        Path out = gameDir.resolve("generated");
        // Output goes to gameDir/generated, so each run writes into its own temporary tree.
        Main.main(new String[] {"--gameDir", gameDir.toString(), "--data", out.toString()});
        Path lang = out.resolve("assets/torchesbecomesunlight/lang");
        JsonObject en = JsonParser.parseString(Files.readString(lang.resolve("en_us.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject zh = JsonParser.parseString(Files.readString(lang.resolve("zh_cn.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        // Both counts are fixed, so adding or dropping a key in either language breaks the test.
        assertEquals(475, en.size());
        assertEquals(475, zh.size());
        assertEquals("Cargo Rack", en.get("block.torchesbecomesunlight.cargo_rack").getAsString());
        assertEquals("Lightning", en.get("subtitles.torchesbecomesunlight.big_light").getAsString());
        assertEquals("Mangler", en.get("entity.torchesbecomesunlight.mangler").getAsString());
        assertEquals("Gray Concrete Vertical Slab", en.get("block.torchesbecomesunlight.gray_concrete_vertical_slab").getAsString());
        assertEquals("Rhodes Island Standard Shield", en.get("item.torchesbecomesunlight.rhodes_shield").getAsString());
        assertEquals("Full Of Energy", en.get("effect.torchesbecomesunlight.full_of_energy").getAsString());
        // The files are read as UTF-8, so the multibyte values compare correctly against these
        // literals.
        assertEquals("货物架", zh.get("block.torchesbecomesunlight.cargo_rack").getAsString());
        assertEquals("闪电", zh.get("subtitles.torchesbecomesunlight.big_light").getAsString());
    }
}
