// Stand-in for Minecraft's KeyMapping (not the real class): a named key binding that counts its clicks until the game takes them.
package net.minecraft.client;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class KeyMapping {
    private static final List<KeyMapping> BOUND = new CopyOnWriteArrayList<>();
    private final String name;
    private final int key;
    private final String category;
    private int clickCount;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    /** Takes one click, if any is left. */
    public boolean m_90859_() { // consumeClick
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    /** Makes the mapping take presses of its key, as adding it to the game's options does. */
    public static void bind(KeyMapping mapping) {
        BOUND.add(mapping);
    }

    /** A press of a key that no screen took: clicks each bound mapping on that key. */
    public static void click(int key) {
        BOUND.stream().filter(mapping -> mapping.key == key).forEach(mapping -> mapping.clickCount++);
    }
}
