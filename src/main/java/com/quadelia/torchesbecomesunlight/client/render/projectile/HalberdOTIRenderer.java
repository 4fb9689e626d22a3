/*
 * Draws the HalberdOTIEntity projectile through GeckoLib, with a HalberdOTIModel choosing the
 * geometry, texture and animation.
 */
package com.quadelia.torchesbecomesunlight.client.render.projectile;

import com.quadelia.torchesbecomesunlight.client.render.model.HalberdOTIModel;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.HalberdOTIEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HalberdOTIRenderer extends GeoEntityRenderer<HalberdOTIEntity> {

    public HalberdOTIRenderer(EntityRendererProvider.Context renderManager) {
        // Each renderer builds its own model instance when it is created.
        super(renderManager, new HalberdOTIModel());
    }
}
