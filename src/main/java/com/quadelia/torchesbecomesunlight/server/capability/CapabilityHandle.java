package com.quadelia.torchesbecomesunlight.server.capability;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * The mod's capabilities and the listener that attaches them to each new entity.
 */
public class CapabilityHandle {
    public static final Capability<FrozenCapability.IFrozenCapability> FROZEN_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});

    /** Every living entity gets a frozen state. */
    public static void attachEntityCapability(AttachCapabilitiesEvent<?> event) {
        if (event.getObject() instanceof LivingEntity) {
            event.addCapability(TorchesBecomeSunlight.modId("frozen"), new FrozenCapability.FrozenCapabilityProvider());
        }
    }

    /** The entity's instance of the capability, or null when it has none. */
    public static <T> T getCapability(Entity entity, Capability<T> capability) {
        return entity == null ? null : entity.getCapability(capability).orElse(null);
    }
}
