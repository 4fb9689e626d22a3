/*
 * A plain demon type that adds only its own attribute values and a null death animation; its
 * goals, demon-to-demon rules and effect timer all come from DemonEntity.
 */
package com.quadelia.torchesbecomesunlight.server.entity.demon;

import com.quadelia.torchesbecomesunlight.server.entity.guerrillas.GuerrillasEntity;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class CollapsedConstruct extends DemonEntity {
    public CollapsedConstruct(EntityType<? extends DemonEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Takes the builder from GuerrillasEntity.m_21552_ and sets five attribute keys on it;
     * DemonsBlade and DistortedCaster use the same chain with their own numbers.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return GuerrillasEntity.m_21552_()
                .m_22268_(Attributes.f_22276_, 20D)
                .m_22268_(Attributes.f_22281_, 6D)
                .m_22268_(Attributes.f_22284_, 8D)
                .m_22268_(Attributes.f_22285_, 2D)
                .m_22268_(Attributes.f_22277_, 48D);
    }

    @Override
    public AnimationAct getDeathAnimation() {
        return null;
    }
}
