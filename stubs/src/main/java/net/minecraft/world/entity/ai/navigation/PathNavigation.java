// Stand-in for Minecraft's PathNavigation (not the real class): walks in a straight line to one point.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob f_26494_; // mob
    protected final Level f_26495_; // level
    private Vec3 target;
    private double speedModifier;

    protected PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
    }

    /** Heads for where the entity stands now; it does not follow it afterwards. */
    public boolean m_5624_(Entity entity, double speed) { // moveTo
        return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
    }

    public boolean m_26519_(double x, double y, double z, double speed) { // moveTo
        target = new Vec3(x, y, z);
        speedModifier = speed;
        return true;
    }

    public boolean m_26571_() { return target == null; } // isDone

    public void m_26573_() { target = null; } // stop

    public void m_7638_() { // tick
        if (target == null) {
            return;
        }
        double dx = target.f_82479_ - f_26494_.m_20185_();
        double dz = target.f_82481_ - f_26494_.m_20189_();
        double reach = Math.max(0.5, f_26494_.m_20205_() / 2);
        if (dx * dx + dz * dz < reach * reach) {
            target = null;
        } else {
            f_26494_.m_21566_().m_6849_(target.f_82479_, target.f_82480_, target.f_82481_, speedModifier);
        }
    }
}
