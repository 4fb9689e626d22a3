// Stand-in for Minecraft's ParticleTypes (not the real class): the vanilla particle kinds the mod spawns.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>(); // BLOCK
    public static final SimpleParticleType f_123744_ = new SimpleParticleType(); // FLAME
}
