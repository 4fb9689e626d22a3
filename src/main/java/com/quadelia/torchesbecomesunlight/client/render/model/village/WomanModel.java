/*
 * Points FemaleVillager at the GeckoLib files named female in the default entity folders of the
 * mod's namespace.
 */
package com.quadelia.torchesbecomesunlight.client.render.model.village;

import com.quadelia.torchesbecomesunlight.server.entity.villager.FemaleVillager;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class WomanModel extends DefaultedEntityGeoModel<FemaleVillager> {
    public WomanModel() {
        super(new ResourceLocation("torchesbecomesunlight", "female"));
    }
}
