// Stand-in for Minecraft's FluidState (not the real class): only the type; the stand-in levels hold no fluids.
package net.minecraft.world.level.material;

public class FluidState {
}
