/*
 * Declares the crazelyseon fight level entity type and hands it to LevelEntityManager during
 * common setup. The EventBusSubscriber annotation subscribes the static handler to the mod bus
 * without any manual wiring.
 */
package com.quadelia.torchesbecomesunlight.server.world.levelEntity;

import com.quadelia.rosmontislib.levelentity.LevelEntityManager;
import com.quadelia.rosmontislib.levelentity.LevelEntityType;
import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.server.world.levelEntity.crazelyseonfight.CrazelyseonFightLevelEntity;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * The mod's level entities: each level has one of every type registered here.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TBSLevelEntityHandle {
    /**
     * Pairs the type's id with a constructor reference that serves as the factory for new
     * instances.
     */
    public static final LevelEntityType<CrazelyseonFightLevelEntity> CRAZELYSEON_FIGHT = new LevelEntityType<>(TorchesBecomeSunlight.modId("crazelyseon_fight"), CrazelyseonFightLevelEntity::new);

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // The static field already exists by this point because it was built at class load.
        // Registering in common setup puts the type with the manager before levels are loaded.
        LevelEntityManager.register(CRAZELYSEON_FIGHT);
    }
}
