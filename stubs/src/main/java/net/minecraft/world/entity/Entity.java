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
    public double f_19854_; // xo
    public double f_19855_; // yo
    public double f_19856_; // zo
    private float yRot;
    private float xRot;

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

    public float m_146908_() { return yRot; } // getYRot

    public void m_146922_(float yRot) { this.yRot = yRot; } // setYRot

    public float m_146909_() { return xRot; } // getXRot

    public void m_146926_(float xRot) { this.xRot = xRot; } // setXRot

    /** The position between last tick's and this tick's, as drawn in a frame. */
    public Vec3 m_20318_(float partialTicks) { // getPosition
        return new Vec3(f_19854_ + (m_20185_() - f_19854_) * partialTicks, f_19855_ + (m_20186_() - f_19855_) * partialTicks,
                f_19856_ + (m_20189_() - f_19856_) * partialTicks);
    }

    public void m_8119_() { // tick
        m_6075_();
    }

    public void m_6075_() { // baseTick
        f_19854_ = m_20185_();
        f_19855_ = m_20186_();
        f_19856_ = m_20189_();
        f_19797_++;
    }

    public boolean m_6084_() { return !removed; } // isAlive

    public boolean m_213877_() { return removed; } // isRemoved

    public void m_146870_() { removed = true; } // discard
}
