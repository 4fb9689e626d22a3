// Stand-in for Forge's RegisterKeyMappingsEvent (not the real class): posted on each mod bus at load to add key mappings to the game.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping key) {
        KeyMapping.bind(key);
    }
}
