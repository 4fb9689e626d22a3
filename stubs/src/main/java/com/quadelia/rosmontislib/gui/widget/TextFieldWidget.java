// Stand-in for rosmontislib's TextFieldWidget (not the real class): a text box, optionally numbers within limits, telling a responder what is typed.
package com.quadelia.rosmontislib.gui.widget;

import java.util.function.Consumer;
import java.util.function.UnaryOperator;

public class TextFieldWidget extends Widget {
    private String currentString = "";
    /** Gives the text to accept for what was typed, or null to refuse it. */
    private UnaryOperator<String> textCheck = text -> text;
    private Consumer<String> textResponder;

    /** Sets the shown text without telling the responder. */
    public void setCurrentString(Object currentString) {
        this.currentString = String.valueOf(currentString);
    }

    public String getCurrentString() { return currentString; }

    public void setNumbersOnly(int min, int max) {
        textCheck = text -> {
            try {
                return String.valueOf(Math.max(min, Math.min(max, Integer.parseInt(text))));
            } catch (NumberFormatException e) {
                return null;
            }
        };
    }

    public void setNumbersOnly(float min, float max) {
        textCheck = text -> {
            try {
                return String.valueOf(Math.max(min, Math.min(max, Float.parseFloat(text))));
            } catch (NumberFormatException e) {
                return null;
            }
        };
    }

    public void setTextResponder(Consumer<String> textResponder) {
        this.textResponder = textResponder;
    }

    /** The player types this as the box's text: refused text leaves the box as it was, accepted text goes to the responder. */
    public void enterText(String text) {
        String accepted = textCheck.apply(text);
        if (accepted == null) {
            return;
        }
        currentString = accepted;
        if (textResponder != null) {
            textResponder.accept(accepted);
        }
    }
}
