/*
 * Points BigIceCrystal at the GeckoLib files named big_ice_crystal in the geo/entity,
 * textures/entity and animations/entity folders.
 */
package com.quadelia.torchesbecomesunlight.client.render.model;

import com.quadelia.torchesbecomesunlight.server.entity.projectile.BigIceCrystal;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class BigIceCrystalModel extends DefaultedEntityGeoModel<BigIceCrystal> {
    public BigIceCrystalModel() {
        super(new ResourceLocation("torchesbecomesunlight", "big_ice_crystal"));
    }
}
