/*
 * Draws the BigIceCrystal projectile with GeckoLib by handing each entity to a BigIceCrystalModel,
 * which chooses the geometry, texture and animation used.
 */
package com.quadelia.torchesbecomesunlight.client.render.projectile;

import com.quadelia.torchesbecomesunlight.client.render.model.BigIceCrystalModel;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.BigIceCrystal;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BigIceCrystalRenderer extends GeoEntityRenderer<BigIceCrystal> {

    public BigIceCrystalRenderer(EntityRendererProvider.Context renderManager) {
        // Each renderer builds its own model instance when it is constructed.
        super(renderManager, new BigIceCrystalModel());
    }
}
