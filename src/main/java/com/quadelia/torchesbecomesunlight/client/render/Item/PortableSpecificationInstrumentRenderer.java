/*
 * Ties the PortableSpecificationInstrument item to the GeckoLib model named
 * portable_specification_instrument.
 */
package com.quadelia.torchesbecomesunlight.client.render.Item;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.server.item.weapon.PortableSpecificationInstrument;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Draws the instrument with its GeckoLib model.
 */
public class PortableSpecificationInstrumentRenderer extends GeoItemRenderer<PortableSpecificationInstrument> {
    /**
     * GeckoLib's defaulted item model looks in geo/item, textures/item and animations/item for
     * files named after this id.
     */
    public PortableSpecificationInstrumentRenderer() {
        super(new DefaultedItemGeoModel<>(TorchesBecomeSunlight.modId("portable_specification_instrument")));
    }
}
