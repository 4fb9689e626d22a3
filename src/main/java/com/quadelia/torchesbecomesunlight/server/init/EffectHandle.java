/*
 * Registers three status effects in one deferred register under the mod id. Two are built from
 * no-argument constructor references, and FullOfEnergyEffect receives a category and an integer
 * constant at registration. Each effect is created only when the register fires, and it is reached
 * through its RegistryObject.
 */
package com.quadelia.torchesbecomesunlight.server.init;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.server.effect.Collapsal;
import com.quadelia.torchesbecomesunlight.server.effect.FullOfEnergyEffect;
import com.quadelia.torchesbecomesunlight.server.effect.SongOFGuerrilla;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's status effects, registered once EFFECTS is attached to the mod event bus.
 */
public class EffectHandle {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, TorchesBecomeSunlight.MOD_ID);

    public static final RegistryObject<MobEffect> COLLAPSAL = EFFECTS.register("collapsal", Collapsal::new);
    /**
     * The BENEFICIAL category is chosen here and passed to the constructor, together with the
     * integer argument.
     */
    public static final RegistryObject<MobEffect> FULL_OF_ENERGY = EFFECTS.register("full_of_energy",
            () -> new FullOfEnergyEffect(MobEffectCategory.BENEFICIAL, 0x932423));
    public static final RegistryObject<MobEffect> SONG_OF_GUERRILLA = EFFECTS.register("song_of_guerrilla", SongOFGuerrilla::new);
}
