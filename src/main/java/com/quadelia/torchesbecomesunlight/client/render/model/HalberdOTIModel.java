/*
 * Points HalberdOTIEntity at the GeckoLib files named halberd_oti in the default entity folders of
 * the mod's namespace.
 */
package com.quadelia.torchesbecomesunlight.client.render.model;

import com.quadelia.torchesbecomesunlight.server.entity.projectile.HalberdOTIEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class HalberdOTIModel extends DefaultedEntityGeoModel<HalberdOTIEntity> {
    public HalberdOTIModel() {
        super(new ResourceLocation("torchesbecomesunlight", "halberd_oti"));
    }
}
