// Stand-in for Minecraft's MobEffect (not the real class): a kind of status effect.
package net.minecraft.world.effect;

public class MobEffect {
    private final boolean beneficial;

    public MobEffect(boolean beneficial) {
        this.beneficial = beneficial;
    }

    public boolean m_19486_() { return beneficial; } // isBeneficial
}
