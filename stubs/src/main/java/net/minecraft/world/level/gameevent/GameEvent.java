// Stand-in for Minecraft's GameEvent (not the real class): a kind of happening in a level that listeners could hear, by name.
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent f_157806_ = new GameEvent("eat"); // EAT

    private final String name;

    public GameEvent(String name) {
        this.name = name;
    }

    /** Only the type of what caused a game event. */
    public static final class Context {
    }

    @Override
    public String toString() {
        return name;
    }
}
