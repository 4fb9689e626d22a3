/*
 * Binds the FemaleVillager entity type to a new WomanModel instance and passes both, with the
 * renderer context, up to the generic UrsusVillagerRenderer base.
 */
package com.quadelia.torchesbecomesunlight.client.render.entity.village;

import com.quadelia.torchesbecomesunlight.client.render.model.village.WomanModel;
import com.quadelia.torchesbecomesunlight.server.entity.villager.FemaleVillager;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class WomanRenderer extends UrsusVillagerRenderer<FemaleVillager> {
    public WomanRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, (new WomanModel()));
    }
}
