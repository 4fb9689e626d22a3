// Stand-in for Minecraft's client (not the real class): holds the client level and player, ticked after the server.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.server.ServerLifecycleHooks;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class Minecraft {
    private static Minecraft instance;
    public ClientLevel f_91073_; // level
    public LocalPlayer f_91074_; // player
    public final GameRenderer f_91063_ = new GameRenderer(); // gameRenderer
    private final ResourceManager resourceManager = new ResourceManager();

    public static Minecraft m_91087_() { return instance; } // getInstance

    /** Sets up a client for a new single-player world. */
    public static Minecraft start() {
        instance = new Minecraft();
        instance.f_91073_ = new ClientLevel();
        instance.f_91074_ = new LocalPlayer(instance.f_91073_);
        return instance;
    }

    /** Ticks the client entities, takes the server's state, then handles a frame of animation. */
    public void m_91398_() { // tick
        f_91073_.tickEntities();
        f_91073_.syncFrom(ServerLifecycleHooks.getCurrentServer().m_129783_());
        for (Entity entity : f_91073_.allEntities()) {
            if (entity instanceof GeoAnimatable animatable) {
                animatable.getAnimatableInstanceCache().getManagerForId(entity.m_19879_()).handleFrame(animatable);
            }
        }
    }

    public ResourceManager m_91098_() { return resourceManager; } // getResourceManager

    /** Forge's partial tick of the frame being drawn: the host draws one frame right after each tick, so it is 0. */
    public float getPartialTick() { return 0; }
}
