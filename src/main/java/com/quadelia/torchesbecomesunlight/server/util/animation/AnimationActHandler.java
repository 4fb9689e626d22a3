/*
 * Single-instance helper that sets an entity's AnimationAct and sends it to the players tracking
 * that entity and to the entity itself.
 */
package com.quadelia.torchesbecomesunlight.server.util.animation;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.server.event.packet.toclient.AnimationActMessage;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.PacketDistributor;

import org.apache.commons.lang3.ArrayUtils;

public enum  AnimationActHandler {
    INSTANCE;

    public <T extends Entity & IAnimatedEntity> void sendAnimationMessage(T entity, AnimationAct animation) {
        // When entity.m_9236_().f_46443_ is true, nothing is set or sent.
        if(entity.m_9236_().f_46443_)
            return;
        entity.setAnimation(animation);
        // indexOf compares by equals and gives -1 for an animation absent from getAnimations().
        TorchesBecomeSunlight.NETWORK.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity), new AnimationActMessage(entity.m_19879_(), ArrayUtils.indexOf(entity.getAnimations(), animation)));
    }
}
