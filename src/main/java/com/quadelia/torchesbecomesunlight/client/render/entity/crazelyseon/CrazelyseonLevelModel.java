/*
 * Gives every ClientCrazelyseonLevelEntity the same fixed model, texture and animation files,
 * whatever state the instance is in.
 */
package com.quadelia.torchesbecomesunlight.client.render.entity.crazelyseon;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CrazelyseonLevelModel extends GeoModel<ClientCrazelyseonLevelEntity> {
    /**
     * These paths lie outside GeckoLib's geo/entity defaults, and the texture sits in its own
     * crazelyseon subfolder, so all three paths are spelled out in full.
     */
    private static final ResourceLocation MODEL = new ResourceLocation("torchesbecomesunlight", "geo/crazelyseon.geo.json");
    private static final ResourceLocation TEXTURE = new ResourceLocation("torchesbecomesunlight", "textures/entity/crazelyseon/crazelyseon.png");
    private static final ResourceLocation ANIMATION = new ResourceLocation("torchesbecomesunlight", "animations/crazelyseon.animation.json");

    /**
     * The animatable argument is ignored by all three getters.
     */
    @Override
    public ResourceLocation getModelResource(ClientCrazelyseonLevelEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(ClientCrazelyseonLevelEntity animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(ClientCrazelyseonLevelEntity animatable) {
        return ANIMATION;
    }
}
