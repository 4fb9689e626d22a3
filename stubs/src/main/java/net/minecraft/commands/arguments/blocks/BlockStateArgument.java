// Stand-in for Minecraft's BlockStateArgument (not the real class): a block id with property values, e.g. torchesbecomesunlight:cargo_rack[facing=east]; the others keep the block's defaults.
package net.minecraft.commands.arguments.blocks;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockStateArgument implements ArgumentType<BlockInput> {
    /** The real one takes the command build context; the stand-in reads blocks from the registry. */
    public static BlockStateArgument m_234650_() { return new BlockStateArgument(); } // block

    public static BlockInput m_116123_(CommandContext<?> context, String name) { // getBlock
        return context.getArgument(name, BlockInput.class);
    }

    @Override
    public BlockInput parse(StringReader reader) throws CommandSyntaxException {
        String text = reader.readUnquotedString();
        int bracket = text.indexOf('[');
        String id = bracket < 0 ? text : text.substring(0, bracket);
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
        if (block == null) {
            throw new CommandSyntaxException("Unknown block type '" + id + "'");
        }
        BlockState state = block.m_49966_();
        if (bracket >= 0) {
            if (!text.endsWith("]")) {
                throw new CommandSyntaxException("Expected closing ] for block state properties");
            }
            String properties = text.substring(bracket + 1, text.length() - 1);
            for (String pair : properties.isEmpty() ? new String[0] : properties.split(",")) {
                String[] parts = pair.split("=", 2);
                Property<?> property = block.m_49965_().m_61081_(parts[0]);
                if (property == null || parts.length < 2) {
                    throw new CommandSyntaxException("Block " + id + " does not accept '" + pair + "'");
                }
                // A property named twice takes its last value here, whereas Minecraft's parser
                // rejects a property that is set more than once.
                state = withValue(state, property, parts[1], id);
            }
        }
        // Minecraft's argument can also read block entity NBT in braces after the properties; this
        // stub reads only the properties.
        return new BlockInput(state);
    }

    private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String value, String id) throws CommandSyntaxException {
        T parsed = property.m_6215_(value).orElse(null);
        if (parsed == null) {
            throw new CommandSyntaxException("Block " + id + " does not accept '" + value + "' for " + property.m_61708_() + " property");
        }
        return state.m_61124_(property, parsed);
    }
}
