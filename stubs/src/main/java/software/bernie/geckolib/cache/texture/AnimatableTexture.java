// Stand-in for GeckoLib's AnimatableTexture (not the real class): binding a texture, animated or not, for drawing.
package software.bernie.geckolib.cache.texture;

import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.resources.ResourceLocation;

public class AnimatableTexture {
    /** Binds the texture to shader slot 0; the host's textures have a single frame, so there is no frame to advance. */
    public static void setAndUpdate(ResourceLocation texture) {
        RenderSystem.setShaderTexture(0, texture);
    }
}
