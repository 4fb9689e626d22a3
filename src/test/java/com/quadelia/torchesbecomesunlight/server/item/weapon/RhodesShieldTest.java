/*
 * Boots a server, gives the player a Rhodes shield and drives its use from the client. While use
 * is held for 40 ticks, the stack's tag must have tbsisActive true and the player must report
 * using it. Releasing must clear both at once, with no tick in between. The test also checks that
 * the tooltip is a single line of its key, and that the client item extensions return a
 * RhodesShieldRenderer, the same instance on every call.
 */
package com.quadelia.torchesbecomesunlight.server.item.weapon;

import static com.quadelia.torchesbecomesunlight.HostSteps.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelia.torchesbecomesunlight.client.render.Item.RhodesShieldRenderer;
import com.quadelia.torchesbecomesunlight.server.init.ItemHandle;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RhodesShieldTest {
    @TempDir
    Path gameDir;

    @Test
    void heldUpWhileUsedWithItsTooltipAndOneRenderer() {
        MinecraftServer server = Main.boot(gameDir);
        ServerPlayer player = server.m_6846_().m_11314_().get(0);
        assertEquals(1, Main.runCommand(server, "give @p torchesbecomesunlight:rhodes_shield"));
        // The main-hand stack is read once and kept, so the tag checks below require the item to
        // write to this same stack object.
        ItemStack shield = player.m_21120_(InteractionHand.MAIN_HAND);
        Main.tick(server);

        Minecraft.m_91087_().useItem(InteractionHand.MAIN_HAND);
        tick(server, 40);
        assertTrue(shield.m_41784_().m_128471_("tbsisActive"));
        assertTrue(player.m_6117_());
        Minecraft.m_91087_().releaseUsingItem();
        // Checked straight after release with no tick, so both are cleared inside
        // releaseUsingItem.
        assertFalse(shield.m_41784_().m_128471_("tbsisActive"));
        assertFalse(player.m_6117_());

        List<Component> tooltip = new ArrayList<>();
        shield.m_41720_().m_7373_(shield, server.m_129783_(), tooltip, null);
        // Exactly one tooltip line, compared as its plain key string.
        assertEquals(List.of("text.torchesbecomesunlight.rhodes_shield"), tooltip.stream().map(Component::getString).toList());

        IClientItemExtensions extensions = IClientItemExtensions.of(ItemHandle.RHODES_SHIELD.get());
        BlockEntityWithoutLevelRenderer renderer = extensions.getCustomRenderer();
        assertTrue(renderer instanceof RhodesShieldRenderer);
        // A second call returns the same renderer object, so it is not rebuilt on each call.
        assertSame(renderer, extensions.getCustomRenderer());
    }
}
