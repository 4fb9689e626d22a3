// Stand-in for Minecraft's MobEffects (not the real class): the vanilla effects the mod gives.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect(false); // MOVEMENT_SLOWDOWN
}
