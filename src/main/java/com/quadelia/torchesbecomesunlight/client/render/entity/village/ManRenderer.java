/*
 * Binds the MaleVillager entity type to a new ManModel instance and passes both, with the renderer
 * context, up to the generic UrsusVillagerRenderer base.
 */
package com.quadelia.torchesbecomesunlight.client.render.entity.village;

import com.quadelia.torchesbecomesunlight.client.render.model.village.ManModel;
import com.quadelia.torchesbecomesunlight.server.entity.villager.MaleVillager;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class ManRenderer extends UrsusVillagerRenderer<MaleVillager> {
    public ManRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, (new ManModel()));
    }
}
