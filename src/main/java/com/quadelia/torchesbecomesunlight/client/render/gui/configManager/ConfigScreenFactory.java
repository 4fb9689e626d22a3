/*
 * A singleton UI factory that also acts as its own UI holder. The holder carries no data, so
 * syncing writes nothing and reading just returns this instance. Each UI it builds wraps a new
 * ConfigScreen for the given player.
 */
package com.quadelia.torchesbecomesunlight.client.render.gui.configManager;

import com.quadelia.rosmontislib.RosmontisLib;
import com.quadelia.rosmontislib.gui.factory.UIFactory;
import com.quadelia.rosmontislib.gui.modular.IUIHolder;
import com.quadelia.rosmontislib.gui.modular.ModularUI;
import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

public class ConfigScreenFactory extends UIFactory<ConfigScreenFactory> implements IUIHolder {
    public static final ConfigScreenFactory INSTANCE = new ConfigScreenFactory();

    private ConfigScreenFactory() {
        // The private constructor leaves INSTANCE as the only factory, registered under the
        // mod-scoped id config_manager.
        super(TorchesBecomeSunlight.modId("config_manager"));
    }

    @Override
    protected ModularUI createUITemplate(ConfigScreenFactory holder, Player entityPlayer) {
        return createUI(entityPlayer);
    }

    @Override
    protected ConfigScreenFactory readHolderFromSyncData(FriendlyByteBuf syncData) {
        // Nothing was written to the buffer, so nothing is read and every side resolves to the
        // same singleton.
        return this;
    }

    @Override
    protected void writeHolderToSyncData(FriendlyByteBuf syncData, ConfigScreenFactory holder) {
    }

    public ModularUI createUI(Player entityPlayer) {
        return new ModularUI(this, entityPlayer).widget(new ConfigScreen());
    }

    @Override
    public boolean isInvalid() {
        return false;
    }

    @Override
    public boolean isRemote() {
        // Defers to RosmontisLib to decide which side this holder is on.
        return RosmontisLib.isRemote();
    }

    @Override
    public void markAsDirty() {

    }
}
