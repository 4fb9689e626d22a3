/*
 * Gives CrazelyseonTure the default GeckoLib model and animation for crazelyseon_ture, but takes
 * its texture from the renderer.
 */
package com.quadelia.torchesbecomesunlight.client.render.model;

import com.quadelia.torchesbecomesunlight.client.render.entity.crazelyseon.CrazelyseonTureRenderer;
import com.quadelia.torchesbecomesunlight.server.entity.demon.crazelyseon.CrazelyseonTure;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

/**
 * The crazelyseon_ture model, with the eye texture CrazelyseonTureRenderer names.
 */
public class CrazelyseonTureModel extends DefaultedEntityGeoModel<CrazelyseonTure> {
    public CrazelyseonTureModel() {
        super(new ResourceLocation("torchesbecomesunlight", "crazelyseon_ture"));
    }

    /**
     * Reading CrazelyseonTureRenderer.TEXTURE keeps the model and its renderer on the same
     * texture, so changing that constant is enough.
     */
    @Override
    public ResourceLocation getTextureResource(CrazelyseonTure animatable) {
        return CrazelyseonTureRenderer.TEXTURE;
    }
}
