/*
 * Builds a client-side settings panel from ConfigManager's fields as a scrollable list with one
 * input widget per field. Each time onScreenSizeUpdate runs, the panel is re-anchored to the
 * screen's right edge and all of its widgets are rebuilt from the current field values.
 * createInputWidget chooses a widget by field subclass. Every edit writes the new value into that
 * field object, then sends the one field to the server through ConfigManager.
 */
package com.quadelia.torchesbecomesunlight.client.render.gui.configManager;

import com.quadelia.rosmontislib.client.utils.Position;
import com.quadelia.rosmontislib.client.utils.Size;
import com.quadelia.rosmontislib.gui.editor.ColorPattern;
import com.quadelia.rosmontislib.gui.texture.ColorBorderTexture;
import com.quadelia.rosmontislib.gui.texture.ColorRectTexture;
import com.quadelia.rosmontislib.gui.texture.GuiTextureGroup;
import com.quadelia.rosmontislib.gui.widget.DraggableScrollableWidgetGroup;
import com.quadelia.rosmontislib.gui.widget.SwitchWidget;
import com.quadelia.rosmontislib.gui.widget.TextFieldWidget;
import com.quadelia.rosmontislib.gui.widget.Widget;
import com.quadelia.rosmontislib.gui.widget.WidgetGroup;
import com.quadelia.torchesbecomesunlight.server.util.globleconfig.ConfigField;
import com.quadelia.torchesbecomesunlight.server.util.globleconfig.ConfigManager;

import java.util.Map;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ConfigScreen extends WidgetGroup {
    private final ConfigManager configManager = ConfigManager.getInstance();

    /**
     * This field is replaced on every size update, so it only holds the list from the latest
     * layout.
     */
    private DraggableScrollableWidgetGroup fieldConfigList;

    @Override
    @OnlyIn(Dist.CLIENT)
    public void onScreenSizeUpdate(int screenWidth, int screenHeight) {
        int width = 60;
        int height = 200;

        // Anchors the 60x200 panel to the top-right corner: on a 427-pixel-wide screen, leftPos is
        // 427 - 60 = 367.
        int leftPos = screenWidth - width;
        int topPos = 0;
        setSelfPosition(new Position(leftPos, topPos));
        setSize(new Size(width, height));
        setBackground(ColorPattern.BLACK.rectTexture());

        // 创建可滚动的widget
        clearAllWidgets();
        // The panel was emptied just above, so a resize yields one fresh list filling the whole
        // panel, with a 3-pixel vertical scroll bar.
        fieldConfigList = new DraggableScrollableWidgetGroup(0, 0, width, height).setYScrollBarWidth(3).
                setYBarStyle(null, ColorPattern.T_WHITE.rectTexture().setRadius(1));
        fieldConfigList.setScrollWheelDirection(DraggableScrollableWidgetGroup.ScrollWheelDirection.VERTICAL);
        addWidget(fieldConfigList);

        // 添加可滚动的widget
         Map<String, ConfigField<?>> fields = configManager.getFields();
         int buttonX = 0;
         int buttonY = 0;
         // Rows follow the order of the map's values(). Each row is 20 pixels tall and buttonY
         // advances by 25, leaving a 5-pixel gap, so the third field sits at y = 50 and about
         // eight rows fit in the 200-pixel view.
         for (ConfigField<?> field : fields.values()){
             Widget inputWidget = createInputWidget(field, buttonX, buttonY);
             fieldConfigList.addWidget(inputWidget);
             buttonY += 25;
         }
        // The scroll range is recomputed only after every row is added, so it reaches the last
        // row, and the offset goes back to the top after each rebuild.
        fieldConfigList.computeMax();
        fieldConfigList.setScrollYOffset(0);
    }

    /**
     * Chooses a widget by the field's concrete subclass and places it at x 0 and the given y in a
     * 60x20 box; a field of any other kind gets null.
     */
    private Widget createInputWidget(ConfigField<?> field, int x, int y){
        // 整数输入
        if(field instanceof ConfigField.IntField intField) {
            int max = intField.getMax();
            int min = intField.getMin();
            Integer value = intField.getValue();
            TextFieldWidget textFieldWidget = new TextFieldWidget();
            textFieldWidget.setClientSideWidget();
            // Input is limited to numbers within the field's own min and max, and the current
            // value is shown as the starting text.
            textFieldWidget.setNumbersOnly(min, max);
            textFieldWidget.setCurrentString(value);
            textFieldWidget.setSelfPosition(0,y);
            textFieldWidget.setSize(60,20);
            // Runs on each text change: the text is parsed to an Integer, stored in the field, and
            // that single field is sent to the server.
            textFieldWidget.setTextResponder(s -> {
                ConfigManager instance = ConfigManager.getInstance();
                intField.setValue(Integer.valueOf(s));
                instance.sendToServer(intField);
            });
            textFieldWidget.setBackground(ColorPattern.YELLOW.rectTexture());
            return textFieldWidget;
        }
        // 文本输入
        else if(field instanceof ConfigField.StringField stringField) {
            String value = stringField.getValue();
            TextFieldWidget textFieldWidget = new TextFieldWidget();
            textFieldWidget.setClientSideWidget();
            textFieldWidget.setCurrentString(value);
            textFieldWidget.setSelfPosition(0,y);
            textFieldWidget.setSize(60,20);
            // No numeric limits apply here; the text is stored as typed and sent to the server.
            textFieldWidget.setTextResponder(s -> {
                ConfigManager instance = ConfigManager.getInstance();
                stringField.setValue(s);
                instance.sendToServer(stringField);
            });
            textFieldWidget.setBackground(ColorPattern.YELLOW.rectTexture());
            return textFieldWidget;
        }
        // 切换按钮
        else if(field instanceof ConfigField.BooleanField booleanField) {
            // The size given here is replaced below by 60x20 at row y; the callback gets the new
            // pressed state and stores and sends it like the text fields do.
            SwitchWidget switchWidget = new SwitchWidget(0, 0, 10, 10, (cd, pressed) -> {
                booleanField.setValue(pressed);
                ConfigManager instance = ConfigManager.getInstance();
                instance.sendToServer(booleanField);
            });
            switchWidget.setClientSideWidget();
            switchWidget.setSelfPosition(0, y);
            switchWidget.setSize(60,20);
            switchWidget.setPressed(booleanField.getValue());
            // The two textures differ only in the half-scale filled rectangle drawn inside the
            // rounded border.
            switchWidget.setTexture(
                    new ColorBorderTexture(-1,-1).setRadius(5),
                    new GuiTextureGroup(
                            new ColorBorderTexture(-1,-1).setRadius(5),
                            new ColorRectTexture(-1).setRadius(5).scale(0.5f))
            );
            return switchWidget;
        }
        // 数字输入
        else if(field instanceof ConfigField.FloatField floatField) {
            float max = floatField.getMax();
            float min = floatField.getMin();
            Float value = floatField.getValue();
            TextFieldWidget textFieldWidget = new TextFieldWidget();
            textFieldWidget.setClientSideWidget();
            textFieldWidget.setNumbersOnly(min, max);
            textFieldWidget.setCurrentString(value);
            textFieldWidget.setSelfPosition(0,y);
            textFieldWidget.setSize(60,20);
            // Same flow as the integer field, with the text parsed by Float.valueOf and checked
            // against float limits.
            textFieldWidget.setTextResponder(s -> {
                ConfigManager instance = ConfigManager.getInstance();
                floatField.setValue(Float.valueOf(s));
                instance.sendToServer(floatField);
            });
            textFieldWidget.setBackground(ColorPattern.YELLOW.rectTexture());
            return textFieldWidget;
        }
        return null;
    }
}
