// Stand-in for Minecraft's AttributeInstance (not the real class): a base value and its modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public boolean m_22109_(AttributeModifier modifier) { return modifiers.containsKey(modifier.m_22209_()); } // hasModifier

    public void m_22118_(AttributeModifier modifier) { addModifier(modifier); } // addPermanentModifier

    /**
     * Kept like a permanent modifier, so save writes it out too; Minecraft's AttributeInstance
     * leaves transient modifiers out of saved data.
     */
    public void m_22125_(AttributeModifier modifier) { addModifier(modifier); } // addTransientModifier

    private void addModifier(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public void m_22130_(AttributeModifier modifier) { modifiers.remove(modifier.m_22209_()); } // removeModifier

    /** Additions first, then multiples of that sum, then each total multiplier in turn. */
    public double m_22135_() { // getValue
        double value = baseValue;
        for (AttributeModifier m : modifiers.values()) {
            if (m.m_22217_() == AttributeModifier.Operation.ADDITION) {
                value += m.m_22218_();
            }
        }
        double result = value;
        for (AttributeModifier m : modifiers.values()) {
            if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) {
                result += value * m.m_22218_();
            }
        }
        for (AttributeModifier m : modifiers.values()) {
            if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
                result *= 1.0D + m.m_22218_();
            }
        }
        return attribute.m_6740_(result);
    }

    /** The attribute's description id, base value and modifiers. */
    public CompoundTag m_22136_() { // save
        CompoundTag tag = new CompoundTag();
        // Writes the description id as the name, where Minecraft writes the attribute's registry
        // key.
        tag.m_128359_("Name", attribute.m_22087_());
        tag.m_128347_("Base", baseValue);
        ListTag list = new ListTag();
        modifiers.values().forEach(modifier -> list.add(modifier.m_22219_()));
        tag.m_128365_("Modifiers", list);
        return tag;
    }

    public void m_22152_(CompoundTag tag) { // load
        baseValue = tag.m_128459_("Base");
        modifiers.clear();
        for (Tag modifier : tag.m_128437_("Modifiers", Tag.TAG_COMPOUND)) {
            addModifier(AttributeModifier.m_22212_((CompoundTag) modifier));
        }
    }
}
