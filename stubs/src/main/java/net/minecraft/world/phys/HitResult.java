// Stand-in for Minecraft's HitResult (not the real class): where a ray or path hit something.
package net.minecraft.world.phys;

public abstract class HitResult {
    protected final Vec3 f_82445_; // location

    protected HitResult(Vec3 location) {
        this.f_82445_ = location;
    }

    public Vec3 m_82450_() { return f_82445_; } // getLocation

    public abstract Type m_6662_(); // getType

    public enum Type {
        MISS,
        BLOCK,
        ENTITY
    }
}
