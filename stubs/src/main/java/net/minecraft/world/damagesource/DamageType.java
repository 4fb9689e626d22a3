// Stand-in for Minecraft's DamageType (not the real record): a kind of damage; here only the type its tags are of.
package net.minecraft.world.damagesource;

public final class DamageType {
    private DamageType() {
    }
}
