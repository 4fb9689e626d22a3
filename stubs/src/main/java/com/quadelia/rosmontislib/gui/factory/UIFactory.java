// Stand-in for rosmontislib's UIFactory (not the real class): a kind of UI known by its id, built for a holder and a player.
package com.quadelia.rosmontislib.gui.factory;

import com.quadelia.rosmontislib.gui.modular.ModularUI;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class UIFactory<T> {
    public final ResourceLocation uiFactoryId;

    public UIFactory(ResourceLocation uiFactoryId) {
        this.uiFactoryId = uiFactoryId;
    }

    protected abstract ModularUI createUITemplate(T holder, Player entityPlayer);

    protected abstract T readHolderFromSyncData(FriendlyByteBuf syncData);

    protected abstract void writeHolderToSyncData(FriendlyByteBuf syncData, T holder);
}
