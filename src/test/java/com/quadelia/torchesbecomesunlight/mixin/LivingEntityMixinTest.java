/*
 * Exercises what LivingEntityMixin adds to living entities, on a booted host holding one player. A
 * dish such as borscht is eaten one serving at a time. Each finished use keeps the same stack,
 * raises its damage value, plays a sound at the player and records one game event, and the fourth
 * meal empties the hand. Plain food shrinks its stack the usual way. Grave stones summoned with
 * different fire force effect levels show how much of a player hit armour still absorbs, while
 * magic damage passes through unchanged.
 */
package com.quadelia.torchesbecomesunlight.mixin;

import static com.quadelia.torchesbecomesunlight.HostSteps.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelia.torchesbecomesunlight.server.effect.forceeffect.ForceEffectHandle;
import com.quadelia.torchesbecomesunlight.server.effect.forceeffect.ForceEffectInstance;
import com.quadelia.torchesbecomesunlight.server.entity.gravestone.GraveStone;
import com.quadelia.torchesbecomesunlight.server.init.ItemHandle;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** LivingEntityMixin, applied by the launch agent. */
class LivingEntityMixinTest {
    /**
     * A food component with builder defaults, enough to make a plain item edible.
     */
    private static final FoodProperties FOOD = new FoodProperties.Builder().m_38767_();

    @TempDir
    Path gameDir;
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void start() {
        server = Main.boot(gameDir);
        level = server.m_129783_();
        // Takes the first player the booted host holds; every test acts through this one player.
        player = server.m_6846_().m_11314_().get(0);
    }

    /** Holds use on the stack in the main hand for its eating time. */
    private void eat(ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        // One tick lets the server see the stack in hand before the client starts using it.
        Main.tick(server);
        Minecraft.m_91087_().useItem(InteractionHand.MAIN_HAND);
        // After 31 ticks the use is still running and the next tick ends it, which pins the eating
        // time to 32 ticks.
        tick(server, 31);
        assertTrue(player.m_6117_());
        tick(server, 1);
        assertFalse(player.m_6117_());
    }

    @Test
    void aDishIsEatenOneServingAtATime() {
        assertEquals(1, Main.runCommand(server, "give @p torchesbecomesunlight:borscht"));
        ItemStack dish = player.m_21120_(InteractionHand.MAIN_HAND);
        assertSame(ItemHandle.BORSCHT.get(), dish.m_41720_());
        eat(dish);
        // The same stack object stays in hand, and its damage value counts eaten servings instead
        // of its count shrinking.
        assertSame(dish, player.m_21120_(InteractionHand.MAIN_HAND));
        assertEquals(1, dish.m_41773_());
        // The last played sound is the one the meal made.
        Level.PlayedSound sound = level.playedSounds().get(level.playedSounds().size() - 1);
        assertEquals(List.of(SoundEvents.f_11912_, SoundSource.NEUTRAL, 1.0F), List.of(sound.sound(), sound.source(), sound.volume()));
        // Pitch is random, so only its range of 0.6 to 1.4 is checked.
        assertTrue(sound.pitch() >= 0.6F && sound.pitch() <= 1.4F);
        assertEquals(player.m_20182_(), new Vec3(sound.x(), sound.y(), sound.z()));
        // Exactly one event is recorded, at the player's position.
        assertEquals(List.of(new Level.HappenedEvent(player, GameEvent.f_157806_, player.m_20182_())), level.happenedEvents());

        // Three more meals after the first; the fourth leaves the hand empty, so a dish holds four
        // servings.
        for (int meal = 2; meal <= 4; meal++) {
            eat(dish);
        }
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
    }

    @Test
    void otherFoodIsEatenTheUsualWay() {
        // A fresh edible item with count 2; eating once leaves 1 in the same stack.
        ItemStack bread = new ItemStack(new Item(new Item.Properties().m_41489_(FOOD)), 2);
        eat(bread);
        assertSame(bread, player.m_21120_(InteractionHand.MAIN_HAND));
        assertEquals(1, bread.m_41613_());
        assertEquals(GameEvent.f_157806_, level.happenedEvents().get(0).event());
    }

    private GraveStone graveStone(int fireLevel) {
        // x is four times the entity count, so each summoned grave stone stands apart from the
        // ones before it.
        assertEquals(1, Main.runCommand(server, "summon torchesbecomesunlight:grave_stone " + level.allEntities().size() * 4 + " 64 8"));
        // The newest entity is the last in the level's list.
        GraveStone graveStone = (GraveStone) level.allEntities().get(level.allEntities().size() - 1);
        if (fireLevel > 0) {
            // A level of 0 adds no effect; the duration of 100 ticks outlasts the test.
            ForceEffectHandle.addForceEffect(graveStone, new ForceEffectInstance(ForceEffectHandle.FIRE_FORCE_EFFECT, fireLevel, 100));
        }
        return graveStone;
    }

    /** The health a fresh hit of 10 takes. */
    private static float hit(GraveStone graveStone, DamageSource source) {
        float health = graveStone.m_21223_();
        // Zeroed so the hit counts as fresh, even when the same grave stone was hit just before.
        graveStone.f_19802_ = 0;
        assertTrue(graveStone.m_6469_(source, 10));
        return health - graveStone.m_21223_();
    }

    @Test
    void theFireForceEffectWeakensArmour() {
        DamageSource playerHit = player.m_269291_().m_269075_(player);
        DamageSource magic = player.m_269291_().m_269425_();
        GraveStone plain = graveStone(0);
        GraveStone burning = graveStone(5);
        GraveStone melted = graveStone(13);
        // Armour absorbs 2.4 of 10 on the plain stone. At fire level 5 it absorbs only 0.66, and
        // at level 13 nothing. Magic damage passes whole in both cases.
        assertEquals(7.6F, hit(plain, playerHit), 0.001F);
        assertEquals(9.34F, hit(burning, playerHit), 0.005F);
        assertEquals(10.0F, hit(melted, playerHit), 0.001F);
        assertEquals(10.0F, hit(plain, magic), 0.001F);
        assertEquals(10.0F, hit(burning, magic), 0.001F);
    }
}
