/*
 * Renderer for FXEntity that adds nothing to the plain entity renderer except its texture
 * override; its protected constructor means only subclasses or classes in this package can create
 * one.
 */
package com.quadelia.torchesbecomesunlight.client.render.projectile;

import com.quadelia.torchesbecomesunlight.server.entity.effect.FXEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class FXEntityRenderer extends EntityRenderer<FXEntity> {

    protected FXEntityRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    @Override
    public ResourceLocation m_5478_(FXEntity pEntity) {
        return null;
    }
}
