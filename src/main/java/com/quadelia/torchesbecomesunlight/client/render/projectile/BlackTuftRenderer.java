/*
 * Draws the BlackTuft effect entity with GeckoLib, leaving geometry, texture and animation to the
 * BlackTuftModel given to the base renderer.
 */
package com.quadelia.torchesbecomesunlight.client.render.projectile;

import com.quadelia.torchesbecomesunlight.client.render.model.BlackTuftModel;
import com.quadelia.torchesbecomesunlight.server.entity.effect.BlackTuft;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BlackTuftRenderer extends GeoEntityRenderer<BlackTuft> {

    public BlackTuftRenderer(EntityRendererProvider.Context renderManager) {
        // Each renderer owns its own model instance.
        super(renderManager, new BlackTuftModel());
    }

}
