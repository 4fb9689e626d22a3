// Stand-in for Minecraft's BlockRenderDispatcher (not the real class): records each block drawn, with its pose; nothing is drawn.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.state.BlockState;
import org.joml.Matrix4f;

public class BlockRenderDispatcher {
    /** A block as drawn: its state and a copy of the pose it was given. */
    public record DrawnBlock(BlockState state, Matrix4f pose, int light, int overlay) {
    }

    private final List<DrawnBlock> drawn = new ArrayList<>();

    public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay) { // renderSingleBlock
        drawn.add(new DrawnBlock(state, new Matrix4f(poseStack.m_85850_().m_252922_()), light, overlay));
    }

    public List<DrawnBlock> drawn() { return drawn; }

    public void clear() { drawn.clear(); }
}
