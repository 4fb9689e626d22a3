// Stand-in for Minecraft's ClientboundSetEntityMotionPacket (not the real class): an entity's new motion for the client.
package net.minecraft.network.protocol.game;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClientboundSetEntityMotionPacket implements Packet<ClientGamePacketListener> {
    private final int id;
    private final Vec3 motion;

    public ClientboundSetEntityMotionPacket(Entity entity) {
        this.id = entity.m_19879_();
        this.motion = entity.m_20184_();
    }

    public void handleOnClient(Minecraft client) {
        Entity entity = client.f_91073_.m_6815_(id);
        if (entity != null) {
            entity.m_20256_(motion);
        }
    }
}
