/*
 * Builds LargeStructureData from two sources: a structure file read as NBT, or a registered
 * worldgen Structure that is placed one chunk column at a time into a StructureCaptureWorld. Both
 * paths size the data from the structure's extents and push each block through
 * LargeStructureData.setBlock with structure-relative coordinates. Both then log the block count
 * and the elapsed time. convertAndSave runs the file path and then LargeStructureData.saveToFile,
 * so its output is exactly what convertFromNBT produced.
 */
package com.quadelia.torchesbecomesunlight.server.world.structure.large;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.SectionPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * NBT结构转换工具
 * 将.nbt结构文件转换为LargeStructureData格式
 */
public class NBTStructureConverter {
    private static final Logger LOGGER = LoggerFactory.getLogger(NBTStructureConverter.class);

    /**
     * 从NBT文件加载并转换为LargeStructureData
     */
    public static LargeStructureData convertFromNBT(File nbtFile, String structureId) throws IOException {
        LOGGER.info("开始转换NBT文件: {}", nbtFile.getName());
        long startTime = System.currentTimeMillis();
        // 读取NBT文件
        CompoundTag nbt;
        // The try-with-resources closes the stream even when parsing throws, and any IOException
        // from opening or reading goes straight to the caller.
        try (FileInputStream fis = new FileInputStream(nbtFile)) {
            nbt = NbtIo.m_128939_(fis);
        }

        // 读取结构尺寸
        ListTag sizeTag = nbt.m_128437_("size", 3); // 3 = Int类型
        // Entries 0, 1 and 2 are taken as the X, Y and Z extents, and they become the size passed
        // to the LargeStructureData constructor below.
        int sizeX = sizeTag.m_128763_(0);
        int sizeY = sizeTag.m_128763_(1);
        int sizeZ = sizeTag.m_128763_(2);
        LOGGER.info("结构尺寸: {}x{}x{}", sizeX, sizeY, sizeZ);

        // 读取调色板
        ListTag paletteTag = nbt.m_128437_("palette", 10); // 10 = Compound类型
        List<BlockState> palette = new ArrayList<>();

        // The palette keeps the file's order, so the integer under "state" in each block entry
        // indexes this list directly. Each entry is parsed against the built-in block registry
        // lookup.
        for (int i = 0; i < paletteTag.size(); i++) {
            CompoundTag blockTag = paletteTag.m_128728_(i);
            // 使用内置注册表来解析方块状态
            BlockState state = NbtUtils.m_247651_(
                    BuiltInRegistries.f_256975_.m_255303_(),
                    blockTag
            );
            palette.add(state);
        }
        LOGGER.info("调色板大小: {}", palette.size());

        // 读取方块数据
        LargeStructureData structureData = new LargeStructureData(
                structureId,
                new BlockPos(sizeX, sizeY, sizeZ)
        );

        ListTag blocksTag = nbt.m_128437_("blocks", 10);
        int blockCount = 0;

        for (int i = 0; i < blocksTag.size(); i++) {
            CompoundTag blockTag = blocksTag.m_128728_(i);

            // 读取位置
            ListTag posTag = blockTag.m_128437_("pos", 3);
            int x = posTag.m_128763_(0);
            int y = posTag.m_128763_(1);
            int z = posTag.m_128763_(2);

            // 读取方块状态
            int stateIndex = blockTag.m_128451_("state");
            // An index at or past the palette end gives the Blocks.f_50016_ default state instead
            // of throwing. For example, with a palette of 4 entries, an index of 7 gets that
            // fallback.
            BlockState state = stateIndex < palette.size() ? palette.get(stateIndex) : Blocks.f_50016_.m_49966_();

            // 读取方块实体数据（如果有）
            CompoundTag nbtData = null;
            // nbtData stays null when the entry has no "nbt" key, so plain blocks reach setBlock
            // with a null tag.
            if (blockTag.m_128441_("nbt")) {
                nbtData = blockTag.m_128469_("nbt");
            }

            // 添加到结构数据
            structureData.setBlock(x, y, z, state, nbtData);
            blockCount++;

            // 进度日志
            if (blockCount % 100000 == 0) {
                // This logs once per 100000 entries, for example at 100000 and again at 200000.
                // blockCount counts entries read, so a position listed twice counts twice.
                LOGGER.info("已处理 {} 个方块...", blockCount);
            }
        }

        long endTime = System.currentTimeMillis();
        LOGGER.info("转换完成! 共 {} 个方块, 耗时 {} ms", blockCount, endTime - startTime);
        LOGGER.info("生成了 {} 个区块", structureData.getChunkCount());

        return structureData;
    }

    /**
     * 在捕获世界中逐区块放置世界结构，并转换为LargeStructureData
     */
    public static LargeStructureData convertFromWorldStructure(
            ServerLevel serverLevel,
            Holder.Reference<Structure> structureReference,
            String structureId) {

        // This path generates a start for the structure anchored at the chunk containing block
        // 0,0,0, using the level's registries, generator and seed. It then replays placement per
        // chunk column and copies what was captured into LargeStructureData.
        Structure structure = structureReference.m_203334_();
        ChunkGenerator chunkGenerator = serverLevel.m_7726_().m_8481_();

        // 生成结构起点
        StructureStart structureStart = structure.m_226596_(
                serverLevel.m_9598_(),
                chunkGenerator,
                chunkGenerator.m_62218_(),
                serverLevel.m_7726_().m_214994_(),
                serverLevel.m_215082_(),
                serverLevel.m_7328_(),
                new ChunkPos(new BlockPos(0, 0, 0)),
                0,
                serverLevel,
                chunkPos -> true
        );

        // A start that fails the m_73603_ check stops here with IllegalStateException, before any
        // capture world or structure data is created.
        if (!structureStart.m_73603_()) {
            throw new IllegalStateException("结构生成失败: " + structureId);
        }

        // The corner that m_162395_, m_162396_ and m_162398_ return for x, y and z is later
        // subtracted from every captured position, so that corner becomes 0,0,0 in the output.
        BoundingBox boundingBox = structureStart.m_73601_();
        int sizeX = boundingBox.m_71056_();
        int sizeY = boundingBox.m_71057_();
        int sizeZ = boundingBox.m_71058_();

        LOGGER.info("开始转换世界结构: {}, 尺寸: {}x{}x{}",
                structureId, sizeX, sizeY, sizeZ);

        long startTime = System.currentTimeMillis();

        // The capture world gets the whole structure box, so it records writes anywhere in that
        // box. The per-column box passed to placement below narrows each pass.
        StructureCaptureWorld captureWorld = new StructureCaptureWorld(
                serverLevel,
                boundingBox
        );

        LargeStructureData structureData = new LargeStructureData(
                structureId,
                new BlockPos(sizeX, sizeY, sizeZ)
        );

        // minChunk and maxChunk come from the box's x and z corner values converted through
        // SectionPos.m_123171_. The loop then visits every ChunkPos that m_45599_ yields between
        // them.
        ChunkPos minChunk = new ChunkPos(
                SectionPos.m_123171_(boundingBox.m_162395_()),
                SectionPos.m_123171_(boundingBox.m_162398_())
        );
        ChunkPos maxChunk = new ChunkPos(
                SectionPos.m_123171_(boundingBox.m_162399_()),
                SectionPos.m_123171_(boundingBox.m_162401_())
        );

        // An AtomicInteger is used because the lambda below cannot reassign a local int, and the
        // counter only needs a mutable holder.
        AtomicInteger blockCount = new AtomicInteger();

        ChunkPos.m_45599_(minChunk, maxChunk).forEach(chunkPos -> {
            // Each column box takes its horizontal bounds from the chunk position and its vertical
            // bounds from the structure box, so one pass covers one full-height column.
            BoundingBox chunkBox = new BoundingBox(
                    chunkPos.m_45604_(), boundingBox.m_162396_(), chunkPos.m_45605_(),
                    chunkPos.m_45608_(), boundingBox.m_162400_(), chunkPos.m_45609_()
            );

            // Without this clear, blocks captured in earlier columns would be copied again on
            // every later pass, which would inflate blockCount and repeat setBlock calls.
            captureWorld.clear();  // 关键：只清除方块数据

            // Placement writes through captureWorld's overrides, so blocks are recorded in its map
            // rather than set in serverLevel.
            structureStart.m_226850_(
                    captureWorld,
                    serverLevel.m_215010_(),
                    chunkGenerator,
                    serverLevel.m_213780_(),
                    chunkBox,
                    chunkPos
            );

            Map<BlockPos, StructureCaptureWorld.BlockData> chunkBlocks =
                    captureWorld.getCapturedBlocks();

            for (Map.Entry<BlockPos, StructureCaptureWorld.BlockData> entry : chunkBlocks.entrySet()) {
                BlockPos worldPos = entry.getKey();
                StructureCaptureWorld.BlockData blockData = entry.getValue();

                // As a worked example, a captured world x of 105 with a box corner x of 100 gives
                // relX 5. The same subtraction is applied to y and z.
                int relX = worldPos.m_123341_() - boundingBox.m_162395_();
                int relY = worldPos.m_123342_() - boundingBox.m_162396_();
                int relZ = worldPos.m_123343_() - boundingBox.m_162398_();

                structureData.setBlock(relX, relY, relZ, blockData.getState(), blockData.getNbt());
                blockCount.getAndIncrement();
            }
        });

        long endTime = System.currentTimeMillis();
        // This total sums the entries captured across all columns.
        LOGGER.info("转换完成! 共 {} 个方块, 耗时 {} ms", blockCount, endTime - startTime);
        LOGGER.info("生成了 {} 个区块", structureData.getChunkCount());

        return structureData;
    }
    /**
     * 从NBT文件转换并保存为分块格式
     */
    public static void convertAndSave(File nbtFile, File outputFile, String structureId) throws IOException {
        // If conversion throws, saveToFile is never reached and nothing is written. An IOException
        // from either step propagates to the caller.
        LargeStructureData data = convertFromNBT(nbtFile, structureId);
        data.saveToFile(outputFile);
        LOGGER.info("已保存到: {}", outputFile.getAbsolutePath());
    }
}
