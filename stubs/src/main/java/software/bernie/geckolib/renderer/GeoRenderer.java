// Stand-in for GeckoLib's GeoRenderer (not the real interface): the steps of drawing an animatable's model, bone by bone, into a buffer.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public interface GeoRenderer<T extends GeoAnimatable> {
    /** The corners of each face of a unit box, four per face. */
    int[][] FACES = {{0, 1, 3, 2}, {4, 6, 7, 5}, {0, 4, 5, 1}, {2, 3, 7, 6}, {0, 2, 6, 4}, {1, 5, 7, 3}};

    GeoModel<T> getGeoModel();

    T getAnimatable();

    default ResourceLocation getTextureLocation(T animatable) { return getGeoModel().getTextureResource(animatable); }

    /** The id of the animatable's animation manager. */
    default long getInstanceId(T animatable) { return animatable.hashCode(); }

    default RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110458_(texture);
    }

    default int getPackedOverlay(T animatable, float u, float partialTick) { return OverlayTexture.f_118083_; }

    default List<GeoRenderLayer<T>> getRenderLayers() { return List.of(); }

    void fireCompileRenderLayersEvent();

    boolean firePreRenderEvent(PoseStack poseStack, BakedGeoModel model, MultiBufferSource bufferSource, float partialTick, int packedLight);

    void firePostRenderEvent(PoseStack poseStack, BakedGeoModel model, MultiBufferSource bufferSource, float partialTick, int packedLight);

    void updateAnimatedTextureFrame(T animatable);

    /**
     * Draws the baked model in its own pose, white and opaque, between the pre- and post-render events, then its render layers;
     * a render type or buffer not given follows from the texture.
     */
    default void defaultRender(PoseStack poseStack, T animatable, MultiBufferSource bufferSource, RenderType renderType, VertexConsumer buffer,
            float yaw, float partialTick, int packedLight) {
        poseStack.m_85836_();
        int packedOverlay = getPackedOverlay(animatable, 0, partialTick);
        BakedGeoModel model = getGeoModel().getBakedModel(getGeoModel().getModelResource(animatable));
        if (renderType == null) {
            renderType = getRenderType(animatable, getTextureLocation(animatable), bufferSource, partialTick);
        }
        if (buffer == null) {
            buffer = bufferSource.m_6299_(renderType);
        }
        preRender(poseStack, animatable, model, bufferSource, buffer, false, partialTick, packedLight, packedOverlay, 1, 1, 1, 1);
        if (firePreRenderEvent(poseStack, model, bufferSource, partialTick, packedLight)) {
            actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, false, partialTick, packedLight, packedOverlay, 1, 1, 1, 1);
            for (GeoRenderLayer<T> layer : getRenderLayers()) {
                layer.render(poseStack, animatable, model, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
            }
            firePostRenderEvent(poseStack, model, bufferSource, partialTick, packedLight);
        }
        poseStack.m_85849_();
        renderFinal(poseStack, animatable, model, bufferSource, buffer, partialTick, packedLight, packedOverlay, 1, 1, 1, 1);
        doPostRenderCleanup();
    }

    /** A hook before drawing; nothing by default. */
    default void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer,
            boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    }

    /** Draws each top-level bone with its children; hidden bones are skipped. */
    default void actuallyRender(PoseStack poseStack, T animatable, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource,
            VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue,
            float alpha) {
        updateAnimatedTextureFrame(animatable);
        for (GeoBone bone : model.topLevelBones()) {
            renderBone(poseStack, bone, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }

    /** A hook after drawing, outside the model's pose; nothing by default. */
    default void renderFinal(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer,
            float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    }

    /** A hook to forget the frame's state; nothing by default. */
    default void doPostRenderCleanup() {
    }

    /** The bone's cubes, moved by its offset and turned about its pivot (Y, then X), each corner a vertex of the pose. */
    private void renderBone(PoseStack poseStack, GeoBone bone, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green,
            float blue, float alpha) {
        if (bone.isHidden()) {
            return;
        }
        poseStack.m_85836_();
        poseStack.m_252880_((bone.getPivotX() + bone.getPosX()) / 16f, (bone.getPivotY() + bone.getPosY()) / 16f, (bone.getPivotZ() + bone.getPosZ()) / 16f);
        poseStack.m_252781_(new Quaternionf().rotationY(bone.getRotY()).rotateX(bone.getRotX()));
        poseStack.m_252880_(-bone.getPivotX() / 16f, -bone.getPivotY() / 16f, -bone.getPivotZ() / 16f);
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        for (GeoCube cube : bone.getCubes()) {
            for (int[] face : FACES) {
                for (int corner : face) {
                    Vector3f p = pose.transformPosition(new Vector3f(cube.x() + ((corner & 4) == 0 ? 0 : cube.sizeX()),
                            cube.y() + ((corner & 2) == 0 ? 0 : cube.sizeY()), cube.z() + ((corner & 1) == 0 ? 0 : cube.sizeZ())).div(16f));
                    buffer.m_5954_(p.x, p.y, p.z, red, green, blue, alpha, 0, 0, packedOverlay, packedLight, 0, 0, 0);
                }
            }
        }
        for (GeoBone child : bone.getChildBones()) {
            renderBone(poseStack, child, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        poseStack.m_85849_();
    }
}
