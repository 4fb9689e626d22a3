/*
 * A GeckoLib entity renderer, generic over AnimatedEntity, that adds nothing of its own to
 * GeoEntityRenderer.
 */
package com.quadelia.torchesbecomesunlight.client.render.entity.village;

import com.quadelia.torchesbecomesunlight.server.entity.AnimatedEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Draws an Ursus villager with the model its subclass gives.
 */
public class UrsusVillagerRenderer<T extends AnimatedEntity> extends GeoEntityRenderer<T> {
    /**
     * Whatever model, texture and animation the caller's GeoModel returns is what gets drawn.
     */
    public UrsusVillagerRenderer(EntityRendererProvider.Context renderManager, GeoModel<T> model) {
        super(renderManager, model);
    }
}
