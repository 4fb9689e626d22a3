/*
 * Draws an EntityMultiBlock as a group of block states, each placed at its own position and turned
 * as one piece by the entity's interpolated yaw and pitch. The entity supplies positions and
 * states as two parallel arrays, read by index. Each block is shifted back by half of (getOffset()
 * minus one) on every axis, so the group sits around the rotation point.
 */
package com.quadelia.torchesbecomesunlight.client.render.entity;

import com.quadelia.torchesbecomesunlight.client.render.model.tools.MathUtils;
import com.quadelia.torchesbecomesunlight.server.entity.effect.EntityMultiBlock;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;

public class RenderMultiBlock<T extends EntityMultiBlock> extends EntityRenderer<T>{

    public RenderMultiBlock(EntityRendererProvider.Context mgr) {
        super(mgr);
    }

    @Override
    public void m_7392_(T entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        BlockRenderDispatcher blockRender = Minecraft.m_91087_().m_91289_();
        matrixStackIn.m_85836_();
        // Lifts the group by 0.5*offset - 0.5: with getOffset() at 3 this is 1.0, and at 1 it is
        // 0.
        matrixStackIn.m_252880_(0.0f, 0.5f*entityIn.getOffset() - 0.5f , 0.0f);
        // Yaw is blended by Mth.m_14179_ between f_19859_ and m_146908_() using partialTicks, then
        // negated. It is applied before pitch, so the pitch below turns about the already-turned
        // axis.
        matrixStackIn.m_252781_(MathUtils.quatFromRotationXYZ(0.0f, -Mth.m_14179_(partialTicks, entityIn.f_19859_, entityIn.m_146908_()), 0.0f, true));
        matrixStackIn.m_252781_(MathUtils.quatFromRotationXYZ(Mth.m_14179_(partialTicks, entityIn.f_19860_, entityIn.m_146909_()), 0.0f, 0.0f, true));
        // With getOffset() at 3 this is 1, so block coordinates 0..2 become -1..1 around the
        // pivot.
        float offset = (entityIn.getOffset() - 1.0F) / 2.0F;
        // A half-block shift on each axis centres a block whose shifted coordinate is zero on the
        // rotation point.
        matrixStackIn.m_252880_(-0.5f, -0.5f, -0.5f);
        BlockPos[] posArr = entityIn.getBlockPoss();
        BlockState[] stateArr = entityIn.getBlockStates();
        // The loop runs over posArr, so stateArr must be at least as long, with matching indices.
        for(int i = 0; i < posArr.length; i++){
            matrixStackIn.m_85836_();
            // Each block gets its own nested m_85836_/m_85849_ pair, so one block's translation
            // never carries into the next.
            matrixStackIn.m_85850_().m_252922_().translate(posArr[i].m_123341_() - offset, posArr[i].m_123342_() - offset, posArr[i].m_123343_() - offset);
            blockRender.m_110912_(stateArr[i], matrixStackIn, bufferIn, packedLightIn, OverlayTexture.f_118083_);
            matrixStackIn.m_85849_();
        }

        matrixStackIn.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        // Returns null; everything here is drawn through the block dispatcher, not an entity
        // texture.
        return null;
    }
}
