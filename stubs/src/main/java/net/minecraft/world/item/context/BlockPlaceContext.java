// Stand-in for Minecraft's BlockPlaceContext (not the real class): a use on a face that places a block beside it, or in the clicked block when that is air.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43723_(), context.m_43724_(), context.m_43718_());
        this.replaceClicked = context.m_43725_().m_8055_(context.m_8083_()).m_60795_();
    }

    /** Where the block goes. */
    @Override
    public BlockPos m_8083_() { // getClickedPos
        return replaceClicked ? super.m_8083_() : super.m_8083_().m_121945_(m_43719_());
    }

    /** Whether the block can go there: it holds air. */
    public boolean m_7059_() { return m_43725_().m_8055_(m_8083_()).m_60795_(); } // canPlace
}
