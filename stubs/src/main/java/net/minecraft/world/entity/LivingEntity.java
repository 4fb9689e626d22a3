// Stand-in for Minecraft's LivingEntity (not the real class).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public float f_20883_; // yBodyRot
    private float health = 20;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public float m_21223_() { return health; } // getHealth

    public void m_21153_(float health) { this.health = health; } // setHealth

    @Override
    public boolean m_6084_() { return !m_213877_() && health > 0; } // isAlive
}
