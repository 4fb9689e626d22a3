// Stand-in for rosmontislib's main class (not the real class): tells which side the calling code runs on.
package com.quadelia.rosmontislib;

import net.minecraft.client.Minecraft;

public class RosmontisLib {
    /** True on the client side: in the host, once its client has started beside the server. */
    public static boolean isRemote() {
        return Minecraft.m_91087_() != null;
    }
}
