// Stand-in for Minecraft's Player (not the real class): a survival-mode player.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemCooldowns;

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

    public ItemCooldowns m_36335_() { return cooldowns; } // getCooldowns

    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        cooldowns.m_41518_();
    }

    public boolean m_7500_() { return false; } // isCreative

    public boolean m_5833_() { return false; } // isSpectator

    /** The stand-in player holds no items, so it never raises a shield. */
    public boolean m_21254_() { return false; } // isBlocking

    /** Nothing to disable: the stand-in player raises no shield. */
    public void m_36384_(boolean becauseOfAxe) { // disableShield
    }
}
