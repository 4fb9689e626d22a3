// Stand-in for Minecraft's ClientboundPlayerPositionPacket (not the real class): moves the client's player; relative values are added to its own.
package net.minecraft.network.protocol.game;

import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.RelativeMovement;

public class ClientboundPlayerPositionPacket implements Packet<ClientGamePacketListener> {
    private final double x;
    private final double y;
    private final double z;
    private final float yRot;
    private final float xRot;
    private final Set<RelativeMovement> relativeArguments;

    /**
     * The id argument is ignored here; Minecraft keeps it so the client can confirm the teleport.
     */
    public ClientboundPlayerPositionPacket(double x, double y, double z, float yRot, float xRot, Set<RelativeMovement> relativeArguments, int id) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
        this.relativeArguments = relativeArguments;
    }

    @Override
    public void handleOnClient(Minecraft client) {
        LocalPlayer player = client.f_91074_;
        double newX = x + (relativeArguments.contains(RelativeMovement.X) ? player.m_20185_() : 0);
        double newY = y + (relativeArguments.contains(RelativeMovement.Y) ? player.m_20186_() : 0);
        double newZ = z + (relativeArguments.contains(RelativeMovement.Z) ? player.m_20189_() : 0);
        float newYRot = yRot + (relativeArguments.contains(RelativeMovement.Y_ROT) ? player.m_146908_() : 0);
        float newXRot = xRot + (relativeArguments.contains(RelativeMovement.X_ROT) ? player.m_146909_() : 0);
        player.m_7678_(newX, newY, newZ, newYRot, newXRot);
    }
}
