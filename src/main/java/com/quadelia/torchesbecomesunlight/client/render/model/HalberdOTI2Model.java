/*
 * Points LightingHalberd at the GeckoLib files named lighting_halberd in the default entity
 * folders of the mod's namespace.
 */
package com.quadelia.torchesbecomesunlight.client.render.model;

import com.quadelia.torchesbecomesunlight.server.entity.projectile.LightingHalberd;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class HalberdOTI2Model extends DefaultedEntityGeoModel<LightingHalberd> {
    public HalberdOTI2Model() {
        super(new ResourceLocation("torchesbecomesunlight", "lighting_halberd"));
    }
}
