/*
 * Gives static access to the fight object registered under CRAZELYSEON_FIGHT for a level, and
 * holds the flag the fight code checks before logging boss health.
 */
package com.quadelia.torchesbecomesunlight.server.world.levelEntity.crazelyseonfight;

import com.quadelia.rosmontislib.levelentity.LevelEntityManager;
import com.quadelia.torchesbecomesunlight.server.world.levelEntity.TBSLevelEntityHandle;

import net.minecraft.world.level.Level;

public class CrazelyseonFightUtil {
    // 日志模式
    public static boolean LOG_MODE = true;

    public static CrazelyseonFightLevelEntity getInstance(Level level) {
        LevelEntityManager levelEntityManager = LevelEntityManager.getInstance(level);
        // The cast fails if anything other than a CrazelyseonFightLevelEntity is registered under
        // that handle.
        return (CrazelyseonFightLevelEntity) levelEntityManager.getInstanceLevelEntity(TBSLevelEntityHandle.CRAZELYSEON_FIGHT);
    }
}
