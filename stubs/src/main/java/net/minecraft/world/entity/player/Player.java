// Stand-in for Minecraft's Player (not the real class): a player, survival unless its abilities say creative, with an inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    protected Player(Level level) {
        super(EntityType.f_20532_, level);
    }

    public static AttributeSupplier.Builder m_36340_() { // createAttributes
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D);
    }

    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();

    public Inventory m_150109_() { return inventory; } // getInventory

    public Abilities m_150110_() { return abilities; } // getAbilities

    /** The main hand holds the selected inventory slot. */
    @Override
    public ItemStack m_21120_(InteractionHand hand) { // getItemInHand
        return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : super.m_21120_(hand);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) { // setItemInHand
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.f_35974_.set(inventory.f_35977_, stack);
        } else {
            super.m_21008_(hand, stack);
        }
    }

    public ItemCooldowns m_36335_() { return cooldowns; } // getCooldowns

    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        cooldowns.m_41518_();
    }

    /** Creative is the game mode that builds instantly. */
    public boolean m_7500_() { return abilities.f_35937_; } // isCreative

    public boolean m_5833_() { return false; } // isSpectator

    /** A blow that disables shields (always one of an axe, else a quarter of them) lowers the item in use for 100 ticks. */
    public void m_36384_(boolean becauseOfAxe) { // disableShield
        if (becauseOfAxe || f_19796_.m_188501_() < 0.25F) {
            cooldowns.m_41524_(m_21211_().m_41720_(), 100);
            m_5810_();
        }
    }

    /** The client's player also takes the server's game mode and the stacks in its slots that differ. */
    @Override
    public void copyStateFrom(Entity server, boolean allData) {
        super.copyStateFrom(server, allData);
        Player player = (Player) server;
        abilities.f_35937_ = player.abilities.f_35937_;
        for (int slot = 0; slot < inventory.f_35974_.size(); slot++) {
            ItemStack stack = player.inventory.f_35974_.get(slot);
            if (!ItemStack.m_41728_(stack, inventory.f_35974_.get(slot))) {
                inventory.f_35974_.set(slot, stack.m_41777_());
            }
        }
    }
}
