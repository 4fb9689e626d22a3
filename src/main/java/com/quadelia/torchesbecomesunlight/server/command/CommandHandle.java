/*
 * Forge finds this class through its subscriber annotation and calls the static handler each time
 * commands are registered, handing it the dispatcher to add to.
 */
package com.quadelia.torchesbecomesunlight.server.command;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the mod's commands with the server.
 */
@Mod.EventBusSubscriber
public class CommandHandle {
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CrazelyseonFightCommand.register(event.getDispatcher());
    }
}
