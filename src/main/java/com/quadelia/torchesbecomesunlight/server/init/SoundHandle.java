/*
 * Registers the mod's sound events in one deferred register, one entry per id, through a single
 * helper that builds each SoundEvent from TorchesBecomeSunlight.modId(name). Because the helper
 * stores a supplier, every SoundEvent is created only when the register fires. Code elsewhere
 * reads each one through the returned RegistryObject's get().
 */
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
    /**
     * Declared before the entries, since register reads it while the class initializes, in textual
     * order.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, TorchesBecomeSunlight.MOD_ID);

    public static final RegistryObject<SoundEvent> ICE_CRYSTAL = register("ice_crystal");
    public static final RegistryObject<SoundEvent> SHATTERED_MAGIC_M = register("shattered_magic_m");
    public static final RegistryObject<SoundEvent> LASER_AIMING = register("laser_aiming");
    public static final RegistryObject<SoundEvent> RED_SWORD = register("red_sword");
    public static final RegistryObject<SoundEvent> RED_FIRE = register("red_fire");
    public static final RegistryObject<SoundEvent> RED_HONG = register("red_hong");
    public static final RegistryObject<SoundEvent> RED_DING = register("red_ding");
    public static final RegistryObject<SoundEvent> PATRIOT_UNYIELDING = register("patriot_unyielding");
    public static final RegistryObject<SoundEvent> ARTILLERY = register("artillery");
    public static final RegistryObject<SoundEvent> AXE_HIT = register("axe_hit");
    public static final RegistryObject<SoundEvent> AXE_SWEPT = register("axe_swept");
    public static final RegistryObject<SoundEvent> BEN = register("ben");
    public static final RegistryObject<SoundEvent> BIG_BOOM = register("big_boom");
    public static final RegistryObject<SoundEvent> BREATH = register("breath");
    /**
     * BigLight, CycleWind, HolyLight and ShotLight have mixed-case field names, but their ids are
     * lowercase with underscores as resource paths require; the field name plays no part in
     * registration.
     */
    public static final RegistryObject<SoundEvent> BigLight = register("big_light");
    public static final RegistryObject<SoundEvent> CycleWind = register("cycle_wind");
    public static final RegistryObject<SoundEvent> GIANT_STEP = register("giant_step");
    public static final RegistryObject<SoundEvent> GLOWING = register("glowing");
    public static final RegistryObject<SoundEvent> GROUND = register("ground");
    public static final RegistryObject<SoundEvent> HIT = register("hit");
    public static final RegistryObject<SoundEvent> HolyLight = register("holy_light");
    public static final RegistryObject<SoundEvent> ICE_DASH = register("ice_dash");
    public static final RegistryObject<SoundEvent> ICE_GROUND = register("ice_ground");
    public static final RegistryObject<SoundEvent> ICE_WHIRLWIND = register("ice_whirlwind");
    public static final RegistryObject<SoundEvent> ICE_WIND = register("ice_wind");
    public static final RegistryObject<SoundEvent> MACHINE_GUN = register("machine_gun");
    /**
     * PURSUER_1 and PURSUER_2 are two separate events, with ids pursuer_1 and pursuer_2.
     */
    public static final RegistryObject<SoundEvent> PURSUER_1 = register("pursuer_1");
    public static final RegistryObject<SoundEvent> PURSUER_2 = register("pursuer_2");
    public static final RegistryObject<SoundEvent> ROS_BREAK_STONE = register("ros_break_stone");
    public static final RegistryObject<SoundEvent> ROS_END = register("ros_end");
    public static final RegistryObject<SoundEvent> ROS_START = register("ros_start");
    public static final RegistryObject<SoundEvent> SHOOT = register("shoot");
    public static final RegistryObject<SoundEvent> SHOT_GUN = register("shot_gun");
    public static final RegistryObject<SoundEvent> SNOWNOVA_PERMAFROST = register("snownova_permafrost");
    public static final RegistryObject<SoundEvent> SPACE = register("space");
    public static final RegistryObject<SoundEvent> SWORD = register("sword");
    public static final RegistryObject<SoundEvent> ShotLight = register("shot_light");

    /**
     * Every sound goes through here, so the id string is both the registry key and the argument to
     * modId. An id repeated in this file would make SOUNDS.register throw while the class
     * initializes.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        // modId is called inside the supplier, so it runs once per sound when the register fires
        // rather than while this class initializes.
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(TorchesBecomeSunlight.modId(name)));
    }
}
