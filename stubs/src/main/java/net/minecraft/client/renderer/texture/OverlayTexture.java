// Stand-in for Minecraft's OverlayTexture (not the real class): packs the overlay coordinates that tint a hurt entity red.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int f_118083_ = m_118093_(0, 10); // NO_OVERLAY

    public static int m_118088_(float u) { return (int) (u * 15.0F); } // u

    /** Row 3 tints red, row 10 leaves the colour as it is. */
    public static int m_118096_(boolean hurt) { return hurt ? 3 : 10; } // v

    public static int m_118093_(int u, int v) { return u | v << 16; } // pack
}
