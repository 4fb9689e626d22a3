// Stand-in for Minecraft's SoundSource (not the real class): the volume group a sound plays in.
package net.minecraft.sounds;

public enum SoundSource {
    NEUTRAL,
    HOSTILE,
    PLAYERS
}
