// Stand-in for GeckoLib's GeoEntityRenderer (not the real class): draws an entity's GeckoLib model, turned to its body yaw, animated each frame.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import org.joml.Quaternionf;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.texture.AnimatableTexture;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    private final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected T animatable;

    public GeoEntityRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
        super(renderManager);
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() { return model; }

    @Override
    public T getAnimatable() { return animatable; }

    @Override
    public long getInstanceId(T animatable) { return animatable.m_19879_(); }

    @Override
    public ResourceLocation m_5478_(T entity) { return getTextureLocation(entity); } // getTextureLocation

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        renderLayers.add(renderLayer);
        return this;
    }

    @Override
    public List<GeoRenderLayer<T>> getRenderLayers() { return renderLayers; }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) { // render
        this.animatable = entity;
        defaultRender(poseStack, entity, bufferSource, null, null, entityYaw, partialTick, packedLight);
    }

    /**
     * Turns the pose to the entity (a living one's body yaw, others none), runs a frame of its animation, then draws the bones.
     * The entity counts as moving when it went more than 0.015 blocks sideways since the last tick.
     */
    @Override
    public void actuallyRender(PoseStack poseStack, T animatable, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource,
            VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue,
            float alpha) {
        poseStack.m_85836_();
        if (!isReRender) {
            float bodyYaw = animatable instanceof LivingEntity living
                    ? living.f_20884_ + partialTick * Mth.m_14177_(living.f_20883_ - living.f_20884_) : 0;
            applyRotations(animatable, poseStack, animatable.f_19797_ + partialTick, bodyYaw, partialTick);
            boolean moving = Math.hypot(animatable.m_20185_() - animatable.f_19854_, animatable.m_20189_() - animatable.f_19856_) > 0.015;
            // Limb swing and its amount are always 0 in this stub, unlike GeckoLib, which takes
            // them from a living entity's walk animation.
            AnimationState<T> animationState = new AnimationState<>(animatable, 0, 0, partialTick, moving);
            long instanceId = getInstanceId(animatable);
            animationState.setData(DataTickets.TICK, animatable.getTick(animatable));
            this.model.addAdditionalStateData(animatable, instanceId, animationState::setData);
            this.model.handleAnimations(animatable, instanceId, animationState);
        }
        GeoRenderer.super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight,
                packedOverlay, red, green, blue, alpha);
        poseStack.m_85849_();
    }

    /** Turns by 180 - the yaw about Y; a dying living entity also tilts about Z, up to getDeathMaxRotation after a second. */
    protected void applyRotations(T animatable, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
        poseStack.m_252781_(new Quaternionf().rotationY((float) Math.toRadians(180f - rotationYaw)));
        if (animatable instanceof LivingEntity living && living.f_20919_ > 0) {
            float deathRotation = (living.f_20919_ + partialTick - 1f) / 20f * 1.6f;
            poseStack.m_252781_(new Quaternionf().rotationZ((float) Math.toRadians(Math.min(Math.sqrt(deathRotation), 1) * getDeathMaxRotation(animatable))));
        }
    }

    protected float getDeathMaxRotation(T animatable) { return 90f; }

    /** Red while a living entity is hurt or dying. */
    public int getPackedOverlay(T animatable, float u) {
        if (!(animatable instanceof LivingEntity entity)) {
            return OverlayTexture.f_118083_;
        }
        return OverlayTexture.m_118093_(OverlayTexture.m_118088_(u), OverlayTexture.m_118096_(entity.f_20916_ > 0 || entity.f_20919_ > 0));
    }

    @Override
    public int getPackedOverlay(T animatable, float u, float partialTick) { return getPackedOverlay(animatable, u); }

    /**
     * No event is posted in this stub, unlike GeckoLib, which posts a compile-render-layers event
     * so other code can add layers.
     */
    @Override
    public void fireCompileRenderLayersEvent() {
    }

    /**
     * This stub always returns true and posts nothing, unlike GeckoLib, which posts a pre-render
     * event and skips drawing when it is cancelled.
     */
    @Override
    public boolean firePreRenderEvent(PoseStack poseStack, BakedGeoModel model, MultiBufferSource bufferSource, float partialTick, int packedLight) {
        return true;
    }

    /**
     * No post-render event is posted in this stub, unlike GeckoLib.
     */
    @Override
    public void firePostRenderEvent(PoseStack poseStack, BakedGeoModel model, MultiBufferSource bufferSource, float partialTick, int packedLight) {
    }

    @Override
    public void updateAnimatedTextureFrame(T animatable) {
        AnimatableTexture.setAndUpdate(getTextureLocation(animatable));
    }
}
