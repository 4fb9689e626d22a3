// Stand-in for Minecraft's AttributeSupplier (not the real class): an entity type's attributes and base values.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class AttributeSupplier {
    private final Map<Attribute, Double> baseValues;

    private AttributeSupplier(Map<Attribute, Double> baseValues) {
        this.baseValues = Map.copyOf(baseValues);
    }

    public AttributeInstance createInstance(Attribute attribute) {
        Double base = baseValues.get(attribute);
        return base == null ? null : new AttributeInstance(attribute, base);
    }

    public Set<Attribute> attributes() { return baseValues.keySet(); }

    public static class Builder {
        private final Map<Attribute, Double> baseValues = new LinkedHashMap<>();

        public Builder m_22266_(Attribute attribute) { return m_22268_(attribute, attribute.m_22082_()); } // add

        public Builder m_22268_(Attribute attribute, double value) { // add
            baseValues.put(attribute, value);
            return this;
        }

        /**
         * The builder stays usable after build here, while Minecraft's throws when values are
         * changed once built.
         */
        public AttributeSupplier m_22265_() { return new AttributeSupplier(baseValues); } // build
    }
}
