/*
 * Holds one 16x16x16 cell of a large structure as a flat array of block states plus a palette in
 * first-seen order. It converts to and from an NBT compound that bit-packs palette indices into
 * longs. A separate cursor, currentBlockIndex with a completed flag, lets callers walk the 4096
 * slots across several calls without touching the block data. setBlock maintains nonAirCount, and
 * serialization copies the count rather than recomputing it.
 */
package com.quadelia.torchesbecomesunlight.server.world.structure.large;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class StructureChunk {

    public static final int SIZE = 16;
    public static final int TOTAL_BLOCKS = SIZE * SIZE * SIZE;

    private final int chunkX;
    private final int chunkY;
    private final int chunkZ;


    /**
     * A null slot means the slot was never set. The getters report it as the Blocks.f_50016_
     * default state, and serialize writes palette index 0 for it.
     */
    private final BlockState[] blocks = new BlockState[TOTAL_BLOCKS];

    /**
     * paletteMap maps each state to its position in palette. Both only grow and are never pruned,
     * so the palette can keep states that no slot uses any more, which can raise bitsPerBlock.
     */
    private final List<BlockState> palette = new ArrayList<>();
    private final Map<BlockState, Integer> paletteMap = new HashMap<>();

    private int nonAirCount = 0;

    private int currentBlockIndex = 0;
    private boolean completed = false;

    public StructureChunk(int chunkX, int chunkY, int chunkZ) {
        this.chunkX = chunkX;
        this.chunkY = chunkY;
        this.chunkZ = chunkZ;

        // Seeding the palette makes index 0 exist and fixes it to this state, and serialize relies
        // on index 0 for null slots.
        BlockState air = Blocks.f_50016_.m_49966_();
        addToPalette(air);
    }

    /**
     * x, y and z must each be in 0–15, because getIndex does not check them. nonAirCount changes
     * only on a transition. A non-null old state that fails the m_60795_ test, replaced by one
     * that passes, decrements it. A null or passing old state, replaced by a failing one,
     * increments it.
     */
    public void setBlock(int x, int y, int z, BlockState state) {
        int index = getIndex(x, y, z);

        BlockState oldState = blocks[index];
        if (oldState != null && !oldState.m_60795_() && state.m_60795_()) {
            nonAirCount--;
        } else if ((oldState == null || oldState.m_60795_()) && !state.m_60795_()) {
            nonAirCount++;
        }

        blocks[index] = state;
        addToPalette(state);
    }

    public BlockState getBlock(int x, int y, int z) {
        BlockState state = blocks[getIndex(x, y, z)];
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    /**
     * An out-of-range index gets the same fallback state instead of throwing.
     */
    public BlockState getBlockByIndex(int index) {
        if (index < 0 || index >= TOTAL_BLOCKS) {
            return Blocks.f_50016_.m_49966_();
        }
        BlockState state = blocks[index];
        return state != null ? state : Blocks.f_50016_.m_49966_();
    }

    /**
     * This inverts localPosToIndex. For example, index 801 gives x 801%16=1, y (801/16)%16=50%16=2
     * and z 801/256=3, and 1+2*16+3*256 is 801 again.
     */
    public static int[] indexToLocalPos(int index) {
        int x = index % SIZE;
        int y = (index / SIZE) % SIZE;
        int z = index / (SIZE * SIZE);
        return new int[]{x, y, z};
    }

    public static int localPosToIndex(int x, int y, int z) {
        return x + y * SIZE + z * SIZE * SIZE;
    }

    private void addToPalette(BlockState state) {
        if (!paletteMap.containsKey(state)) {
            paletteMap.put(state, palette.size());
            palette.add(state);
        }
    }

    private int getIndex(int x, int y, int z) {
        return x + y * SIZE + z * SIZE * SIZE;
    }

    public int getCurrentBlockIndex() {
        return currentBlockIndex;
    }

    public void setCurrentBlockIndex(int index) {
        // The index is clamped to 0..4096, so -5 becomes 0 and 5000 becomes 4096. completed is
        // left alone, but isProcessingCompleted also checks the index.
        this.currentBlockIndex = Math.max(0, Math.min(index, TOTAL_BLOCKS));
    }

    /**
     * completed is set once the index reaches 4096, and further calls keep incrementing past it.
     */
    public void advanceBlockIndex() {
        currentBlockIndex++;
        if (currentBlockIndex >= TOTAL_BLOCKS) {
            this.completed = true;
        }
    }

    public boolean hasMoreBlocks() {
        return currentBlockIndex < TOTAL_BLOCKS;
    }

    public boolean isProcessingCompleted() {
        return completed || currentBlockIndex >= TOTAL_BLOCKS;
    }

    public void resetProgress() {
        this.currentBlockIndex = 0;
        this.completed = false;
    }

    public float getProcessingPercentage() {
        // For example, an index of 1024 gives 1024/4096*100 = 25.0.
        return (currentBlockIndex / (float) TOTAL_BLOCKS) * 100.0f;
    }

    public CompoundTag serialize() {
        CompoundTag tag = new CompoundTag();

        tag.m_128405_("x", chunkX);
        tag.m_128405_("y", chunkY);
        tag.m_128405_("z", chunkZ);
        tag.m_128405_("nonAirCount", nonAirCount);

        ListTag paletteTag = new ListTag();
        for (BlockState state : palette) {
            paletteTag.add(NbtUtils.m_129202_(state));
        }
        tag.m_128365_("palette", paletteTag);

        // The bit width is ceil(log2(palette size)) with a minimum of 1. A palette of 1 gives log
        // 0, which becomes 1 bit. A palette of 5 gives 3 bits, 64/3 = 21 slots per long and
        // (4096+20)/21 = 196 longs, with the top bit of each long unused.
        int bitsPerBlock = Math.max(1, (int) Math.ceil(Math.log(palette.size()) / Math.log(2)));

        int blocksPerLong = 64 / bitsPerBlock;
        int arraySize = (TOTAL_BLOCKS + blocksPerLong - 1) / blocksPerLong;
        long[] packedData = new long[arraySize];

        long mask = (1L << bitsPerBlock) - 1;
        for (int i = 0; i < TOTAL_BLOCKS; i++) {
            BlockState state = blocks[i];
            // Null slots, and any state missing from paletteMap, are written as index 0.
            int paletteIndex = state != null ? paletteMap.getOrDefault(state, 0) : 0;

            int longIndex = i / blocksPerLong;
            int bitOffset = (i % blocksPerLong) * bitsPerBlock;
            // Each index is masked to bitsPerBlock bits before shifting, so it cannot spill into
            // its neighbour's bits. Slots never straddle two longs.
            packedData[longIndex] |= (paletteIndex & mask) << bitOffset;
        }

        tag.m_128388_("blocks", packedData);
        tag.m_128405_("bitsPerBlock", bitsPerBlock);

        return tag;
    }

    public static StructureChunk deserialize(CompoundTag tag) {
        int chunkX = tag.m_128451_("x");
        int chunkY = tag.m_128451_("y");
        int chunkZ = tag.m_128451_("z");

        StructureChunk chunk = new StructureChunk(chunkX, chunkY, chunkZ);

        // nonAirCount is taken from the tag as stored and is not recounted from the blocks.
        chunk.nonAirCount = tag.m_128451_("nonAirCount");

        // The palette seeded by the constructor is discarded so that the stored order reproduces
        // the packed indices exactly.
        chunk.palette.clear();
        chunk.paletteMap.clear();
        ListTag paletteTag = tag.m_128437_("palette", 10);
        for (int i = 0; i < paletteTag.size(); i++) {
            BlockState state = NbtUtils.m_247651_(
                    BuiltInRegistries.f_256975_.m_255303_(),
                    paletteTag.m_128728_(i)
            );
            chunk.palette.add(state);
            chunk.paletteMap.put(state, i);
        }

        int bitsPerBlock = tag.m_128451_("bitsPerBlock");
        long[] packedData = tag.m_128467_("blocks");

        int blocksPerLong = 64 / bitsPerBlock;
        long mask = (1L << bitsPerBlock) - 1;

        for (int i = 0; i < TOTAL_BLOCKS; i++) {
            int longIndex = i / blocksPerLong;
            int bitOffset = (i % blocksPerLong) * bitsPerBlock;
            int paletteIndex = (int) ((packedData[longIndex] >> bitOffset) & mask);

            // A decoded index beyond the palette leaves the slot null, and the getters then report
            // it as the fallback state.
            if (paletteIndex < chunk.palette.size()) {
                chunk.blocks[i] = chunk.palette.get(paletteIndex);
            }
        }

        return chunk;
    }

    public int getChunkX() {
        return chunkX;
    }

    public int getChunkY() {
        return chunkY;
    }

    public int getChunkZ() {
        return chunkZ;
    }

    public int getNonAirCount() {
        return nonAirCount;
    }

    public boolean isEmpty() {
        return nonAirCount == 0;
    }
}
