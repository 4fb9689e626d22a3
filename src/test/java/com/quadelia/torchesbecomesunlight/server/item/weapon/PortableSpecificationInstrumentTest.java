/*
 * Tests the portable specification instrument on a server booted fresh for every test, with the
 * instrument in the player's main hand. A 25-tick hold, released, must hurt a zombie ahead, apply
 * the lighting force effect, hit a crazelyseon fight set up by command, raise the stack's m_41773_
 * to 10, show three client particle systems at one point and send a range sign. A 20-tick hold
 * must do nothing, and the player cannot start using it with f_35937_ false. The instrument block
 * must lower m_41773_ by 1 after about 50 ticks but not while a collapsed construct is nearby, and
 * init_structure must place the block at every listed position.
 */
package com.quadelia.torchesbecomesunlight.server.item.weapon;

import static com.quadelia.torchesbecomesunlight.HostSteps.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelia.rosmontislib.client.particle.advance.base.particle.RLParticle;
import com.quadelia.torchesbecomesunlight.server.block.blockentity.SpecificationInstrumentBlockEntity;
import com.quadelia.torchesbecomesunlight.server.effect.forceeffect.ForceEffectHandle;
import com.quadelia.torchesbecomesunlight.server.event.packet.toclient.ActRangeSignMessage;
import com.quadelia.torchesbecomesunlight.server.init.BlockHandle;
import com.quadelia.torchesbecomesunlight.server.init.ItemHandle;
import com.quadelia.torchesbecomesunlight.server.world.levelEntity.crazelyseonfight.CrazelyseonFightLevelEntity;
import com.quadelia.torchesbecomesunlight.server.world.levelEntity.crazelyseonfight.CrazelyseonFightUtil;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.joml.Vector3f;

class PortableSpecificationInstrumentTest {
    @TempDir
    Path gameDir;
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;
    ItemStack instrument;

    @BeforeEach
    void start() {
        // Booted inside @BeforeEach, so each test gets its own server and all fields are
        // reassigned.
        server = Main.boot(gameDir);
        level = server.m_129783_();
        player = server.m_6846_().m_11314_().get(0);
        instrument = new ItemStack(ItemHandle.PORTABLE_SPECIFICATION_INSTRUMENT.get(), 1);
        player.m_21008_(InteractionHand.MAIN_HAND, instrument);
        // One tick runs after equipping and before each test body.
        Main.tick(server);
    }

    private Zombie zombieAt(double x, double y, double z) {
        assertEquals(1, Main.runCommand(server, "summon minecraft:zombie " + x + " " + y + " " + z));
        // reduce keeps the last zombie in allEntities order and takes it as the one just summoned;
        // the command must report exactly 1.
        return level.allEntities().stream().filter(Zombie.class::isInstance).map(Zombie.class::cast).reduce((a, b) -> b).orElseThrow();
    }

    /** The particle systems on the client that start at the player's middle. */
    private long clientSystemsAtPlayer() {
        // Systems count only when their transform position lies within 1.0E-4 of this fixed point.
        Vector3f middle = new Vector3f(0, 64.9F, 0);
        return Minecraft.m_91087_().f_91073_.allParticles().stream()
                .filter(p -> p instanceof RLParticle system && system.transform.position().distance(middle) < 1.0E-4).count();
    }

    /** Holds use on the instrument for the ticks, then lets go, as the player would. */
    private void useFor(int ticks) {
        // Use starts from the client and is released after the server ticks. For example,
        // useFor(25) fires while useFor(20) does nothing.
        Minecraft.m_91087_().useItem(InteractionHand.MAIN_HAND);
        tick(server, ticks);
        Minecraft.m_91087_().releaseUsingItem();
    }

    @Test
    void releasedAfterAChargeItStrikesAlongTheLookAndHitsTheFight() {
        // Set to true before use, because the second test shows that with f_35937_ false use
        // cannot start.
        player.m_150110_().f_35937_ = true;
        Zombie zombie = zombieAt(0, 64, 5);
        // Sets up the fight at (0, 64, 150), further along z beyond the zombie at z 5.
        Main.runCommand(server, "crazelyseon_fight init 0 64 150");
        CrazelyseonFightLevelEntity fight = CrazelyseonFightUtil.getInstance(level);
        // One tick so the fight and zombie are settled before the zombie's health is read.
        tick(server, 1);
        float zombieHealth = zombie.m_21223_();

        useFor(25);
        assertTrue(zombie.m_21223_() < zombieHealth);
        assertEquals(1, ForceEffectHandle.getForceEffect(zombie, ForceEffectHandle.LIGHTING_FORCE_EFFECT).getLevel());
        assertEquals(80, fight.crazelyseonLevelEntity.getHealth());
        // m_41773_ goes from 0 to 10 for one discharge.
        assertEquals(10, instrument.m_41773_());
        assertEquals(3, clientSystemsAtPlayer());
        // Checks the static rangeSign field on ActRangeSignMessage.
        assertEquals(new BlockPos(0, 64, 255), ActRangeSignMessage.rangeSign);
        tick(server, 20);
        // The force effect must be gone within 20 ticks.
        assertFalse(ForceEffectHandle.hasForceEffect(zombie, ForceEffectHandle.LIGHTING_FORCE_EFFECT));

        List<Component> tooltip = new ArrayList<>();
        instrument.m_41720_().m_7373_(instrument, level, tooltip, null);
        // Only the first tooltip line is checked, as its plain key string.
        assertEquals("text.torchesbecomesunlight.light", tooltip.get(0).getString());
    }

    @Test
    void aShortHoldDoesNothingAndASurvivalPlayerCannotStart() {
        player.m_150110_().f_35937_ = true;
        Zombie zombie = zombieAt(0, 64, 5);
        useFor(20);
        // After a 20-tick hold the zombie is untouched and m_41773_ stays 0, so a discharge needs
        // more than 20 ticks and at most 25.
        assertEquals(zombie.m_21233_(), zombie.m_21223_());
        assertEquals(0, instrument.m_41773_());

        player.m_150110_().f_35937_ = false;
        tick(server, 1);
        Minecraft.m_91087_().useItem(InteractionHand.MAIN_HAND);
        // Neither the server player nor the client player is using the item.
        assertFalse(player.m_6117_());
        assertFalse(Minecraft.m_91087_().f_91074_.m_6117_());
    }

    @Test
    void theInstrumentBlockRechargesNearbyInstrumentsUnlessADemonIsNear() {
        BlockPos pos = new BlockPos(3, 64, 0);
        level.m_46597_(pos, BlockHandle.SPECIFICATION_INSTRUMENT.get().m_49966_());
        // Starts at 10 so the block has something to lower.
        instrument.m_41721_(10);
        tick(server, 49);
        // After 49 ticks the client still shows 10.
        assertEquals(10, Minecraft.m_91087_().f_91074_.m_21120_(InteractionHand.MAIN_HAND).m_41773_());
        // m_5705_ is given a condition that is true at once. After it, both the server and the
        // client stacks read 9, one unit lower.
        server.m_5705_(() -> true);
        assertEquals(9, instrument.m_41773_());
        assertEquals(9, Minecraft.m_91087_().f_91074_.m_21120_(InteractionHand.MAIN_HAND).m_41773_());

        assertEquals(1, Main.runCommand(server, "summon torchesbecomesunlight:collapsed_construct 6 64 0"));
        SpecificationInstrumentBlockEntity blockEntity = (SpecificationInstrumentBlockEntity) level.m_7702_(pos);
        // A snapshot of increaseCount; it must not change over 60 ticks with the construct three
        // blocks away, and m_41773_ stays 9.
        int count = blockEntity.increaseCount;
        tick(server, 60);
        assertEquals(count, blockEntity.increaseCount);
        assertEquals(9, instrument.m_41773_());
    }

    @Test
    void initStructurePlacesTheInstrumentAtEachOfItsPositions() {
        Main.runCommand(server, "crazelyseon_fight init_structure");
        // Each listed position must hold both the block and its
        // SpecificationInstrumentBlockEntity.
        for (BlockPos pos : CrazelyseonFightLevelEntity.SPECIFICATION_INSTRUMENT_POS) {
            assertSame(BlockHandle.SPECIFICATION_INSTRUMENT.get(), level.m_8055_(pos).m_60734_());
            assertTrue(level.m_7702_(pos) instanceof SpecificationInstrumentBlockEntity);
        }
    }
}
