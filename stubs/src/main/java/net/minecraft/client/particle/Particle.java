// Stand-in for Minecraft's client Particle (not the real class): ticked by the client level until it is removed; nothing is drawn.
package net.minecraft.client.particle;

public abstract class Particle {
    protected int f_107224_; // age
    protected int f_107225_; // lifetime
    private boolean removed;

    /** Ages the particle and removes it once its lifetime has passed. */
    public void m_5989_() { // tick
        if (f_107224_++ >= f_107225_) {
            m_107274_();
        }
    }

    /** One frame at the given partial tick; nothing is drawn. */
    public void render(float partialTicks) {
    }

    public void m_107257_(int lifetime) { // setLifetime
        this.f_107225_ = lifetime;
    }

    public void m_107274_() { // remove
        removed = true;
    }

    public boolean m_107276_() { return !removed; } // isAlive
}
