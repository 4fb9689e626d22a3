/*
 * Opens the mod's config screen the way the mod list does, after booting a fresh host for each
 * test. It then walks the ModularUI widget tree: a ConfigScreen panel holding one
 * DraggableScrollableWidgetGroup, whose children are one row per ConfigManager field, in the order
 * the fields map iterates. Edits typed or clicked into rows are checked against the manager's
 * field values. The manager is a singleton that outlives each test, so its defaults are restored
 * afterwards.
 */
package com.quadelia.torchesbecomesunlight.client.render.gui.configManager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelia.rosmontislib.client.utils.Position;
import com.quadelia.rosmontislib.client.utils.Size;
import com.quadelia.rosmontislib.gui.modular.ModularUIGuiContainer;
import com.quadelia.rosmontislib.gui.widget.DraggableScrollableWidgetGroup;
import com.quadelia.rosmontislib.gui.widget.SwitchWidget;
import com.quadelia.rosmontislib.gui.widget.TextFieldWidget;
import com.quadelia.rosmontislib.gui.widget.Widget;
import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.server.util.globleconfig.ConfigField;
import com.quadelia.torchesbecomesunlight.server.util.globleconfig.ConfigManager;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.server.Main;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigScreenTest {
    /**
     * The same instance serves every test, which is why reset must undo each test's edits.
     */
    private final ConfigManager manager = ConfigManager.getInstance();
    private Minecraft minecraft;

    @BeforeEach
    void openFromTheModList(@TempDir Path gameDir) {
        Main.boot(gameDir);
        minecraft = Minecraft.m_91087_();
        minecraft.openModConfig(TorchesBecomeSunlight.MOD_ID);
    }

    @AfterEach
    void reset() {
        manager.resetToDefaults();
    }

    private ConfigScreen panel() {
        ModularUIGuiContainer container = assertInstanceOf(ModularUIGuiContainer.class, minecraft.f_91080_);
        return assertInstanceOf(ConfigScreen.class, container.modularUI.getWidgets().get(0));
    }

    private List<Widget> rows() {
        assertEquals(1, panel().getWidgets().size());
        return assertInstanceOf(DraggableScrollableWidgetGroup.class, panel().getWidgets().get(0)).getWidgets();
    }

    private Widget row(String id) {
        // Looks a row up by the field id's position among the manager's keys; an unknown id gives
        // index -1, and get then throws.
        return rows().get(new ArrayList<>(manager.getFields().keySet()).indexOf(id));
    }

    @Test
    void theModListShowsOneRowPerFieldOnAPanelAtTheRightEdge() {
        assertEquals(new Position(367, 0), panel().getSelfPosition());
        assertEquals(new Size(60, 200), panel().getSize());
        List<ConfigField<?>> fields = new ArrayList<>(manager.getFields().values());
        assertEquals(fields.size(), rows().size());
        for (int i = 0; i < fields.size(); i++) {
            Widget row = rows().get(i);
            assertEquals(new Position(0, 25 * i), row.getSelfPosition());
            assertEquals(new Size(60, 20), row.getSize());
            if (fields.get(i) instanceof ConfigField.BooleanField field) {
                assertEquals(field.getValue(), assertInstanceOf(SwitchWidget.class, row).isPressed());
            } else {
                assertEquals(String.valueOf(fields.get(i).getValue()), assertInstanceOf(TextFieldWidget.class, row).getCurrentString());
            }
        }

        minecraft.f_91080_.m_6575_(minecraft, 500, 240);
        assertEquals(new Position(440, 0), panel().getSelfPosition());
        assertEquals(fields.size(), rows().size());
    }

    @Test
    void eachEditReachesTheServersField() {
        ((TextFieldWidget) row("test")).enterText("42");
        assertEquals(42, manager.TEST.getValue());
        ((TextFieldWidget) row("test3")).enterText("typed");
        assertEquals("typed", manager.TEST3.getValue());
        ((TextFieldWidget) row("float1")).enterText("2.5");
        assertEquals(2.5f, manager.FLOAT_1.getValue());
        ((SwitchWidget) row("test1")).click(0);
        assertTrue(manager.TEST1.getValue());

        ((TextFieldWidget) row("test")).enterText("150");
        assertEquals(100, manager.TEST.getValue());
        ((TextFieldWidget) row("test")).enterText("abc");
        assertEquals(100, manager.TEST.getValue());
        assertEquals("100", ((TextFieldWidget) row("test")).getCurrentString());
    }
}
