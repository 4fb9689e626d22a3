/*
 * Points MaleVillager at the GeckoLib files named male in the default entity folders of the mod's
 * namespace.
 */
package com.quadelia.torchesbecomesunlight.client.render.model.village;

import com.quadelia.torchesbecomesunlight.server.entity.villager.MaleVillager;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class ManModel extends DefaultedEntityGeoModel<MaleVillager> {
    public ManModel() {
        super(new ResourceLocation("torchesbecomesunlight", "male"));
    }
}
