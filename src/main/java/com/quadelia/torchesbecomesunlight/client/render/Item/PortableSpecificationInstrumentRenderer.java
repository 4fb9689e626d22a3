package com.quadelia.torchesbecomesunlight.client.render.Item;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.server.item.weapon.PortableSpecificationInstrument;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Draws the instrument with its GeckoLib model.
 */
public class PortableSpecificationInstrumentRenderer extends GeoItemRenderer<PortableSpecificationInstrument> {
    public PortableSpecificationInstrumentRenderer() {
        super(new GeoModel<>() {
            @Override
            public ResourceLocation getModelResource(PortableSpecificationInstrument animatable) {
                return TorchesBecomeSunlight.modId("geo/item/portable_specification_instrument.geo.json");
            }

            @Override
            public ResourceLocation getTextureResource(PortableSpecificationInstrument animatable) {
                return TorchesBecomeSunlight.modId("textures/item/portable_specification_instrument.png");
            }

            @Override
            public ResourceLocation getAnimationResource(PortableSpecificationInstrument animatable) {
                return TorchesBecomeSunlight.modId("animations/item/portable_specification_instrument.animation.json");
            }
        });
    }
}
