/*
 * Leads a DemonEntity toward the nearest instrument position of the Crazelyseon fight. m_8036_
 * allows the goal only in the Terra dimension and only when m_20238_ to the centre of
 * SPECIFICATION_INSTRUMENT_POS_2 is under 65536. m_8037_ scans SPECIFICATION_INSTRUMENT_POS on
 * every call and issues a move at speed 0.4 toward the closest centre. m_8041_ calls the parent
 * and then m_26573_ on m_21573_.
 */
package com.quadelia.torchesbecomesunlight.server.entity.demon.ai;

import com.quadelia.torchesbecomesunlight.server.entity.demon.DemonEntity;
import com.quadelia.torchesbecomesunlight.server.world.dimension.TerraDimension;
import com.quadelia.torchesbecomesunlight.server.world.levelEntity.crazelyseonfight.CrazelyseonFightLevelEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class DemonFindInstrumentGoal extends Goal {

    private final DemonEntity demonEntity;

    public DemonFindInstrumentGoal(DemonEntity demonEntity) {
        this.demonEntity = demonEntity;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));
    }


    @Override
    public boolean m_8036_() {
        Level level = demonEntity.m_9236_();
        if(level.m_46472_().equals(TerraDimension.TERRA_DIMENSION_LEVEL_KEY)){
            Vec3 center = CrazelyseonFightLevelEntity.SPECIFICATION_INSTRUMENT_POS_2.m_252807_();
            // 65536.0 is 256 squared.
            return demonEntity.m_20238_(center)<65536.0D;
        }
        return false;
    }


    @Override
    public void m_8041_() {
        super.m_8041_();
        this.demonEntity.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        Vec3 position = demonEntity.m_20182_();
        Vec3 nearPos = null;
        // Keeps the entry with the smallest m_82557_ to the demon. The strict comparison lets the
        // earlier entry win ties, and an empty array leaves nearPos null, so no move is issued.
        for (BlockPos blockPos : CrazelyseonFightLevelEntity.SPECIFICATION_INSTRUMENT_POS){
            Vec3 center = blockPos.m_252807_();
            if(nearPos==null){
                nearPos = center;
            } else if (nearPos.m_82557_(position) > center.m_82557_(position)) {
                nearPos = center;
            }
        }
        // 100.0 is 10 squared; when the demon is nearer than that, no new move order is given.
        if(nearPos != null&&nearPos.m_82557_(position)>100.0D) {
            demonEntity.m_21573_().m_26519_(nearPos.f_82479_, nearPos.f_82480_, nearPos.f_82481_, 0.4F);
        }
    }
}
