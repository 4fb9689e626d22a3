// Stand-in for Minecraft's client (not the real class): holds the client level, player and open screen, ticked after the server, then draws a frame into a recording buffer.
package net.minecraft.client;

import net.minecraft.server.level.ServerPlayer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.RecipeBookManager;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.server.ServerLifecycleHooks;

public class Minecraft {
    private static Minecraft instance;
    /** The GUI-scaled size of the host's window (854 by 480 at GUI scale 2), which screens are laid out in. */
    private static final int GUI_SCALED_WIDTH = 427;
    private static final int GUI_SCALED_HEIGHT = 240;
    public ClientLevel f_91073_; // level
    public LocalPlayer f_91074_; // player
    public final GameRenderer f_91063_ = new GameRenderer(); // gameRenderer
    public final Font f_91062_ = new Font(); // font
    /** The light every entity is drawn with: full sky light, no block light. */
    private static final int FRAME_LIGHT = 15728640;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityModelSet entityModels = new EntityModelSet();
    public Screen f_91080_; // screen
    private final ResourceManager resourceManager = new ResourceManager();

    public static Minecraft m_91087_() { return instance; } // getInstance

    /** Sets up a client for a new single-player world; the mods give the entity types their renderers and the recipe books their categories. */
    public static Minecraft start() {
        instance = new Minecraft();
        instance.f_91073_ = new ClientLevel();
        instance.f_91074_ = new LocalPlayer(instance.f_91073_);
        EntityRenderersEvent.RegisterRenderers event = new EntityRenderersEvent.RegisterRenderers();
        ModLoader.postToMods(event);
        instance.entityRenderDispatcher.createRenderers(event.providers());
        RecipeBookManager.init();
        return instance;
    }

    /** Ticks the open screen and the client entities, takes the server's state, then draws a frame. */
    public void m_91398_() { // tick
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ != null) {
            f_91080_.m_86600_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, f_91073_));
        f_91073_.tickEntities();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, f_91073_));
        f_91073_.syncFrom(ServerLifecycleHooks.getCurrentServer().m_129783_());
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        renderFrame();
    }

    /**
     * One frame: the buffers are cleared, then each client entity of a mod's type goes to its type's renderer, placed at its
     * position from the camera (the player's eyes); then the stage after the entities is posted with the same pose stack
     * and camera. A renderer or listener must leave the pose stack as it found it.
     */
    private void renderFrame() {
        MultiBufferSource.BufferSource bufferSource = renderBuffers.m_110104_();
        bufferSource.clear();
        blockRenderer.clear();
        float partialTick = getPartialTick();
        Vec3 camera = f_91074_.m_146892_();
        f_91063_.m_109153_().m_90581_(camera);
        PoseStack poseStack = new PoseStack();
        for (Entity entity : f_91073_.allEntities()) {
            if (entity.m_6095_().getId().m_135827_().equals("minecraft")) {
                continue;
            }
            Vec3 pos = entity.m_20318_(partialTick);
            entityRenderDispatcher.m_114384_(entity, pos.f_82479_ - camera.f_82479_, pos.f_82480_ - camera.f_82480_, pos.f_82481_ - camera.f_82481_,
                    Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_()), partialTick, poseStack, bufferSource, FRAME_LIGHT);
            if (!poseStack.m_85851_()) {
                throw new IllegalStateException("Pose stack not empty after drawing " + entity.m_6095_().getId());
            }
        }
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, poseStack, partialTick, f_91063_.m_109153_()));
        if (!poseStack.m_85851_()) {
            throw new IllegalStateException("Pose stack not empty after the stage after the entities");
        }
    }

    public RenderBuffers m_91269_() { return renderBuffers; } // renderBuffers

    /** What the last frame drew. */
    public MultiBufferSource.BufferSource frameBuffer() { return renderBuffers.m_110104_(); }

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

    /**
     * The player uses the item in the hand: on the client, then on the server as its packet would have it. An item cooling
     * down on the server (whose cooldowns reach the client by packet) is used on neither side.
     */
    public void useItem(InteractionHand hand) {
        ServerPlayer player = serverPlayer();
        if (player.m_36335_().m_41519_(player.m_21120_(hand).m_41720_())) {
            return;
        }
        f_91074_.m_21120_(hand).m_41682_(f_91073_, f_91074_, hand);
        player.m_21120_(hand).m_41682_(player.m_9236_(), player, hand);
    }

    /**
     * The player uses the item in the hand on a face of the block, as its packet would have it on the server (the client sees
     * the server's blocks): aimed at the middle of that face.
     */
    public void useItemOn(InteractionHand hand, BlockPos pos, Direction face) {
        ServerPlayer player = serverPlayer();
        Vec3 hit = new Vec3(pos.m_123341_() + 0.5 + face.m_122429_() * 0.5, pos.m_123342_() + 0.5 + face.m_122430_() * 0.5, pos.m_123343_() + 0.5 + face.m_122431_() * 0.5);
        player.m_21120_(hand).m_41661_(new UseOnContext(player, hand, new BlockHitResult(hit, face, pos, false)));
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

    public BlockRenderDispatcher m_91289_() { return blockRenderer; } // getBlockRenderer

    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; } // getEntityRenderDispatcher

    public ItemRenderer m_91291_() { return itemRenderer; } // getItemRenderer

    public EntityModelSet m_167973_() { return entityModels; } // getEntityModels

    /** The partial tick of the frame being drawn, as getPartialTick. */
    public float m_91296_() { return getPartialTick(); } // getFrameTime

    /** Forge's partial tick of the frame being drawn: the host draws one frame right after each tick, so it is 0. */
    public float getPartialTick() { return 0; }
}
