// Stand-in for Minecraft's FeatureFlagSet (not the real class): only the type.
package net.minecraft.world.flag;

public class FeatureFlagSet {
}
