/*
 * Runs the game host to check mod loading and the common config file. runHost starts the host's
 * main class in a child JVM with this test's class path and game directory, writes the commands to
 * its input and closes it. It then waits up to 60 seconds for a zero exit and returns the combined
 * output, which also serves as the failure message. The config test stops one run, edits two
 * defaults in the written file, then boots in-process to see the new values read.
 */
package com.quadelia.torchesbecomesunlight.server.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import net.minecraft.server.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModStartTest {
    @TempDir
    Path gameDir;

    /** Starts the host as its own process, types the commands, and returns everything it printed. */
    private String runHost(String input) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), Main.class.getName(), "--gameDir", gameDir.toString())
                .redirectErrorStream(true).start();
        // Closing the stream after writing ends the host's input once the commands are sent.
        try (OutputStream in = process.getOutputStream()) {
            in.write(input.getBytes(StandardCharsets.UTF_8));
        }
        // readAllBytes returns only when the host closes its output, so the wait below normally
        // finds it finished.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(60, TimeUnit.SECONDS), output);
        assertEquals(0, process.exitValue(), output);
        return output;
    }

    @Test
    void startLoadsTheModAndStopEndsIt() throws Exception {
        String output = runHost("stop\n");
        assertTrue(output.contains("Loaded mod torchesbecomesunlight"), output);
        assertTrue(output.contains("Stopping the server"), output);
    }

    @Test
    void commonConfigIsWrittenWithDefaultsAndAnEditIsReadOnTheNextStart() throws Exception {
        runHost("stop\n");
        Path file = gameDir.resolve("config/torchesbecomesunlight-common.toml");
        String written = Files.readString(file);
        assertTrue(written.contains("damage_cap = 0.1"), written);
        assertTrue(written.contains("health_bar_is_near_show = true"), written);

        // Each replace changes the file only if the exact default line is present, which the
        // asserts above have checked.
        Files.writeString(file, written.replace("damage_cap = 0.1", "damage_cap = 0.25")
                .replace("health_bar_is_near_show = true", "health_bar_is_near_show = false"));
        // Booted in this JVM so ConfigHandler's values can be read directly.
        Main.boot(gameDir);
        assertEquals(0.25, ConfigHandler.COMMON.MOBS.RED.damageConfig.damageCap.get());
        assertFalse(ConfigHandler.COMMON.GLOBALSETTING.healthBarIsNearShow.get());
    }
}
