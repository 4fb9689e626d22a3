package com.quadelia.torchesbecomesunlight.client.render.Item;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.server.item.weapon.RhodesShield;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Draws the Rhodes Island shield with its GeckoLib model.
 */
public class RhodesShieldRenderer extends GeoItemRenderer<RhodesShield> {
    public RhodesShieldRenderer() {
        super(new GeoModel<>() {
            @Override
            public ResourceLocation getModelResource(RhodesShield animatable) {
                return TorchesBecomeSunlight.modId("geo/item/rhodes_shield.geo.json");
            }

            @Override
            public ResourceLocation getTextureResource(RhodesShield animatable) {
                return TorchesBecomeSunlight.modId("textures/item/rhodes_shield.png");
            }

            @Override
            public ResourceLocation getAnimationResource(RhodesShield animatable) {
                return TorchesBecomeSunlight.modId("animations/item/rhodes_shield.animation.json");
            }
        });
    }
}
