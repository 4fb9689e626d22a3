/*
 * Shared GeckoLib renderer for DemonEntity subclasses. While demonEffectTime is positive, m_7392_
 * skips the normal GeoEntityRenderer pass and draws the baked model twice through
 * demonDefaultRender. Each copy has its own Color constant and noise seed, uses packed light
 * 15728880, and is offset by simplex-noise jitter that changes with f_19797_ and partialTick.
 * Otherwise the ordinary GeckoLib render runs. Subclasses adjust the pose or skip drawing before
 * calling this m_7392_.
 */
package com.quadelia.torchesbecomesunlight.client.render.entity.crazelyseon.demon;

import com.quadelia.torchesbecomesunlight.server.entity.demon.DemonEntity;
import com.quadelia.torchesbecomesunlight.server.util.noises.SimplexNoise;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.object.Color;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DemonEntityRender<T extends DemonEntity> extends GeoEntityRenderer<T> {

    public DemonEntityRender(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
        super(renderManager, model);
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Zero or negative values take the else branch, so only a positive demonEffectTime
        // replaces the normal render with the two jittered copies, and the incoming packedLight
        // and entityYaw are not used in that case.
        if (entity.demonEffectTime > 0) {
            // The two noise seeds differ, so each copy samples a different part of the noise
            // field and the copies drift apart.
            demonDefaultRender(poseStack, entity, bufferSource, null, null, 0.441412f, new Color(1291780096), partialTick, 15728880);
            // Uses the same entity and model as the first copy; only the seed and the Color
            // constant differ.
            demonDefaultRender(poseStack, entity, bufferSource, null, null, 1.724323f, new Color(738197504), partialTick, 15728880);
        } else
            super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    /**
     * GeckoLib scales its death rotation by this value, so 0 leaves a dying demon unrotated.
     */
    @Override
    protected float getDeathMaxRotation(T animatable) {
        return 0;
    }

    /**
     * The overlay combines m_118088_ of u with m_118096_ of the test f_20916_ > 0; nothing else
     * about the entity is read.
     */
    @Override
    public int getPackedOverlay(T animatable, float u) {
        return OverlayTexture.m_118093_(OverlayTexture.m_118088_(u), OverlayTexture.m_118096_(animatable.f_20916_ > 0));
    }

    /**
     * Draws one copy by calling GeckoLib's preRender, actuallyRender, renderFinal and
     * doPostRenderCleanup directly, in that order, instead of going through super.m_7392_.
     * renderType and buffer may be null. Both callers pass null, so both are always resolved below
     * from m_5478_ and bufferSource.
     */
    private void demonDefaultRender(PoseStack poseStack, T animatable, MultiBufferSource bufferSource, @Nullable RenderType renderType,
                                    @Nullable VertexConsumer buffer, float noiseSeed, Color color, float partialTick, int packedLight) {
        // A null entity draws nothing, and poseStack is left untouched because the return comes
        // before m_85836_.
        if (animatable == null)
            return;

        poseStack.m_85836_();

        // Each axis feeds the time value into a different noise coordinate, with its own offset,
        // so the three axes move independently. Example: with f_19797_ 10, partialTick 0.5 and
        // seed 0.441412, the time input is 11.141412 for x (with the extra 0.2), 10.941412 for z
        // and 11.551412 for y (with the extra 0.61).
        double xJitter = (0.2f * SimplexNoise.noise((animatable.f_19797_ + partialTick + 0.2f + noiseSeed), (noiseSeed), 0));
        double zJitter = (0.2f * SimplexNoise.noise(0, (animatable.f_19797_ + partialTick + (noiseSeed)), 0));
        double yJitter = (0.2f * SimplexNoise.noise((noiseSeed), 0, (animatable.f_19797_ + partialTick + 0.61f + (noiseSeed))));

        // The jitter is applied between the m_85836_ and m_85849_ pair, so each copy's offset is
        // kept apart from the other copy's.
        poseStack.m_85837_(xJitter, yJitter, zJitter);

        // The channels of the Color argument are passed unchanged to preRender, actuallyRender and
        // renderFinal.
        float red = color.getRedFloat();
        float green = color.getGreenFloat();
        float blue = color.getBlueFloat();
        float alpha = color.getAlphaFloat();
        // Uses an overlay u of 0 for this copy.
        int packedOverlay = getPackedOverlay(animatable, 0, partialTick);
        // The baked model is looked up from the entity's model resource on each call, so both
        // copies use the same model.
        BakedGeoModel model = getGeoModel().getBakedModel(getGeoModel().getModelResource(animatable));

        if (renderType == null)
            renderType = RenderType.m_110473_(m_5478_(animatable));

        if (buffer == null)
            buffer = bufferSource.m_6299_(renderType);

        // false is passed as the re-render flag to both calls, so each copy is treated as a first
        // render.
        preRender(poseStack, animatable, model, bufferSource, buffer, false, partialTick, packedLight, packedOverlay,
                red, green, blue, alpha);
        actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, false, partialTick, packedLight,
                packedOverlay, red, green, blue, alpha);

        poseStack.m_85849_();

        // renderFinal is called after m_85849_, outside the jittered offset.
        renderFinal(poseStack, animatable, model, bufferSource, buffer, partialTick, packedLight, packedOverlay, red, green, blue, alpha);

        // Runs once per copy, so twice per frame while the effect is active.
        doPostRenderCleanup();
    }
}
