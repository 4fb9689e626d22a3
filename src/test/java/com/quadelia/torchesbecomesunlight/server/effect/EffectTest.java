/*
 * Applies the mod's effects to a zombie summoned on a freshly booted host and follows them tick by
 * tick. Collapsal is checked to be harmful, to lapse exactly at its duration, and to leave the
 * attribute read before it unchanged. Full of energy is checked to clear the zombie's frozen
 * capability state both when it runs out and when it is removed early.
 */
package com.quadelia.torchesbecomesunlight.server.effect;

import static com.quadelia.torchesbecomesunlight.HostSteps.tick;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelia.torchesbecomesunlight.server.capability.CapabilityHandle;
import com.quadelia.torchesbecomesunlight.server.capability.FrozenCapability;
import com.quadelia.torchesbecomesunlight.server.init.EffectHandle;
import java.nio.file.Path;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EffectTest {
    @TempDir
    Path gameDir;
    MinecraftServer server;
    Zombie zombie;

    @BeforeEach
    void start() {
        server = Main.boot(gameDir);
        assertEquals(1, Main.runCommand(server, "summon minecraft:zombie 3 64 3"));
        // Takes the first zombie among the level's entities, the one just summoned.
        zombie = server.m_129783_().allEntities().stream().filter(Zombie.class::isInstance).map(Zombie.class::cast).findFirst().orElseThrow();
    }

    @Test
    void collapsalIsHarmfulChangesNoAttributeAndRunsOut() {
        MobEffect collapsal = EffectHandle.COLLAPSAL.get();
        double speed = zombie.m_21133_(Attributes.f_22279_);
        // With a duration of 20, the effect is still present after 19 ticks and gone after the
        // 20th.
        zombie.m_7292_(new MobEffectInstance(collapsal, 20));
        assertEquals(MobEffectCategory.HARMFUL, collapsal.m_19483_());
        assertFalse(collapsal.m_19486_());
        tick(server, 19);
        assertTrue(zombie.m_21023_(collapsal));
        assertEquals(speed, zombie.m_21133_(Attributes.f_22279_));
        tick(server, 1);
        assertFalse(zombie.m_21023_(collapsal));
    }

    @Test
    void fullOfEnergyEndingClearsTheFrozenState() {
        MobEffect fullOfEnergy = EffectHandle.FULL_OF_ENERGY.get();
        FrozenCapability.FrozenCapabilityImp frozen = (FrozenCapability.FrozenCapabilityImp) CapabilityHandle.getCapability(zombie, CapabilityHandle.FROZEN_CAPABILITY);
        assertEquals(MobEffectCategory.BENEFICIAL, fullOfEnergy.m_19483_());

        // Seeds the frozen state with four values, which getState returns in the same order.
        frozen.onEffectUpdated(zombie, 3, 2, 1, 40);
        zombie.m_7292_(new MobEffectInstance(fullOfEnergy, 10));
        // The 10-tick effect keeps the state through 9 ticks; the tick that ends it zeroes all
        // four values.
        tick(server, 9);
        assertArrayEquals(new int[] {3, 2, 1, 40}, frozen.getState());
        tick(server, 1);
        assertArrayEquals(new int[] {0, 0, 0, 0}, frozen.getState());

        frozen.onEffectUpdated(zombie, 3, 2, 1, 40);
        zombie.m_7292_(new MobEffectInstance(fullOfEnergy, 100));
        // Removing the effect early clears the state at once, without any tick.
        zombie.m_21195_(fullOfEnergy);
        assertArrayEquals(new int[] {0, 0, 0, 0}, frozen.getState());
    }
}
