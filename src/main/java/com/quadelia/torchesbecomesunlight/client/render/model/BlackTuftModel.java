/*
 * Points BlackTuft at the GeckoLib files named black_tuft in the default entity folders of the
 * mod's namespace.
 */
package com.quadelia.torchesbecomesunlight.client.render.model;

import com.quadelia.torchesbecomesunlight.server.entity.effect.BlackTuft;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class BlackTuftModel extends DefaultedEntityGeoModel<BlackTuft> {
    public BlackTuftModel() {
        super(new ResourceLocation("torchesbecomesunlight", "black_tuft"));
    }
}
