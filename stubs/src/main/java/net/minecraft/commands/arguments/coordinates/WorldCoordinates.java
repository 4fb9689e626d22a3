// Stand-in for Minecraft's WorldCoordinates (not the real class): three coordinates, each absolute or ~relative to the source.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

/** Each axis: a value and whether it is added to the source's position. */
public record WorldCoordinates(double[] values, boolean[] relative) {
    public Vec3 m_6955_(CommandSourceStack source) { // getPosition
        Vec3 origin = source.m_81371_();
        return new Vec3(values[0] + (relative[0] ? origin.f_82479_ : 0), values[1] + (relative[1] ? origin.f_82480_ : 0),
                values[2] + (relative[2] ? origin.f_82481_ : 0));
    }

    public BlockPos m_119568_(CommandSourceStack source) { // getBlockPos
        Vec3 pos = m_6955_(source);
        return BlockPos.m_274561_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    /** Three coordinates apart by spaces; an absolute one is a whole number when asked, a relative one ~ alone or ~ and an offset. */
    static WorldCoordinates parse(StringReader reader, boolean wholeNumbers) throws CommandSyntaxException {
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
                values[i] = !reader.canRead() || reader.peek() == ' ' ? 0 : reader.readDouble();
            } else {
                values[i] = wholeNumbers ? reader.readInt() : reader.readDouble();
            }
        }
        return new WorldCoordinates(values, relative);
    }
}
