// Stand-in for rosmontislib's SwitchWidget (not the real class): an on/off button that calls back when clicked.
package com.quadelia.rosmontislib.gui.widget;

import com.quadelia.rosmontislib.gui.texture.IGuiTexture;
import com.quadelia.rosmontislib.gui.util.ClickData;
import java.util.function.BiConsumer;

public class SwitchWidget extends Widget {
    private final BiConsumer<ClickData, Boolean> onPressCallback;
    private boolean isPressed;
    private IGuiTexture baseTexture;
    private IGuiTexture pressedTexture;

    public SwitchWidget(int x, int y, int width, int height, BiConsumer<ClickData, Boolean> onPressCallback) {
        super(x, y, width, height);
        this.onPressCallback = onPressCallback;
    }

    /** Sets the state without calling back. */
    public void setPressed(boolean isPressed) {
        this.isPressed = isPressed;
    }

    public boolean isPressed() { return isPressed; }

    public void setTexture(IGuiTexture baseTexture, IGuiTexture pressedTexture) {
        this.baseTexture = baseTexture;
        this.pressedTexture = pressedTexture;
    }

    /** The player clicks the switch with a mouse button: it flips and calls back with its new state. */
    public void click(int button) {
        isPressed = !isPressed;
        onPressCallback.accept(new ClickData(button), isPressed);
    }
}
