/*
 * Draws the LightingHalberd projectile through GeckoLib, with a HalberdOTI2Model choosing the
 * geometry, texture and animation.
 */
package com.quadelia.torchesbecomesunlight.client.render.projectile;

import com.quadelia.torchesbecomesunlight.client.render.model.HalberdOTI2Model;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.LightingHalberd;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HalberdOTI2Renderer extends GeoEntityRenderer<LightingHalberd> {

    public HalberdOTI2Renderer(EntityRendererProvider.Context renderManager) {
        // Each renderer builds its own model instance when it is created.
        super(renderManager, new HalberdOTI2Model());
    }
}
