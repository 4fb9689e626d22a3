// Stand-in for Minecraft's DamageTypeTags (not the real class): the damage tags the mod asks about.
package net.minecraft.tags;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;

public class DamageTypeTags {
    /** Hits that no invulnerability stops: the kill command's. */
    public static final TagKey<DamageSource> f_268738_ = new TagKey<>(new ResourceLocation("bypasses_invulnerability"), Set.of("genericKill")); // BYPASSES_INVULNERABILITY
}
