/*
 * Stores a structure's block states in sparse 16x16x16 sections keyed by packed section
 * coordinates. It also keeps a list of block-entity tags stamped with their positions, and running
 * counts of all blocks and air blocks. setBlock and getBlock split a structure-relative position
 * into section and local coordinates using floor division. saveToFile and loadFromFile round-trip
 * all of this through a gzip-compressed NBT compound. The counts are written and read back as
 * stored rather than recomputed from the sections.
 */
package com.quadelia.torchesbecomesunlight.server.world.structure.large;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 大型结构数据容器
 * 使用分块存储方式来管理大型结构数据
 */
public class LargeStructureData {
    
    /**
     * 每个区块的大小（16x16x16）
     */
    public static final int CHUNK_SIZE = 16;
    
    /**
     * 结构标识符
     */
    private final String structureId;
    
    /**
     * 结构尺寸
     */
    private final BlockPos size;
    
    /**
     * 结构的起始偏移
     */
    private final BlockPos origin;
    
    /**
     * 分块存储 - 使用Long作为key存储区块坐标
     */
    private final Map<Long, StructureChunk> chunks;
    
    /**
     * 方块实体列表
     */
    private final List<CompoundTag> blockEntities;
    
    /**
     * 结构总方块数
     */
    private int totalBlocks;
    
    /**
     * 空气方块计数
     */
    private int airBlocks;
    
    /**
     * Same as the three-argument constructor but with a fixed default origin; both start with no
     * sections, no block entities and zero counts.
     */
    public LargeStructureData(String structureId, BlockPos size) {
        this.structureId = structureId;
        this.size = size;
        this.origin = BlockPos.f_121853_;
        this.chunks = new HashMap<>();
        this.blockEntities = new ArrayList<>();
        this.totalBlocks = 0;
        this.airBlocks = 0;
    }
    
    public LargeStructureData(String structureId, BlockPos size, BlockPos origin) {
        this.structureId = structureId;
        this.size = size;
        this.origin = origin;
        this.chunks = new HashMap<>();
        this.blockEntities = new ArrayList<>();
        this.totalBlocks = 0;
        this.airBlocks = 0;
    }
    
    /**
     * 设置单个方块
     */
    public void setBlock(int x, int y, int z, BlockState state, CompoundTag blockEntityData) {
        // Floor division keeps negative coordinates in the right section. For x = -1, chunkX is -1
        // and localX is 15, whereas / and % would give 0 and -1.
        int chunkX = Math.floorDiv(x, CHUNK_SIZE);
        int chunkY = Math.floorDiv(y, CHUNK_SIZE);
        int chunkZ = Math.floorDiv(z, CHUNK_SIZE);
        
        long chunkKey = getChunkKey(chunkX, chunkY, chunkZ);
        // Sections are created only on first write, so a position never written has no section and
        // getBlock returns null for it.
        StructureChunk chunk = chunks.computeIfAbsent(chunkKey, 
                k -> new StructureChunk(chunkX, chunkY, chunkZ));
        
        int localX = Math.floorMod(x, CHUNK_SIZE);
        int localY = Math.floorMod(y, CHUNK_SIZE);
        int localZ = Math.floorMod(z, CHUNK_SIZE);
        
        chunk.setBlock(localX, localY, localZ, state);
        
        // The caller's tag is modified in place: x, y and z are set to the structure-relative
        // position and that same object is stored. Writing one position twice with data adds two
        // tags.
        if (blockEntityData != null) {
            blockEntityData.m_128405_("x", x);
            blockEntityData.m_128405_("y", y);
            blockEntityData.m_128405_("z", z);
            blockEntities.add(blockEntityData);
        }
        
        // totalBlocks rises on every call, including repeated writes to one position; airBlocks
        // rises alongside it only when the state check below passes.
        totalBlocks++;
        if (state.m_60795_()) {
            airBlocks++;
        }
    }
    
    /**
     * 获取单个方块
     */
    public BlockState getBlock(int x, int y, int z) {
        int chunkX = Math.floorDiv(x, CHUNK_SIZE);
        int chunkY = Math.floorDiv(y, CHUNK_SIZE);
        int chunkZ = Math.floorDiv(z, CHUNK_SIZE);
        
        long chunkKey = getChunkKey(chunkX, chunkY, chunkZ);
        // Reading never creates a section, which keeps getBlock free of side effects on the map.
        StructureChunk chunk = chunks.get(chunkKey);
        
        if (chunk == null) {
            return null;
        }
        
        int localX = Math.floorMod(x, CHUNK_SIZE);
        int localY = Math.floorMod(y, CHUNK_SIZE);
        int localZ = Math.floorMod(z, CHUNK_SIZE);
        
        return chunk.getBlock(localX, localY, localZ);
    }
    
    /**
     * 获取所有区块
     */
    public Collection<StructureChunk> getChunks() {
        // Returns the map's live values view, so later setBlock calls that add sections show up in
        // it.
        return chunks.values();
    }
    
    /**
     * 获取指定区块
     */
    public StructureChunk getChunk(int chunkX, int chunkY, int chunkZ) {
        return chunks.get(getChunkKey(chunkX, chunkY, chunkZ));
    }
    
    /**
     * 获取区块总数
     */
    public int getChunkCount() {
        return chunks.size();
    }
    
    /**
     * 保存结构数据到文件
     */
    public void saveToFile(File file) throws IOException {
        // The tag names written here must match those read in loadFromFile, which rebuilds the map
        // keys from each section's own coordinates.
        CompoundTag root = new CompoundTag();
        
        // 保存基本信息
        root.m_128359_("structureId", structureId);
        root.m_128405_("sizeX", size.m_123341_());
        root.m_128405_("sizeY", size.m_123342_());
        root.m_128405_("sizeZ", size.m_123343_());
        root.m_128405_("originX", origin.m_123341_());
        root.m_128405_("originY", origin.m_123342_());
        root.m_128405_("originZ", origin.m_123343_());
        root.m_128405_("totalBlocks", totalBlocks);
        root.m_128405_("airBlocks", airBlocks);
        
        // 保存区块数据
        ListTag chunksTag = new ListTag();
        for (StructureChunk chunk : chunks.values()) {
            chunksTag.add(chunk.serialize());
        }
        root.m_128365_("chunks", chunksTag);
        
        // 保存方块实体数据
        ListTag blockEntitiesTag = new ListTag();
        // Block entity tags are added as the stored objects, with the positions setBlock stamped
        // on them.
        blockEntitiesTag.addAll(blockEntities);
        root.m_128365_("blockEntities", blockEntitiesTag);
        
        // 写入文件（使用GZIP压缩）
        try (OutputStream os = new GZIPOutputStream(new FileOutputStream(file))) {
            NbtIo.m_128947_(root, os);
        }
    }
    
    /**
     * 从文件加载结构数据
     */
    public static LargeStructureData loadFromFile(File file) throws IOException {
        CompoundTag root;
        // Reading expects gzip because saveToFile always compresses; both streams are closed by
        // the try-with-resources block.
        try (InputStream fileStream = new FileInputStream(file); InputStream is = new GZIPInputStream(fileStream)) {
            root = NbtIo.m_128939_(is);
        }
        
        String structureId = root.m_128461_("structureId");
        BlockPos size = new BlockPos(
                root.m_128451_("sizeX"),
                root.m_128451_("sizeY"),
                root.m_128451_("sizeZ")
        );
        BlockPos origin = new BlockPos(
                root.m_128451_("originX"),
                root.m_128451_("originY"),
                root.m_128451_("originZ")
        );
        
        LargeStructureData data = new LargeStructureData(structureId, size, origin);
        // The counts come straight from the file, not from counting the loaded sections.
        data.totalBlocks = root.m_128451_("totalBlocks");
        data.airBlocks = root.m_128451_("airBlocks");
        
        // 加载区块数据
        ListTag chunksTag = root.m_128437_("chunks", 10);
        for (int i = 0; i < chunksTag.size(); i++) {
            StructureChunk chunk = StructureChunk.deserialize(chunksTag.m_128728_(i));
            // The key is recomputed from the section's own coordinates, so the map agrees with
            // getChunkKey whatever order the list was saved in.
            long key = getChunkKey(chunk.getChunkX(), chunk.getChunkY(), chunk.getChunkZ());
            data.chunks.put(key, chunk);
        }
        
        // 加载方块实体数据
        ListTag blockEntitiesTag = root.m_128437_("blockEntities", 10);
        for (int i = 0; i < blockEntitiesTag.size(); i++) {
            data.blockEntities.add(blockEntitiesTag.m_128728_(i));
        }
        
        return data;
    }
    
    /**
     * 生成区块key
     */
    private static long getChunkKey(int x, int y, int z) {
        // Packs the low 21 bits of x into bits 0-20, y into 21-41 and z into 42-62. Masking keeps
        // the two's-complement bits, so -1 becomes 0x1FFFFF. Two coordinates on one axis share
        // bits only if they differ by a multiple of 2,097,152.
        return ((long) (x & 0x1FFFFF)) | 
               (((long) (y & 0x1FFFFF)) << 21) | 
               (((long) (z & 0x1FFFFF)) << 42);
    }
    
    // Getters
    public String getStructureId() { return structureId; }
    public BlockPos getSize() { return size; }
    public BlockPos getOrigin() { return origin; }
    public int getTotalBlocks() { return totalBlocks; }
    /**
     * Derived from the two counters, so repeated writes to one position affect it as well.
     */
    public int getNonAirBlocks() { return totalBlocks - airBlocks; }
    /**
     * Returns the live list, not a copy.
     */
    public List<CompoundTag> getBlockEntities() { return blockEntities; }
}
