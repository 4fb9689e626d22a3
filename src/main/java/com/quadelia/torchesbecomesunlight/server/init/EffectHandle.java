package com.quadelia.torchesbecomesunlight.server.init;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.server.effect.SongOFGuerrilla;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's status effects, registered once EFFECTS is attached to the mod event bus.
 */
public class EffectHandle {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, TorchesBecomeSunlight.MOD_ID);

    public static final RegistryObject<MobEffect> SONG_OF_GUERRILLA = EFFECTS.register("song_of_guerrilla", SongOFGuerrilla::new);
}
