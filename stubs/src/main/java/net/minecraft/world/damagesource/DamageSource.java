// Stand-in for Minecraft's DamageSource (not the real class): what dealt a hit, directly and in the end.
package net.minecraft.world.damagesource;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    private final Entity directEntity;
    private final Entity causingEntity;
    private final boolean bypassesArmor;

    public DamageSource(String msgId, Entity directEntity, Entity causingEntity, boolean bypassesArmor) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
        this.bypassesArmor = bypassesArmor;
    }

    public Entity m_7639_() { return causingEntity; } // getEntity

    public Entity m_7640_() { return directEntity; } // getDirectEntity

    /** Whether the source's type is in the tag: BYPASSES_ARMOR as made, BYPASSES_INVULNERABILITY for the kill command's. */
    public boolean m_269533_(TagKey<DamageType> tag) { // is
        return tag.equals(DamageTypeTags.f_268490_) ? bypassesArmor : tag.equals(DamageTypeTags.f_268738_) && msgId.equals("genericKill");
    }
}
