// Stand-in for Minecraft's DamageSources (not the real class): the sources a level hands out.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource("mob", mob, mob, false); } // mobAttack

    public DamageSource m_269299_(Entity projectile, LivingEntity owner) { return new DamageSource("mobProjectile", projectile, owner, false); } // mobProjectile

    public DamageSource m_269075_(Player player) { return new DamageSource("player", player, player, false); } // playerAttack

    /**
     * A new source per call, unlike Minecraft's DamageSources, which returns one kept instance.
     */
    public DamageSource m_269425_() { return new DamageSource("magic", null, null, true); } // magic

    public DamageSource fall() { return new DamageSource("fall", null, null, true); }

    public DamageSource genericKill() { return new DamageSource("genericKill", null, null, true); }
}
