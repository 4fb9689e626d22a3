// Stand-in for Minecraft's ClientLevel (not the real class): the client's mirror of the overworld.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }

    private final List<Particle> particles = new ArrayList<>();

    /** Adds a particle: the level ticks it, and draws a frame of it after each tick, until it is removed. */
    public void addParticle(Particle particle) {
        particles.add(particle);
    }

    public List<Particle> allParticles() { return new ArrayList<>(particles); }

    /** Ticks the entities, then the particles (dropping the removed ones), then draws one frame of the particles. */
    @Override
    public void tickEntities() {
        super.tickEntities();
        for (Particle particle : allParticles()) {
            particle.m_5989_();
        }
        particles.removeIf(particle -> !particle.m_107276_());
        float partialTick = Minecraft.m_91087_().getPartialTick();
        for (Particle particle : allParticles()) {
            particle.render(partialTick);
        }
    }
}
