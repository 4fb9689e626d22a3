/*
 * Ties the RhodesShield item to the GeckoLib model named rhodes_shield in the mod's namespace.
 */
package com.quadelia.torchesbecomesunlight.client.render.Item;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.server.item.weapon.RhodesShield;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Draws the Rhodes Island shield with its GeckoLib model.
 */
public class RhodesShieldRenderer extends GeoItemRenderer<RhodesShield> {
    /**
     * The model, texture and animation come from GeckoLib's default item folders under that name.
     */
    public RhodesShieldRenderer() {
        super(new DefaultedItemGeoModel<>(TorchesBecomeSunlight.modId("rhodes_shield")));
    }
}
