package com.quadelia.torchesbecomesunlight.server.init;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's sounds, registered once SOUNDS is attached to the mod event bus.
 */
public class SoundHandle {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, TorchesBecomeSunlight.MOD_ID);

    public static final RegistryObject<SoundEvent> ICE_CRYSTAL = register("ice_crystal");
    public static final RegistryObject<SoundEvent> SHATTERED_MAGIC_M = register("shattered_magic_m");
    public static final RegistryObject<SoundEvent> LASER_AIMING = register("laser_aiming");
    public static final RegistryObject<SoundEvent> RED_SWORD = register("red_sword");
    public static final RegistryObject<SoundEvent> RED_FIRE = register("red_fire");
    public static final RegistryObject<SoundEvent> RED_HONG = register("red_hong");
    public static final RegistryObject<SoundEvent> RED_DING = register("red_ding");
    public static final RegistryObject<SoundEvent> PATRIOT_UNYIELDING = register("patriot_unyielding");

    private static RegistryObject<SoundEvent> register(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(TorchesBecomeSunlight.modId(name)));
    }
}
