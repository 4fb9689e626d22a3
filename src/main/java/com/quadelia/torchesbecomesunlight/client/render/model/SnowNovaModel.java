/*
 * Points FrostNova at the GeckoLib files named frost_nova in the default entity folders of the
 * mod's namespace.
 */
package com.quadelia.torchesbecomesunlight.client.render.model;

import com.quadelia.torchesbecomesunlight.server.entity.guerrillas.snowmonster.FrostNova;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class SnowNovaModel extends DefaultedEntityGeoModel<FrostNova> {
    public SnowNovaModel() {
        super(new ResourceLocation("torchesbecomesunlight", "frost_nova"));
    }
}
