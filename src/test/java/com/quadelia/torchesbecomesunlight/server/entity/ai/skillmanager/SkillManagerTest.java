/*
 * Checks how SkillManager picks among SkillActions for one GraveStone against the server's first
 * player. Skills are built through SkillAction.builder around a 10-tick AnimationAct and are
 * filtered by cooldown, conditions, priority and repeat streaks, with weight deciding among the
 * rest. The mob and target are static and set once; each test gets its own manager through the
 * instance field.
 */
package com.quadelia.torchesbecomesunlight.server.entity.ai.skillmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.quadelia.torchesbecomesunlight.server.entity.gravestone.GraveStone;
import com.quadelia.torchesbecomesunlight.server.init.EntityHandle;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;

import java.nio.file.Path;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SkillManagerTest {
    static GraveStone mob;
    static ServerPlayer target;
    final SkillManager<GraveStone> manager = new SkillManager<>(mob);

    @BeforeAll
    static void boot(@TempDir Path gameDir) {
        MinecraftServer server = Main.boot(gameDir);
        mob = EntityHandle.GRAVE_STONE.get().m_20615_(server.m_129783_());
        // The first test relies on the distance from mob to target passing distanceLessThan(5) and
        // failing distanceGreaterThan(5).
        mob.m_6034_(3, 64, 0);
        target = server.m_6846_().m_11314_().get(0);
    }

    private static SkillAction.Builder<GraveStone> skill(String name) {
        return SkillAction.builder(name, new AnimationAct<GraveStone>(name, 10));
    }

    @Test
    void cooldownsAndConditionsGateASkill() {
        // Trace: near is picked, then markSkillUsed starts its cooldown of 3. After two ticks
        // nothing is selectable, because far's condition never holds. After the third tick near is
        // back.
        SkillAction<GraveStone> near = skill("near").cooldown(3).condition(SkillConditions.distanceLessThan(5)).build();
        SkillAction<GraveStone> far = skill("far").condition(SkillConditions.distanceGreaterThan(5)).build();
        manager.registerSkill(near).registerSkill(far);

        assertSame(near, manager.selectSkill(target));
        manager.markSkillUsed(near);
        manager.tick();
        manager.tick();
        assertNull(manager.selectSkill(target));
        manager.tick();
        assertSame(near, manager.selectSkill(target));
    }

    @Test
    void aStreakIsCappedUnlessNoOtherSkillCanBeUsed() {
        SkillAction<GraveStone> favourite = skill("favourite").cooldown(0).weight(1000).build();
        SkillAction<GraveStone> other = skill("other").cooldown(0).weight(0.001f).build();
        manager.registerSkill(favourite).registerSkill(other);
        // After two uses in a row, favourite loses to other even though their weights are 1000
        // against 0.001.
        manager.markSkillUsed(favourite);
        manager.markSkillUsed(favourite);
        assertSame(other, manager.selectSkill(target));

        SkillManager<GraveStone> alone = new SkillManager<>(mob);
        SkillAction<GraveStone> only = skill("only").cooldown(0).build();
        // "never" can never pass its condition, so only is the sole candidate and is returned
        // despite its streak.
        alone.registerSkill(only).registerSkill(skill("never").condition((m, t) -> false).build());
        alone.markSkillUsed(only);
        alone.markSkillUsed(only);
        assertSame(only, alone.selectSkill(target));
    }

    @Test
    void onlyTheHighestPriorityCompetesAndWeightsDecideWithinIt() {
        // urgent and weightless share priority 1, which beats heavy despite heavy's weight of
        // 1000. Within that priority weightless has weight 0, so urgent must win all 20 draws.
        SkillAction<GraveStone> urgent = skill("urgent").priority(1).weight(0.001f).build();
        SkillAction<GraveStone> heavy = skill("heavy").weight(1000).build();
        SkillAction<GraveStone> weightless = skill("weightless").priority(1).weight(0).build();
        manager.registerSkill(heavy).registerSkill(weightless).registerSkill(urgent);
        for (int i = 0; i < 20; i++) {
            assertSame(urgent, manager.selectSkill(target));
        }
    }

    @Test
    void weightFavoursLessUsedSkillsAndDampsRepeats() {
        SkillAction<GraveStone> used = skill("used").cooldown(0).weight(6).build();
        for (int i = 0; i < 4; i++) {
            used.markUsed();
        }
        // average use 6 / 3 = 2 against 4 uses halves it; 4 in a row divide by 1 + 4 * 0.5
        assertEquals(6 * 0.5f / 3, used.calculateWeight(6, 3), 1e-6);
        // With 0 total uses the base weight of 6 comes back unchanged, even after the four uses
        // marked above.
        assertEquals(6, used.calculateWeight(0, 3));
    }
}
