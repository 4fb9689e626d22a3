// Stand-in for Minecraft's AttributeModifier (not the real class).
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;

public class AttributeModifier {
    public enum Operation {
        ADDITION,
        MULTIPLY_BASE,
        MULTIPLY_TOTAL
    }

    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    /** A modifier with a new random id. */
    public AttributeModifier(String name, double amount, Operation operation) {
        this(UUID.randomUUID(), name, amount, operation);
    }

    public UUID m_22209_() { return id; } // getId

    public double m_22218_() { return amount; } // getAmount

    public Operation m_22217_() { return operation; } // getOperation

    public CompoundTag m_22219_() { // save
        CompoundTag tag = new CompoundTag();
        // Written as a string here; Minecraft stores the id as an int array.
        tag.m_128359_("UUID", id.toString());
        tag.m_128359_("Name", name);
        tag.m_128347_("Amount", amount);
        tag.m_128405_("Operation", operation.ordinal());
        return tag;
    }

    public static AttributeModifier m_22212_(CompoundTag tag) { // load
        // A malformed id or operation index throws here, while Minecraft's load returns null for a
        // bad modifier.
        return new AttributeModifier(UUID.fromString(tag.m_128461_("UUID")), tag.m_128461_("Name"), tag.m_128459_("Amount"),
                Operation.values()[tag.m_128451_("Operation")]);
    }
}
