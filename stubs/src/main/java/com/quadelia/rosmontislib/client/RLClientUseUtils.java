// Stand-in for rosmontislib's RLClientUseUtils (not the real class): client helpers the mod calls.
package com.quadelia.rosmontislib.client;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class RLClientUseUtils {
    /** A camera shake felt within radius of pos, lasting duration ticks and fading out over the last fadeTicks. */
    public record CameraShake(Vec3 pos, float radius, float amplitude, int duration, int fadeTicks) {
    }

    /** Starts a shake on the client's main camera, from either side (the host runs both in one process). */
    public static void StartCameraShake(Level level, Vec3 pos, float radius, float amplitude, int duration, int fadeTicks) {
        Minecraft.m_91087_().f_91063_.m_109153_().addShake(new CameraShake(pos, radius, amplitude, duration, fadeTicks));
    }
}
