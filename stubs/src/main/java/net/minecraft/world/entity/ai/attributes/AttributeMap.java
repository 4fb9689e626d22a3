// Stand-in for Minecraft's AttributeMap (not the real class): one entity's attribute instances.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;

public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
    }

    /** Null when the entity's type has no such attribute. */
    public AttributeInstance m_22146_(Attribute attribute) { // getInstance
        return instances.computeIfAbsent(attribute, supplier::createInstance);
    }

    public double m_22181_(Attribute attribute) { // getValue
        AttributeInstance instance = m_22146_(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
        }
        return instance.m_22135_();
    }

    public ListTag m_22180_() { // save
        ListTag list = new ListTag();
        instances.values().forEach(instance -> list.add(instance.m_22136_()));
        return list;
    }

    /** Each saved attribute the entity's type has, found by its description id. */
    public void m_22168_(ListTag list) { // load
        for (Tag saved : list) {
            CompoundTag tag = (CompoundTag) saved;
            supplier.attributes().stream().filter(a -> a.m_22087_().equals(tag.m_128461_("Name"))).findFirst()
                    .ifPresent(attribute -> m_22146_(attribute).m_22152_(tag));
        }
    }
}
