// Stand-in for Minecraft's Item (not the real class): a kind of item, what using it does and its tooltip.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item {
    /** The client hooks the item hands Forge when made, as its renderer. */
    private IClientItemExtensions clientExtensions;

    public Item(Properties properties) {
        initializeClient(extensions -> clientExtensions = extensions);
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { // use
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) { // releaseUsing
    }

    public int m_8105_(ItemStack stack) { return 0; } // getUseDuration

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) { // appendHoverText
    }

    public static class Properties {
    }
}
