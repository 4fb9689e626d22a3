// Stand-in for Minecraft's StructureTemplate (not the real class): the blocks of a structure file, with their block data, placed relative to an origin.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.JigsawBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraftforge.registries.ForgeRegistries;

public class StructureTemplate {
    /** A block of the template: its position, state and block data (null when it has none). */
    public record StructureBlockInfo(BlockPos f_74675_, BlockState f_74676_, CompoundTag f_74677_) { // pos, state, nbt
    }

    /** The blocks of a template; the stand-in reads one palette. */
    public static final class Palette {
        private final List<StructureBlockInfo> blocks;

        Palette(List<StructureBlockInfo> blocks) {
            this.blocks = blocks;
        }

        public List<StructureBlockInfo> m_74393_() { return blocks; } // blocks
    }

    private final List<StructureBlockInfo> blocks = new ArrayList<>();
    private final List<Palette> f_74482_ = List.of(new Palette(blocks)); // palettes
    private Vec3i size = new Vec3i(0, 0, 0);

    /** Reads the structure NBT: its size, a palette of block names (a jigsaw with its orientation) and blocks as a position, a palette index and block data; unknown names read as air. */
    public void load(CompoundTag tag) {
        ListTag sizeTag = tag.m_128437_("size", Tag.TAG_INT);
        if (sizeTag.size() == 3) {
            size = new Vec3i(((IntTag) sizeTag.get(0)).value(), ((IntTag) sizeTag.get(1)).value(), ((IntTag) sizeTag.get(2)).value());
        }
        List<BlockState> palette = new ArrayList<>();
        for (Tag entry : tag.m_128437_("palette", Tag.TAG_COMPOUND)) {
            CompoundTag state = (CompoundTag) entry;
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(state.m_128461_("Name")));
            palette.add(block instanceof JigsawBlock jigsaw ? jigsaw.stateFor(state.m_128469_("Properties").m_128461_("orientation"))
                    : (block != null ? block : Blocks.f_50016_).m_49966_());
        }
        for (Tag entry : tag.m_128437_("blocks", Tag.TAG_COMPOUND)) {
            CompoundTag block = (CompoundTag) entry;
            ListTag pos = block.m_128437_("pos", Tag.TAG_INT);
            blocks.add(new StructureBlockInfo(new BlockPos(((IntTag) pos.get(0)).value(), ((IntTag) pos.get(1)).value(), ((IntTag) pos.get(2)).value()),
                    palette.get(block.m_128451_("state")), block.m_128441_("nbt") ? block.m_128469_("nbt") : null));
        }
    }

    public Vec3i m_163801_() { return size; } // getSize

    /** The jigsaw blocks, at their place when the template's origin is at the position. */
    public List<StructureBlockInfo> jigsaws(BlockPos origin) {
        List<StructureBlockInfo> jigsaws = new ArrayList<>();
        for (StructureBlockInfo info : blocks) {
            if (info.f_74676_().m_60734_() instanceof JigsawBlock) {
                jigsaws.add(new StructureBlockInfo(origin.m_7918_(info.f_74675_().m_123341_(), info.f_74675_().m_123342_(), info.f_74675_().m_123343_()),
                        info.f_74676_(), info.f_74677_()));
            }
        }
        return jigsaws;
    }

    /** Sets each of its blocks at the position plus its offset, those inside the settings' box when it has one. */
    public boolean m_230328_(LevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) { // placeInWorld
        BoundingBox box = settings.boundingBox();
        for (StructureBlockInfo info : blocks) {
            BlockPos at = pos.m_7918_(info.f_74675_().m_123341_(), info.f_74675_().m_123342_(), info.f_74675_().m_123343_());
            if (box == null || box.m_71051_(at)) {
                level.m_7731_(at, info.f_74676_(), flags);
            }
        }
        return !blocks.isEmpty();
    }
}
