// Stand-in for Minecraft's Attribute (not the real class).
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue;
    /**
     * Syncable is stored but has no getter, unlike Minecraft's isClientSyncable.
     */
    private boolean syncable;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public double m_22082_() { return defaultValue; } // getDefaultValue

    public String m_22087_() { return descriptionId; } // getDescriptionId

    public Attribute m_22084_(boolean syncable) { // setSyncable
        this.syncable = syncable;
        return this;
    }

    public double m_6740_(double value) { return value; } // sanitizeValue
}
