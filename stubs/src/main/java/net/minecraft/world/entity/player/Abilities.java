// Stand-in for Minecraft's Abilities (not the real class): what a player's game mode lets it do.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_; // instabuild
}
