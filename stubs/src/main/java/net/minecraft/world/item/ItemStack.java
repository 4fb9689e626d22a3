// Stand-in for Minecraft's ItemStack (not the real class): a count of one item, its damage and its tag.
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0); // EMPTY
    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public ItemStack m_41777_() { // copy
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    /** The same item, count, damage and tag. */
    public static boolean m_41728_(ItemStack a, ItemStack b) { // matches
        return a.item == b.item && a.count == b.count && a.damage == b.damage && java.util.Objects.equals(a.tag, b.tag);
    }

    /** Its tag, made empty first if it has none. */
    public CompoundTag m_41784_() { // getOrCreateTag
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public Item m_41720_() { return item; } // getItem

    public int m_41613_() { return count; } // getCount

    public void m_41774_(int amount) { count -= amount; } // shrink

    public boolean m_41619_() { return item == null || count <= 0; } // isEmpty

    public boolean m_150930_(Item other) { return item == other; } // is

    public int m_41773_() { return damage; } // getDamageValue

    public void m_41721_(int damage) { this.damage = Math.max(0, damage); } // setDamageValue

    public boolean m_41763_() { return !m_41619_() && item.m_41462_() > 0; } // isDamageableItem

    /** On the server, unless a creative player holds it: damage, and at its item's max damage it breaks and the stack loses one. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) { // hurtAndBreak
        if (entity.m_9236_().f_46443_ || entity instanceof Player player && player.m_150110_().f_35937_ || !m_41763_()) {
            return;
        }
        damage += amount;
        if (damage >= item.m_41462_()) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    public int m_41779_() { return m_41619_() ? 0 : item.m_8105_(this); } // getUseDuration

    /** An empty hand (air) passes. */
    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) { // use
        return m_41619_() ? InteractionResultHolder.m_19098_(this) : item.m_7203_(level, player, hand);
    }

    /** Used on a block's face; an empty hand passes. */
    public InteractionResult m_41661_(UseOnContext context) { // useOn
        return m_41619_() ? InteractionResult.PASS : item.m_6225_(context);
    }

    public ItemStack m_41671_(Level level, LivingEntity entity) { // finishUsingItem
        return item.m_5922_(this, level, entity);
    }

    public void m_41674_(Level level, LivingEntity entity, int timeLeft) { // releaseUsing
        item.m_5551_(this, level, entity, timeLeft);
    }
}
