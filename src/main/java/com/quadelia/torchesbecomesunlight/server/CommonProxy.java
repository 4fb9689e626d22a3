/*
 * Holds common-side setup, where init registers ConfigHandler.COMMON_CONFIG with Forge as this
 * mod's common config.
 */
package com.quadelia.torchesbecomesunlight.server;

import com.quadelia.torchesbecomesunlight.server.config.ConfigHandler;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class CommonProxy {
    public CommonProxy() {
    }

    /**
     * This must be called during mod construction, while ModLoadingContext.get() still refers to
     * this mod.
     */
    public void init(IEventBus modBus) {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHandler.COMMON_CONFIG);
    }
}
