// Stand-in for Minecraft's Commands (not the real class): the server's dispatcher with the vanilla commands the host needs (stop, summon, execute, place, give, setblock).
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.Collection;
import net.minecraft.commands.arguments.DimensionArgument;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.commands.arguments.blocks.BlockInput;
import net.minecraft.commands.arguments.blocks.BlockStateArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands() {
        dispatcher.register(m_82127_("stop").requires(s -> s.m_6761_(4)).executes(context -> {
            context.getSource().m_288197_(() -> Component.m_237113_("Stopping the server"), true);
            context.getSource().m_81377_().m_7570_(false);
            return 1;
        }));
        // Unlike vanilla, the position is required here; vanilla /summon without one uses the
        // source's position.
        dispatcher.register(m_82127_("summon").requires(s -> s.m_6761_(2))
                .then(m_82129_("entity", ResourceLocationArgument.m_106984_())
                        .then(m_82129_("pos", Vec3Argument.m_120841_()).executes(context -> summon(context.getSource(),
                                ResourceLocationArgument.m_107011_(context, "entity"), Vec3Argument.m_120844_(context, "pos"))))));
        dispatcher.register(m_82127_("place").requires(s -> s.m_6761_(2))
                .then(m_82127_("feature").then(m_82129_("feature", ResourceLocationArgument.m_106984_())
                        .executes(context -> placeFeature(context.getSource(), ResourceLocationArgument.m_107011_(context, "feature"), context.getSource().m_81371_()))
                        .then(m_82129_("pos", Vec3Argument.m_120841_()).executes(context -> placeFeature(context.getSource(),
                                ResourceLocationArgument.m_107011_(context, "feature"), Vec3Argument.m_120844_(context, "pos"))))))
                .then(m_82127_("structure").then(m_82129_("structure", ResourceLocationArgument.m_106984_())
                        .executes(context -> placeStructure(context.getSource(), ResourceLocationArgument.m_107011_(context, "structure"), context.getSource().m_81371_()))
                        .then(m_82129_("pos", Vec3Argument.m_120841_()).executes(context -> placeStructure(context.getSource(),
                                ResourceLocationArgument.m_107011_(context, "structure"), Vec3Argument.m_120844_(context, "pos")))))));
        dispatcher.register(m_82127_("give").requires(s -> s.m_6761_(2))
                .then(m_82129_("targets", EntityArgument.m_91470_()).then(m_82129_("item", ResourceLocationArgument.m_106984_())
                        .executes(context -> give(context.getSource(), EntityArgument.m_91477_(context, "targets"), ResourceLocationArgument.m_107011_(context, "item"), 1))
                        .then(m_82129_("count", IntegerArgumentType.integer(1)).executes(context -> give(context.getSource(),
                                EntityArgument.m_91477_(context, "targets"), ResourceLocationArgument.m_107011_(context, "item"), IntegerArgumentType.getInteger(context, "count")))))));
        dispatcher.register(m_82127_("setblock").requires(s -> s.m_6761_(2))
                .then(m_82129_("pos", Vec3Argument.m_120841_()).then(m_82129_("block", BlockStateArgument.m_234650_())
                        .executes(context -> setBlock(context.getSource(), Vec3Argument.m_120844_(context, "pos"), BlockStateArgument.m_116123_(context, "block"))))));
        CommandNode<CommandSourceStack> execute = dispatcher.register(m_82127_("execute").requires(s -> s.m_6761_(2)));
        // Only run and in are given here, unlike vanilla execute, which has many more subcommands.
        dispatcher.register(m_82127_("execute").requires(s -> s.m_6761_(2))
                .then(m_82127_("run").redirect(dispatcher.getRoot()))
                .then(m_82127_("in").then(m_82129_("dimension", DimensionArgument.m_88805_())
                        .redirect(execute, context -> context.getSource().m_81327_(DimensionArgument.m_88808_(context, "dimension"))))));
    }

    private static int summon(CommandSourceStack source, ResourceLocation id, Vec3 pos) throws CommandSyntaxException {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
        Entity entity = type == null ? null : type.m_20615_(source.m_81372_());
        if (entity == null) {
            throw new CommandSyntaxException("Unable to summon entity " + id);
        }
        entity.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, entity.m_146908_(), entity.m_146909_());
        source.m_81372_().m_7967_(entity);
        source.m_288197_(() -> Component.m_237113_("Summoned new " + id), true);
        return 1;
    }

    /** Puts a stack of the item into each player's inventory. */
    private static int give(CommandSourceStack source, Collection<ServerPlayer> players, ResourceLocation id, int count) throws CommandSyntaxException {
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null) {
            throw new CommandSyntaxException("Unknown item '" + id + "'");
        }
        for (ServerPlayer player : players) {
            // A full inventory fails the command here, unlike vanilla /give, which drops what does
            // not fit near the player.
            if (!player.m_150109_().m_36054_(new ItemStack(item, count))) {
                throw new CommandSyntaxException("No room for " + id + " in the inventory");
            }
        }
        source.m_288197_(() -> Component.m_237113_("Gave " + count + " [" + id + "] to " + players.size() + " players"), true);
        return players.size();
    }

    /** Sets the block at the position, as its neighbours make it. */
    private static int setBlock(CommandSourceStack source, Vec3 at, BlockInput block) throws CommandSyntaxException {
        BlockPos pos = BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_);
        if (!source.m_81372_().m_46749_(pos)) {
            throw new CommandSyntaxException("That position is out of this world!");
        }
        block.m_114670_(source.m_81372_(), pos, 2);
        source.m_288197_(() -> Component.m_237113_("Changed the block at " + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_()), true);
        return 1;
    }

    /** Places the level's configured feature of that id at the block of the position. */
    private static int placeFeature(CommandSourceStack source, ResourceLocation id, Vec3 at) throws CommandSyntaxException {
        ServerLevel level = source.m_81372_();
        ConfiguredFeature<?, ?> feature = level.m_9598_().<ConfiguredFeature<?, ?>>m_175515_(Registries.f_256911_).m_7745_(id);
        if (feature == null) {
            throw new CommandSyntaxException("Unknown configured feature " + id);
        }
        BlockPos pos = BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_);
        if (!feature.m_224953_(level, level.m_7726_().m_8481_(), level.m_213780_(), pos)) {
            throw new CommandSyntaxException("Failed to place feature");
        }
        source.m_288197_(() -> Component.m_237113_("Placed feature " + id + " at " + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_()), true);
        return 1;
    }

    /** Starts the level's structure of that id in the chunk of the position, then places its pieces into every chunk they cross. */
    private static int placeStructure(CommandSourceStack source, ResourceLocation id, Vec3 at) throws CommandSyntaxException {
        ServerLevel level = source.m_81372_();
        Structure structure = level.m_9598_().<Structure>m_175515_(Registries.f_256944_).m_7745_(id);
        if (structure == null) {
            throw new CommandSyntaxException("Unknown structure " + id);
        }
        BlockPos pos = BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_);
        ChunkGenerator generator = level.m_7726_().m_8481_();
        StructureStart start = structure.m_226596_(level.m_9598_(), generator, generator.m_62218_(), level.m_7726_().m_214994_(), level.m_215082_(),
                level.m_7328_(), new ChunkPos(pos), 0, level, biome -> true);
        if (!start.m_73603_()) {
            throw new CommandSyntaxException("Failed to generate structure " + id);
        }
        BoundingBox box = start.m_73601_();
        ChunkPos.m_45599_(new ChunkPos(box.m_162395_() >> 4, box.m_162398_() >> 4), new ChunkPos(box.m_162399_() >> 4, box.m_162401_() >> 4))
                .forEach(chunk -> start.m_226850_(level, level.m_215010_(), generator, level.m_213780_(), new BoundingBox(chunk.m_45604_(),
                        Level.MIN_BUILD_HEIGHT, chunk.m_45605_(), chunk.m_45608_(), Level.MAX_BUILD_HEIGHT - 1, chunk.m_45609_()), chunk));
        source.m_288197_(() -> Component.m_237113_("Generated structure " + id + " at " + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_()), true);
        return 1;
    }

    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) { // literal
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) { // argument
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<CommandSourceStack> m_82094_() { return dispatcher; } // getDispatcher

    /** Runs one command line (a leading slash is optional); errors go to the source as failures. */
    public int m_230957_(CommandSourceStack source, String command) { // performPrefixedCommand
        String line = command.startsWith("/") ? command.substring(1) : command;
        try {
            return dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
        } catch (RuntimeException e) {
            source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command: " + e));
        }
        return 0;
    }
}
