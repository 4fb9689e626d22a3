/*
 * A static sky hook that receives the level, partial tick, pose stack, camera, projection matrix
 * and fog-setup callback, reads the local player from the client, and gives the same result
 * whether or not one exists.
 */
package com.quadelia.torchesbecomesunlight.client.render.enviroment;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

/**
 * Custom sky rendering hook; currently draws nothing and always returns false.
 */
@OnlyIn(Dist.CLIENT)
public class TerraSkyRenderer{
    public static final float SKY_BOX_DIS = 600;
    public static boolean renderSky(ClientLevel world, float partialTicks, PoseStack stack, Camera camera, Matrix4f projectionMatrix, Runnable setupFog) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;

        // With no local player, for example before a world is joined, the method returns before it
        // uses any of its rendering arguments.
        if(player == null) return false;

        return false;
    }
}
