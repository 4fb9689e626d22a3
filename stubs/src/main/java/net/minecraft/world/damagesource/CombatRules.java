// Stand-in for Minecraft's CombatRules (not the real class): armour reduces damage.
package net.minecraft.world.damagesource;

public class CombatRules {
    /** Each point of effective armour takes 4% off, capped at 80%; toughness keeps armour effective against big hits. */
    public static float m_19272_(float damage, float armor, float toughness) { // getDamageAfterAbsorb
        float effective = Math.max(armor * 0.2F, Math.min(20.0F, armor - damage / (2.0F + toughness / 4.0F)));
        return damage * (1.0F - effective / 25.0F);
    }
}
