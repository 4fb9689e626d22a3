// Stand-in for Minecraft's SoundEvent (not the real class): only the type, as a boss's music.
package net.minecraft.sounds;

public class SoundEvent {
}
