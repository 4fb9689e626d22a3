/*
 * Lists the mod's blocks in one deferred register: five built from their own classes and a run of
 * undecorated Block instances made by a shared helper. Every entry stores a supplier rather than a
 * block, so each block object is created only when the register fires. Other registers reach the
 * result through the returned RegistryObject, as BlockEntityHandle and ItemHandle's block items
 * do. Every block takes its properties from the same no-argument Properties factory call, so
 * nothing here makes one block's settings differ from another's.
 */
package com.quadelia.torchesbecomesunlight.server.init;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.server.block.SpecificationInstrumentBlock;
import com.quadelia.torchesbecomesunlight.server.block.furniture.BigCarton;
import com.quadelia.torchesbecomesunlight.server.block.furniture.CargoRack;
import com.quadelia.torchesbecomesunlight.server.block.furniture.Carton;
import com.quadelia.torchesbecomesunlight.server.block.furniture.ElevatorControlBlock;
import com.quadelia.torchesbecomesunlight.server.block.furniture.ThermalKettle;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's blocks, registered once BLOCKS is attached to the mod event bus.
 */
public class BlockHandle {
    /**
     * Declared before every entry because the static initializers below, including the ones that
     * go through plain, call BLOCKS.register in textual order; declared lower, it would still be
     * null when they run.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, TorchesBecomeSunlight.MOD_ID);

    /**
     * ItemHandle and BlockEntityHandle both call get() on this handle inside their own suppliers,
     * so it has to resolve before those registers fire.
     */
    public static final RegistryObject<Block> SPECIFICATION_INSTRUMENT = BLOCKS.register("specification_instrument",
            () -> new SpecificationInstrumentBlock(BlockBehaviour.Properties.m_284310_()));

    // Furniture.
    public static final RegistryObject<Block> CARTON = BLOCKS.register("carton", () -> new Carton(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> BIG_CARTON = BLOCKS.register("big_carton", () -> new BigCarton(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> CARGO_RACK = BLOCKS.register("cargo_rack", () -> new CargoRack(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> THERMAL_KETTLE = BLOCKS.register("thermal_kettle", () -> new ThermalKettle(BlockBehaviour.Properties.m_284310_()));
    /**
     * The field is ELEVATOR_CONTROLLER, the class ElevatorControlBlock and the id
     * elevator_controller; ItemHandle repeats this id for the matching block item.
     */
    public static final RegistryObject<Block> ELEVATOR_CONTROLLER = BLOCKS.register("elevator_controller", () -> new ElevatorControlBlock(BlockBehaviour.Properties.m_284310_()));

    // Blocks without a class of their own.
    public static final RegistryObject<Block> STEW_POT = plain("stew_pot");
    public static final RegistryObject<Block> STARGATE_FLAME = plain("stargate_flame");
    public static final RegistryObject<Block> STARGATE_CONTROLER = plain("stargate_controler");
    public static final RegistryObject<Block> CUTTING_BOARD = plain("cutting_board");
    public static final RegistryObject<Block> OVEN = plain("oven");
    public static final RegistryObject<Block> ELEVATOR = plain("elevator");
    public static final RegistryObject<Block> ELEVATOR_DOOR = plain("elevator_door");
    public static final RegistryObject<Block> BIG_BEN = plain("big_ben");
    public static final RegistryObject<Block> PATH_SIGN = plain("path_sign");
    public static final RegistryObject<Block> PATH_SIGN_2 = plain("path_sign_2");
    public static final RegistryObject<Block> ROUND_STOOL = plain("round_stool");
    public static final RegistryObject<Block> LIGHT_TUBE = plain("light_tube");
    public static final RegistryObject<Block> GRAY_CONCRETE_VERTICAL_SLAB = plain("gray_concrete_vertical_slab");
    public static final RegistryObject<Block> GRAY_CONCRETE_SLAB = plain("gray_concrete_slab");
    public static final RegistryObject<Block> GRAY_CONCRETE_STAIRS = plain("gray_concrete_stairs");
    public static final RegistryObject<Block> WHITE_CONCRETE_VERTICAL_SLAB = plain("white_concrete_vertical_slab");
    public static final RegistryObject<Block> WHITE_CONCRETE_SLAB = plain("white_concrete_slab");
    public static final RegistryObject<Block> WHITE_CONCRETE_STAIRS = plain("white_concrete_stairs");
    public static final RegistryObject<Block> YELLOW_CONCRETE_VERTICAL_SLAB = plain("yellow_concrete_vertical_slab");
    public static final RegistryObject<Block> YELLOW_CONCRETE_SLAB = plain("yellow_concrete_slab");
    public static final RegistryObject<Block> YELLOW_CONCRETE_STAIRS = plain("yellow_concrete_stairs");
    public static final RegistryObject<Block> LIGHT_GRAY_CONCRETE_VERTICAL_SLAB = plain("light_gray_concrete_vertical_slab");
    public static final RegistryObject<Block> LIGHT_GRAY_CONCRETE_SLAB = plain("light_gray_concrete_slab");
    public static final RegistryObject<Block> LIGHT_GRAY_CONCRETE_STAIRS = plain("light_gray_concrete_stairs");

    /**
     * Registers an undecorated Block under the given id and returns its handle. The id must be a
     * lowercase resource path that is unique within BLOCKS: a second plain("oven"), for example,
     * would make register throw while this class initializes rather than replace the first entry.
     */
    private static RegistryObject<Block> plain(String name) {
        // Each call makes its own lambda, so each of the twenty-four entries gets its own Block
        // and Properties object and nothing is shared between them.
        return BLOCKS.register(name, () -> new Block(BlockBehaviour.Properties.m_284310_()));
    }
}
