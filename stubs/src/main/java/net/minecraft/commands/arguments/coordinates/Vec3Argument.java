// Stand-in for Minecraft's Vec3Argument (not the real class): three coordinates, each absolute or ~relative to the source.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

public class Vec3Argument implements ArgumentType<Vec3Argument.Coordinates> {
    /** Each axis: a value and whether it is added to the source's position. */
    public record Coordinates(double[] values, boolean[] relative) {
        Vec3 getPosition(CommandSourceStack source) {
            Vec3 origin = source.m_81371_();
            return new Vec3(values[0] + (relative[0] ? origin.f_82479_ : 0), values[1] + (relative[1] ? origin.f_82480_ : 0),
                    values[2] + (relative[2] ? origin.f_82481_ : 0));
        }
    }

    public static Vec3Argument m_120841_() { return new Vec3Argument(); } // vec3

    public static Vec3 m_120844_(CommandContext<CommandSourceStack> context, String name) { // getVec3
        return context.getArgument(name, Coordinates.class).getPosition(context.getSource());
    }

    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        double[] values = new double[3];
        boolean[] relative = new boolean[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead() || reader.peek() != ' ') {
                    throw new CommandSyntaxException("Incomplete (expected 3 coordinates)");
                }
                reader.skip();
            }
            relative[i] = reader.canRead() && reader.peek() == '~';
            if (relative[i]) {
                reader.skip();
            }
            boolean empty = !reader.canRead() || reader.peek() == ' ';
            values[i] = relative[i] && empty ? 0 : reader.readDouble();
        }
        return new Coordinates(values, relative);
    }
}
