/*
 * Places the mod's furniture blocks on a booted host and checks their states and shapes. place
 * gives the player a block item and has the client use it on the floor; the player is turned to
 * yaw -90 so it faces east. bounds and line read a state's shape and a cargo rack's LINE_RL value.
 * The tests cover the facing each block picks, the shapes for given facings, how cargo racks
 * update their neighbours' line state as racks are added and removed, and a TwoDirectionBlock's
 * placement, rotation and mirroring.
 */
package com.quadelia.torchesbecomesunlight.server.block.furniture;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quadelia.torchesbecomesunlight.server.block.furniture.furniturenum.LineRL;
import com.quadelia.torchesbecomesunlight.server.init.BlockHandle;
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
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FurnitureBlockTest {
    @TempDir
    Path gameDir;
    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void start() {
        server = Main.boot(gameDir);
        level = server.m_129783_();
        player = server.m_6846_().m_11314_().get(0);
        // Yaw -90 faces east (positive x), so placed blocks that face the player end up facing
        // west.
        player.m_146922_(-90.0F);
    }

    /** Gives the player the block's item and uses it on the top of the floor at x 2, z 0; the state placed above. */
    private BlockState place(String id) {
        assertEquals(1, Main.runCommand(server, "give @p torchesbecomesunlight:" + id));
        // One tick lets the given item reach the player's hand before the client uses it.
        Main.tick(server);
        BlockPos floor = new BlockPos(2, 63, 0);
        Minecraft.m_91087_().useItemOn(InteractionHand.MAIN_HAND, floor, Direction.UP);
        // The placed block sits at y 64, one above the floor it was used on.
        return level.m_8055_(floor.m_121945_(Direction.UP));
    }

    private AABB bounds(BlockState state) {
        // Merged bounds of the shape, taken at the origin so coordinates stay within one block.
        return state.m_60808_(level, new BlockPos(0, 0, 0)).m_83215_();
    }

    private LineRL line(int x, int z) {
        // Racks in these tests stand at y 64.
        return level.m_8055_(new BlockPos(x, 64, z)).m_61143_(CargoRack.LINE_RL);
    }

    @Test
    void aPlayerFacingEastPlacesEachFurnitureBlock() {
        BlockState kettle = place("thermal_kettle");
        assertEquals(BlockHandle.THERMAL_KETTLE.get(), kettle.m_60734_());
        // The kettle faces west, back toward the east-facing player.
        assertEquals(Direction.WEST, kettle.m_61143_(ThermalKettle.FACING));
        // Placing used up the one item given.
        assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        for (Direction facing : List.of(Direction.NORTH, Direction.EAST)) {
            // The kettle's box is the same for north and east: a centred half-block square, half a
            // block tall.
            assertEquals(new AABB(0.25, 0, 0.25, 0.75, 0.5, 0.75), bounds(kettle.m_61124_(ThermalKettle.FACING, facing)));
        }

        // Clears the spot so the next place lands on air again.
        Main.runCommand(server, "setblock 2 64 0 minecraft:air");
        assertEquals(Direction.WEST, place("elevator_controller").m_61143_(DirectionalBlock.FACING));

        Main.runCommand(server, "setblock 2 64 0 minecraft:air");
        BlockState rack = place("cargo_rack");
        // Unlike the kettle and controller, the rack takes the player's own look direction.
        assertEquals(Direction.EAST, rack.m_61143_(CargoRack.FACING));
        assertEquals(LineRL.LINE, rack.m_61143_(CargoRack.LINE_RL));
        // The joined-both-ends variant has five boxes: the first is a 1/16-thick base slab, the
        // last a post in the far corner.
        List<AABB> rackBoxes = rack.m_61124_(CargoRack.LINE_RL, LineRL.LINE_RL).m_60808_(level, new BlockPos(0, 0, 0)).m_83299_();
        assertEquals(5, rackBoxes.size());
        assertEquals(new AABB(0, 0, 0, 1, 1 / 16.0, 1), rackBoxes.get(0));
        assertEquals(new AABB(15 / 16.0, 1 / 16.0, 15 / 16.0, 1, 1, 1), rackBoxes.get(4));

        Main.runCommand(server, "setblock 2 64 0 minecraft:air");
        BlockState carton = place("carton");
        assertEquals(EightDirectionBlock.Facing.WEST, carton.m_61143_(EightDirectionBlock.FACING));
        // The carton is a centred half-block square 7/16 tall, checked at a diagonal facing.
        assertEquals(new AABB(0.25, 0, 0.25, 0.75, 7 / 16.0, 0.75), bounds(carton.m_61124_(EightDirectionBlock.FACING, EightDirectionBlock.Facing.NORTH_EAST)));

        Main.runCommand(server, "setblock 2 64 0 minecraft:air");
        // Yaw -45 looks south-east, so the carton placed next faces north-west, back at the
        // player.
        player.m_146922_(-45.0F);
        BlockState bigCarton = place("big_carton");
        assertEquals(EightDirectionBlock.Facing.NORTH_WEST, bigCarton.m_61143_(EightDirectionBlock.FACING));
        // The big carton fills the whole block.
        assertEquals(new AABB(0, 0, 0, 1, 1, 1), bounds(bigCarton));
    }

    @Test
    void cargoRacksInLineJoinTheirEnds() {
        Main.runCommand(server, "setblock 0 64 0 torchesbecomesunlight:cargo_rack[facing=north]");
        Main.runCommand(server, "setblock 0 64 -1 torchesbecomesunlight:cargo_rack[facing=south]");
        // Two adjacent racks along z take the left and right halves of a joined line.
        assertEquals(LineRL.LINE_L, line(0, 0));
        assertEquals(LineRL.LINE_R, line(0, -1));

        // A third rack beyond them joins the middle one on both sides.
        assertEquals(1, Main.runCommand(server, "setblock 0 64 -2 torchesbecomesunlight:cargo_rack[facing=north]"));
        assertEquals(LineRL.LINE_RL, line(0, -1));

        // Removing the middle rack returns both remaining racks to an unjoined line.
        Main.runCommand(server, "setblock 0 64 -1 minecraft:air");
        assertEquals(LineRL.LINE, line(0, 0));
        assertEquals(LineRL.LINE, line(0, -2));

        Main.runCommand(server, "setblock 5 64 5 torchesbecomesunlight:cargo_rack[facing=north]");
        Main.runCommand(server, "setblock 6 64 5 torchesbecomesunlight:cargo_rack[facing=east]");
        // Neighbours facing different directions do not join.
        assertEquals(LineRL.LINE, line(5, 5));
        assertEquals(LineRL.LINE, line(6, 5));
    }

    @Test
    void aTwoDirectionBlockFacesThePlayerAndTurns() {
        // Built directly rather than taken from the registry; placement only needs its state
        // logic.
        TwoDirectionBlock block = new TwoDirectionBlock(BlockBehaviour.Properties.m_284310_());
        // A hit on top of the floor block at x 2, z 0, like the one place makes.
        BlockHitResult hit = new BlockHitResult(new Vec3(2.5, 64, 0.5), Direction.UP, new BlockPos(2, 63, 0), false);
        BlockState state = block.m_5573_(new BlockPlaceContext(new UseOnContext(player, InteractionHand.MAIN_HAND, hit)));
        assertEquals(Direction.WEST, state.m_61143_(TwoDirectionBlock.FACING));
        // Facing west, the shape spans the full x width and the middle half of z, 13/16 tall;
        // north swaps the two axes.
        assertEquals(new AABB(0, 0, 0.25, 1, 13 / 16.0, 0.75), bounds(state));

        BlockState north = state.m_61124_(TwoDirectionBlock.FACING, Direction.NORTH);
        assertEquals(new AABB(0.25, 0, 0, 0.75, 13 / 16.0, 1), bounds(north));
        // Rotating north a quarter turn clockwise gives east, and mirroring left to right gives
        // south.
        assertEquals(Direction.EAST, north.m_60717_(Rotation.CLOCKWISE_90).m_61143_(TwoDirectionBlock.FACING));
        assertEquals(Direction.SOUTH, north.m_60715_(Mirror.LEFT_RIGHT).m_61143_(TwoDirectionBlock.FACING));
    }
}
