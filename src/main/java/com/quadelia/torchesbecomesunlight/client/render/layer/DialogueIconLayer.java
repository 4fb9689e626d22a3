/*
 * A GeckoLib render layer that draws one textured square for the entity after its model. The
 * square is built in the model's local space and then passed through the current pose matrix, so
 * it moves and turns with the model. It writes to a buffer of its own instead of the one the model
 * used.
 */
package com.quadelia.torchesbecomesunlight.client.render.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * After the model, a square of the dialogue icon half a block above the entity's head, half a
 * block wide, in the model's pose.
 */
public class DialogueIconLayer<T extends Entity & GeoAnimatable> extends GeoRenderLayer<T> {
    public static final ResourceLocation ICON = new ResourceLocation("torchesbecomesunlight", "textures/gui/dialogue_icon.png");
    /**
     * Half the square's edge; 0.25 makes the square 0.5 blocks wide and tall.
     */
    private static final float HALF_SIZE = 0.25F;

    public DialogueIconLayer(GeoRenderer<T> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, T animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource,
                       VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        // A separate buffer for the icon texture; the buffer passed in is bound to the model's
        // render type.
        VertexConsumer icon = bufferSource.m_6299_(RenderType.m_110473_(ICON));
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        // The square's centre: if m_20206_() returns 1.8, y is 2.3 and the square spans 2.05 to
        // 2.55.
        float y = animatable.m_20206_() + 0.5F;
        // Corners go bottom-left, bottom-right, top-right, top-left in the XY plane at z 0; the
        // bottom corners take v 1, so the texture stands upright.
        vertex(icon, pose, -HALF_SIZE, y - HALF_SIZE, 0, 1, packedLight);
        vertex(icon, pose, HALF_SIZE, y - HALF_SIZE, 1, 1, packedLight);
        vertex(icon, pose, HALF_SIZE, y + HALF_SIZE, 1, 0, packedLight);
        vertex(icon, pose, -HALF_SIZE, y + HALF_SIZE, 0, 0, packedLight);
    }

    /**
     * transformPosition applies the pose to the corner. Of the remaining arguments, only the
     * texture coordinates and the light come from the caller; the white colour, the overlay and
     * the +Z normal are the same for every corner.
     */
    private static void vertex(VertexConsumer buffer, Matrix4f pose, float x, float y, float u, float v, int packedLight) {
        Vector3f p = pose.transformPosition(new Vector3f(x, y, 0));
        buffer.m_5954_(p.x, p.y, p.z, 1, 1, 1, 1, u, v, OverlayTexture.f_118083_, packedLight, 0, 0, 1);
    }
}
