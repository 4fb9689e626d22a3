/*
 * A single object serves as both the UIFactory and the IUIHolder for the partner command menu: it
 * builds each ModularUI and is the holder passed into it. Since the holder is always this
 * singleton, nothing about it needs to be synced. One boolean is its only state.
 */
package com.quadelia.torchesbecomesunlight.client.render.gui.partnercommand;

import com.quadelia.rosmontislib.RosmontisLib;
import com.quadelia.rosmontislib.gui.factory.UIFactory;
import com.quadelia.rosmontislib.gui.modular.IUIHolder;
import com.quadelia.rosmontislib.gui.modular.ModularUI;
import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

/**
 * Singleton holder of the partner command menu, like ConfigScreenFactory. A menu is open from
 * createUI until close(); while none is, the holder is invalid.
 */
public class PartnerCommandMenuFactory extends UIFactory<PartnerCommandMenuFactory> implements IUIHolder {
    public static final PartnerCommandMenuFactory INSTANCE = new PartnerCommandMenuFactory();

    /**
     * Starts false, so the holder is invalid until the first createUI. It is a single flag for
     * every menu: two createUI calls followed by one close leave it false.
     */
    private boolean open;

    private PartnerCommandMenuFactory() {
        super(TorchesBecomeSunlight.modId("partner_command_menu"));
    }

    /**
     * The template path also goes through createUI, so it sets the open flag too.
     */
    @Override
    protected ModularUI createUITemplate(PartnerCommandMenuFactory holder, Player entityPlayer) {
        return createUI(entityPlayer);
    }

    /**
     * writeHolderToSyncData writes nothing, so reading back yields this singleton and consumes no
     * bytes.
     */
    @Override
    protected PartnerCommandMenuFactory readHolderFromSyncData(FriendlyByteBuf syncData) {
        return this;
    }

    @Override
    protected void writeHolderToSyncData(FriendlyByteBuf syncData, PartnerCommandMenuFactory holder) {
    }

    public ModularUI createUI(Player entityPlayer) {
        open = true;
        return new ModularUI(this, entityPlayer);
    }

    public void tick() {

    }

    /**
     * Until this is called, isInvalid keeps returning false.
     */
    public void close() {
        open = false;
    }

    @Override
    public boolean isInvalid() {
        return !open;
    }

    /**
     * The answer comes from RosmontisLib, not from anything stored on this instance.
     */
    @Override
    public boolean isRemote() {
        return RosmontisLib.isRemote();
    }

    @Override
    public void markAsDirty() {

    }
}
