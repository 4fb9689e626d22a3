// Stand-in for Minecraft's ParticleOptions (not the real interface): what a vanilla particle is.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> m_6012_(); // getType
}
