// Stand-in for Minecraft's Entity (not the real class).
package net.minecraft.world.entity;

import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private Vec3 position = Vec3.f_82478_;
    private boolean removed;
    public int f_19797_; // tickCount

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> m_6095_() { return type; } // getType

    public Level m_9236_() { return level; } // level

    public int m_19879_() { return id; } // getId

    public void m_20234_(int id) { this.id = id; } // setId

    public double m_20185_() { return position.f_82479_; } // getX

    public double m_20186_() { return position.f_82480_; } // getY

    public double m_20189_() { return position.f_82481_; } // getZ

    public Vec3 m_20182_() { return position; } // position

    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); } // setPos

    public void m_8119_() { f_19797_++; } // tick

    public boolean m_213877_() { return removed; } // isRemoved

    public void m_146870_() { removed = true; } // discard
}
