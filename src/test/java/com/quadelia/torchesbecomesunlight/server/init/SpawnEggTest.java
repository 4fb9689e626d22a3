/*
 * Boots a fresh server and has the client use spawn eggs on the top face of a floor block. The red
 * egg must create exactly one Red, centred on the block above, and use up the stack. The patriot
 * egg must add no entity, and summoning the patriot type by command must fail with 0.
 */
package com.quadelia.torchesbecomesunlight.server.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelia.torchesbecomesunlight.server.entity.guerrillas.red.Red;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpawnEggTest {
    @TempDir
    Path gameDir;

    @Test
    void anEggSpawnsItsTypeOnTheFloorAndAnEmptyTypeNothing() {
        MinecraftServer server = Main.boot(gameDir);
        ServerLevel level = server.m_129783_();
        ServerPlayer player = server.m_6846_().m_11314_().get(0);
        // Baseline count, so the patriot egg can be shown to add nothing beyond the one Red.
        int entities = level.allEntities().size();

        Main.runCommand(server, "give @p torchesbecomesunlight:red_egg");
        // Clicking the UP face of (3, 63, 3) should put the Red at (3.5, 64.0, 3.5), the centre of
        // the block above.
        Minecraft.m_91087_().useItemOn(InteractionHand.MAIN_HAND, new BlockPos(3, 63, 3), Direction.UP);
        List<Entity> reds = level.allEntities().stream().filter(Red.class::isInstance).toList();
        assertEquals(1, reds.size());
        assertEquals(List.of(3.5, 64.0, 3.5), List.of(reds.get(0).m_20185_(), reds.get(0).m_20186_(), reds.get(0).m_20189_()));
        // m_41619_ on the main-hand stack must be true, so the single egg was consumed.
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());

        Main.runCommand(server, "give @p torchesbecomesunlight:patriot_egg");
        Minecraft.m_91087_().useItemOn(InteractionHand.MAIN_HAND, new BlockPos(5, 63, 5), Direction.UP);
        // Only the Red has been added since the baseline.
        assertEquals(entities + 1, level.allEntities().size());
        assertEquals(0, Main.runCommand(server, "summon torchesbecomesunlight:patriot 5 64 5"));
    }
}
