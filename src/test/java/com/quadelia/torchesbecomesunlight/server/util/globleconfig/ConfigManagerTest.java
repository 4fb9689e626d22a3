/*
 * Drives the single shared config manager through its field API: sending an edited copy to the
 * server, change callbacks, NBT round trips of each field type, and resetting to defaults. Every
 * test uses the same instance, so the cleanup after each test drops all callbacks and then
 * restores the defaults before the next test runs.
 */
package com.quadelia.torchesbecomesunlight.server.util.globleconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.Main;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigManagerTest {
    private final ConfigManager manager = ConfigManager.getInstance();
    private final List<Object> changes = new ArrayList<>();

    @AfterEach
    void reset() {
        // Callbacks are cleared first, because resetting with them still attached would record the
        // restores into this test's list.
        manager.getFields().values().forEach(field -> field.setOnChange(null));
        manager.resetToDefaults();
    }

    @Test
    void aFieldSentToTheServerSetsTheServersField(@TempDir Path gameDir) {
        Main.boot(gameDir);
        manager.TEST.setOnChange(changes::add);
        // Edits go to a copy, so the manager's own field changes only when the copy reaches the
        // server, and that change fires its callback exactly once.
        ConfigField.IntField edited = manager.TEST.copy();
        edited.setValue(42);

        manager.sendToServer(edited);

        assertEquals(42, manager.TEST.getValue());
        assertEquals(List.of(42), changes);
    }

    @Test
    void onChangeFiresOnlyForADifferentValue() {
        manager.TEST3.setOnChange(changes::add);
        // An equal but distinct string produces no callback, so changes are detected by equals
        // rather than by identity; the repeated "other" adds nothing either.
        manager.TEST3.setValue(new String("test"));
        manager.TEST3.setValue("other");
        manager.TEST3.setValue("other");
        assertEquals(List.of("other"), changes);
    }

    @Test
    void everyFieldTypeSurvivesAnNbtRoundTrip() {
        ConfigField.IntField intField = manager.registerInt("round_int", "ROUND_INT", 1, 0, 10);
        ConfigField.FloatField floatField = manager.registerFloat("round_float", "ROUND_FLOAT", 1f, 0f, 10f);
        ConfigField.BooleanField booleanField = manager.registerBoolean("round_boolean", "ROUND_BOOLEAN", false);
        ConfigField.StringField stringField = manager.registerString("round_string", "ROUND_STRING", "a");
        ConfigField.IntField intCopy = intField.copy();
        ConfigField.FloatField floatCopy = floatField.copy();
        ConfigField.BooleanField booleanCopy = booleanField.copy();
        ConfigField.StringField stringCopy = stringField.copy();
        intCopy.setValue(7);
        floatCopy.setValue(2.5f);
        booleanCopy.setValue(true);
        stringCopy.setValue("b");

        // Each copy is serialized and read back into its original, so the original's value can
        // only come from the tag.
        intField.deserializeNBT(intCopy.serializeNBT());
        floatField.deserializeNBT(floatCopy.serializeNBT());
        booleanField.deserializeNBT(booleanCopy.serializeNBT());
        stringField.deserializeNBT(stringCopy.serializeNBT());

        assertEquals(7, intField.getValue());
        assertEquals(2.5f, floatField.getValue());
        assertEquals(true, booleanField.getValue());
        assertEquals("b", stringField.getValue());
    }

    @Test
    void resetToDefaultsRestoresEveryFieldAndReportsTheChangedOnes() {
        // These values are set before any callback is attached, so only the reset's restores are
        // recorded: FLOAT_1 back to 1.0 and TEST1 back to false. FLOAT_2 is already at its default
        // and adds nothing, which gives a count of 2.
        manager.FLOAT_1.setValue(3f);
        manager.TEST1.setValue(true);
        manager.FLOAT_1.setOnChange(changes::add);
        manager.FLOAT_2.setOnChange(changes::add);
        manager.TEST1.setOnChange(changes::add);

        manager.resetToDefaults();

        assertEquals(1.0f, manager.FLOAT_1.getValue());
        assertEquals(false, manager.TEST1.getValue());
        assertEquals(2, changes.size());
        assertTrue(changes.containsAll(List.of(1.0f, false)));
    }
}
