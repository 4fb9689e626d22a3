package com.quadelia.torchesbecomesunlight.server.entity.demon.crazelyseon;

import com.quadelia.torchesbecomesunlight.server.entity.AnimatedEntity;
import com.quadelia.torchesbecomesunlight.server.entity.guerrillas.GuerrillasEntity;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;
import com.quadelia.torchesbecomesunlight.server.world.levelEntity.crazelyseonfight.CrazelyseonLevelEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class CrazelyseonProxy extends AnimatedEntity {

    /**
     * Stays null until setCrazelyseonLevelEntity is called; m_6710_ guards against that.
     */
    private CrazelyseonLevelEntity crazelyseonLevelEntity;

    public CrazelyseonProxy(EntityType<? extends PathfinderMob> entityType, Level level) {

        super(entityType, level);
        this.m_20242_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return GuerrillasEntity.m_21552_()
                .m_22268_(Attributes.f_22276_, 300.0D)
                .m_22268_(Attributes.f_22281_, 15.0D)
                .m_22268_(Attributes.f_22284_, 20.0D)
                .m_22268_(Attributes.f_22285_, 10.0D)
                .m_22268_(Attributes.f_22277_, 48.0D)
                .m_22268_(Attributes.f_22278_, 1D);
    }

    @Override
    public AnimationAct getDeathAnimation() {
        // No death AnimationAct is supplied for this entity.
        return null;
    }

    @Override
    public boolean m_6785_(double pDistanceToClosestPlayer) {
        // Returns true for every distance passed in, unlike CrazelyseonTure, which returns false.
        return true;
    }

    @Override
    public void m_6710_(@Nullable LivingEntity pTarget) {
        // The level entity is updated first, so it sees the new target, or null, before the base
        // class stores it.
        if (crazelyseonLevelEntity != null) {
            crazelyseonLevelEntity.setTarget(pTarget);
        }
        super.m_6710_(pTarget);
    }

    @Override
    protected void m_6153_() {
        // Removal replaces the base death handling.
        this.m_142687_(Entity.RemovalReason.KILLED);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

    }

    public CrazelyseonLevelEntity getCrazelyseonLevelEntity() {
        return crazelyseonLevelEntity;
    }

    public void setCrazelyseonLevelEntity(CrazelyseonLevelEntity crazelyseonLevelEntity) {
        this.crazelyseonLevelEntity = crazelyseonLevelEntity;
    }
}
