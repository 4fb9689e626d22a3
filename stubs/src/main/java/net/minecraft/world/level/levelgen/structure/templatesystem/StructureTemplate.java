// Stand-in for Minecraft's StructureTemplate (not the real class): the blocks of a structure file, placed relative to an origin.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class StructureTemplate {
    private record BlockInfo(BlockPos pos, BlockState state) {}

    private final List<BlockInfo> blocks = new ArrayList<>();

    /** Reads the structure NBT: a palette of block names and blocks as a position and a palette index; unknown names read as air. */
    public void load(CompoundTag tag) {
        List<BlockState> palette = new ArrayList<>();
        for (Tag entry : tag.m_128437_("palette", Tag.TAG_COMPOUND)) {
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(((CompoundTag) entry).m_128461_("Name")));
            palette.add((block != null ? block : Blocks.f_50016_).m_49966_());
        }
        for (Tag entry : tag.m_128437_("blocks", Tag.TAG_COMPOUND)) {
            CompoundTag block = (CompoundTag) entry;
            ListTag pos = block.m_128437_("pos", Tag.TAG_INT);
            blocks.add(new BlockInfo(new BlockPos(((IntTag) pos.get(0)).value(), ((IntTag) pos.get(1)).value(), ((IntTag) pos.get(2)).value()),
                    palette.get(block.m_128451_("state"))));
        }
    }

    /** Sets each of its blocks at the position plus its offset. */
    public boolean m_230328_(Level level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) { // placeInWorld
        for (BlockInfo info : blocks) {
            level.m_46597_(pos.m_7918_(info.pos().m_123341_(), info.pos().m_123342_(), info.pos().m_123343_()), info.state());
        }
        return !blocks.isEmpty();
    }
}
