// Stand-in for Minecraft's Item (not the real class): a kind of item, its food and durability, what using it does and its tooltip.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    /** The client hooks the item hands Forge when made, as its renderer. */
    private IClientItemExtensions clientExtensions;
    private final FoodProperties foodProperties;
    private final int maxDamage;

    public Item(Properties properties) {
        this.foodProperties = properties.food;
        this.maxDamage = properties.maxDamage;
        initializeClient(extensions -> clientExtensions = extensions);
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    /** What initializeClient handed over, as Forge keeps it. */
    public Object getRenderPropertiesInternal() { return clientExtensions; }

    /** "item.<namespace>.<path>" of its registry id. */
    public String m_5524_() { // getDescriptionId
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return "item." + id.m_135827_() + "." + id.m_135815_();
    }

    /** A food starts being eaten; anything else passes. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { // use
        if (m_41472_()) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(player.m_21120_(hand));
        }
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    /** The use ran its time: a food is eaten. What it returns, the hand holds. */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { // finishUsingItem
        return m_41472_() ? entity.m_5584_(level, stack) : stack;
    }

    public boolean m_41472_() { return foodProperties != null; } // isEdible

    /** The damage that breaks it; 0 when it takes none. */
    public int m_41462_() { return maxDamage; } // getMaxDamage

    /** Used on a block: passes. */
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; } // useOn

    /** Whether letting go of it uses it once more: only for the game's crossbow, which the stand-in game lacks. */
    public boolean m_41463_(ItemStack stack) { return false; } // useOnRelease

    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) { // releaseUsing
    }

    public int m_8105_(ItemStack stack) { return m_41472_() ? 32 : 0; } // getUseDuration

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) { // appendHoverText
    }

    public static class Properties {
        private FoodProperties food;
        private int maxDamage;

        public Properties m_41489_(FoodProperties food) { // food
            this.food = food;
            return this;
        }

        public Properties m_41503_(int maxDamage) { // durability
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
