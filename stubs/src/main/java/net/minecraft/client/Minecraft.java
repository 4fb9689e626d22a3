// Stand-in for Minecraft's client (not the real class): holds the client level, player and open screen, ticked after the server.
package net.minecraft.client;

import net.minecraft.server.level.ServerPlayer;

import net.minecraft.world.InteractionHand;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.server.ServerLifecycleHooks;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class Minecraft {
    private static Minecraft instance;
    /** The GUI-scaled size of the host's window (854 by 480 at GUI scale 2), which screens are laid out in. */
    private static final int GUI_SCALED_WIDTH = 427;
    private static final int GUI_SCALED_HEIGHT = 240;
    public ClientLevel f_91073_; // level
    public LocalPlayer f_91074_; // player
    public final GameRenderer f_91063_ = new GameRenderer(); // gameRenderer
    public final Font f_91062_ = new Font(); // font
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityModelSet entityModels = new EntityModelSet();
    public Screen f_91080_; // screen
    private final ResourceManager resourceManager = new ResourceManager();

    public static Minecraft m_91087_() { return instance; } // getInstance

    /** Sets up a client for a new single-player world. */
    public static Minecraft start() {
        instance = new Minecraft();
        instance.f_91073_ = new ClientLevel();
        instance.f_91074_ = new LocalPlayer(instance.f_91073_);
        return instance;
    }

    /** Ticks the open screen and the client entities, takes the server's state, then handles a frame of animation. */
    public void m_91398_() { // tick
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ != null) {
            f_91080_.m_86600_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, f_91073_));
        f_91073_.tickEntities();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, f_91073_));
        f_91073_.syncFrom(ServerLifecycleHooks.getCurrentServer().m_129783_());
        for (Entity entity : f_91073_.allEntities()) {
            if (entity instanceof GeoAnimatable animatable) {
                animatable.getAnimatableInstanceCache().getManagerForId(entity.m_19879_()).handleFrame(animatable);
            }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Shows the screen (null for none): the old one is removed, the new one initialised at the window's scaled size. */
    public void m_91152_(Screen screen) { // setScreen
        if (f_91080_ != null) {
            f_91080_.m_7861_();
        }
        f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, GUI_SCALED_WIDTH, GUI_SCALED_HEIGHT);
        }
    }

    /** The player uses the item in the hand: on the client, then on the server as its packet would have it. */
    public void useItem(InteractionHand hand) {
        f_91074_.m_21120_(hand).m_41682_(f_91073_, f_91074_, hand);
        ServerPlayer player = serverPlayer();
        player.m_21120_(hand).m_41682_(player.m_9236_(), player, hand);
    }

    /** The player lets go of the item in use, on the client and then on the server. */
    public void releaseUsingItem() {
        f_91074_.m_21253_();
        serverPlayer().m_21253_();
    }

    private static ServerPlayer serverPlayer() {
        return ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_().get(0);
    }

    /** A key pressed by the player: the open screen takes it, else it clicks the key mappings bound to it. */
    public void pressKey(int keyCode) {
        if (f_91080_ != null) {
            f_91080_.m_7933_(keyCode, 0, 0);
        } else {
            KeyMapping.click(keyCode);
        }
    }

    /** The mod list's config button for a mod: shows the mod's config screen over the current one, if it has one. */
    public void openModConfig(String modId) {
        ModLoadingContext.get().getExtensionPoint(modId, ConfigScreenHandler.ConfigScreenFactory.class)
                .ifPresent(factory -> m_91152_(factory.screenFunction().apply(this, f_91080_)));
    }

    public ResourceManager m_91098_() { return resourceManager; } // getResourceManager

    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; } // getEntityRenderDispatcher

    public ItemRenderer m_91291_() { return itemRenderer; } // getItemRenderer

    public EntityModelSet m_167973_() { return entityModels; } // getEntityModels

    /** The partial tick of the frame being drawn, as getPartialTick. */
    public float m_91296_() { return getPartialTick(); } // getFrameTime

    /** Forge's partial tick of the frame being drawn: the host draws one frame right after each tick, so it is 0. */
    public float getPartialTick() { return 0; }
}
