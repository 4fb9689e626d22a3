// Stand-in for Minecraft's UseOnContext (not the real class): a player using the item in a hand on a block's face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    private final Player player;
    private final InteractionHand hand;
    private final BlockHitResult hitResult;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) {
        this.player = player;
        this.hand = hand;
        this.hitResult = hitResult;
    }

    public BlockPos m_8083_() { return hitResult.m_82425_(); } // getClickedPos

    public Direction m_43719_() { return hitResult.m_82434_(); } // getClickedFace

    public Level m_43725_() { return player.m_9236_(); } // getLevel

    public Player m_43723_() { return player; } // getPlayer

    public InteractionHand m_43724_() { return hand; } // getHand

    protected BlockHitResult m_43718_() { return hitResult; } // getHitResult

    public ItemStack m_43722_() { return player.m_21120_(hand); } // getItemInHand

    /** The horizontal direction the player looks in. */
    public Direction m_8125_() { return player.m_6350_(); } // getHorizontalDirection

    /** The player's yaw. */
    public float m_7074_() { return player.m_146908_(); } // getRotation
}
