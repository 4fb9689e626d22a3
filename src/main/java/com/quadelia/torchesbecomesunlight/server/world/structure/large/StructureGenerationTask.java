/*
 * Places one structure into a level a little at a time, chunk by chunk, under per-tick limits on
 * elapsed time and blocks placed. The constructors fix the chunk order through the pattern, start
 * moves the task to RUNNING, and each tick walks the ordered chunks and their
 * StructureChunk.TOTAL_BLOCKS block indices until a limit is hit, recording in a
 * GenerationProgress where it stopped. pause, periodic checkpoints and completion write that
 * progress to disk so the task can be rebuilt from it. When the last chunk is done, complete
 * applies block entity data and fires onComplete. The cursor fields currentChunkIndex,
 * currentChunk and currentBlockIndexInChunk are shared by tick, processChunkPartial, pause and the
 * saving helpers.
 */
package com.quadelia.torchesbecomesunlight.server.world.structure.large;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 结构生成任务
 * 管理单个结构的渐进式生成过程
 */
public class StructureGenerationTask {

    private static final Logger LOGGER = LoggerFactory.getLogger(StructureGenerationTask.class);

    // 任务ID
    private final UUID taskId;

    // 目标世界
    private final ServerLevel level;

    // 结构数据
    private final LargeStructureData structureData;

    // 世界起始位置（结构包围盒的最小角）
    private final BlockPos worldPosition;

    // 生成方式
    private final GenerationPattern pattern;

    // 生成配置
    private final GenerationConfig config;

    // 生成进度
    private final GenerationProgress progress;

    // chunk列表（按生成顺序排序）
    private List<StructureChunk> sortedChunks;

    // 当前处理的chunk索引
    private int currentChunkIndex = 0;

    // 每tick方块计数器
    private int blocksPlacedThisTick = 0;

    // 当前chunk的方块迭代进度
    private StructureChunk currentChunk = null;
    /**
     * Next block index to read in currentChunk, from 0 up to StructureChunk.TOTAL_BLOCKS; it is
     * advanced before a position is skipped or placed, so a resume never repeats a handled
     * position.
     */
    private int currentBlockIndexInChunk = 0;

    // 任务状态
    private TaskState state = TaskState.IDLE;

    // 生成回调
    private Consumer<StructureGenerationTask> onComplete;
    private Consumer<Float> onProgress;

    // 任务状态枚举
    public enum TaskState {
        /**
         * A new or rebuilt task starts IDLE and does no work in tick until start() is called.
         */
        IDLE,       // 空闲
        RUNNING,    // 运行中
        PAUSED,     // 暂停
        /**
         * COMPLETED and CANCELLED are final: start() only leaves IDLE or PAUSED, and tick reports
         * both as no longer running.
         */
        COMPLETED,  // 完成
        CANCELLED   // 取消
    }

    public StructureGenerationTask(
            ServerLevel level,
            LargeStructureData structureData,
            BlockPos worldPosition,
            GenerationPattern pattern,
            GenerationConfig config) {

        // A fresh random id is passed to the new progress record together with the structure's
        // chunk count.
        this.taskId = UUID.randomUUID();
        this.level = level;
        this.structureData = structureData;
        this.worldPosition = worldPosition;
        this.pattern = pattern;
        this.config = config;
        this.progress = new GenerationProgress(
                taskId,
                structureData.getStructureId(),
                worldPosition,
                pattern,
                structureData.getChunkCount()
        );

        // 生成chunk顺序
        sortChunks();
    }

    /**
     * 从保存的进度恢复任务
     */
    public StructureGenerationTask(
            ServerLevel level,
            LargeStructureData structureData,
            GenerationProgress savedProgress,
            GenerationConfig config) {

        // Reusing the saved id keeps getTaskId, and so the manager's map key, matching the
        // restored progress.
        this.taskId = savedProgress.getTaskId();
        this.level = level;
        this.structureData = structureData;
        this.worldPosition = savedProgress.getWorldPosition();
        this.pattern = savedProgress.getPattern();
        this.config = config;
        this.progress = savedProgress;

        // The chunk order is recomputed, not saved, so the saved index means the same chunk only
        // if the pattern orders this structure's chunks the same way again.
        sortChunks();

        // 恢复chunk进度
        this.currentChunkIndex = savedProgress.getCurrentChunkIndex();
        // An index at or past the end leaves currentChunk null; the first tick then finds nothing
        // left and completes.
        if (this.currentChunkIndex < sortedChunks.size()) {
            this.currentChunk = sortedChunks.get(currentChunkIndex);
            this.currentBlockIndexInChunk = savedProgress.getChunkBlockProgress(
                    currentChunk.getChunkX(),
                    currentChunk.getChunkY(),
                    currentChunk.getChunkZ()
            );
        }
    }

    /**
     * 根据生成方式排序chunk
     */
    private void sortChunks() {
        // 计算结构中心
        // Chunk coordinates are relative to the structure, so the centre is taken from the
        // structure's own origin, not from worldPosition.
        BlockPos structureCenter = structureData.getOrigin().m_7918_(
                structureData.getSize().m_123341_() / 2,
                structureData.getSize().m_123342_() / 2,
                structureData.getSize().m_123343_() / 2
        );

        // The half sizes use integer division, e.g. a size of 33 puts the centre 16 blocks from
        // the origin.
        List<StructureChunk> chunks = new ArrayList<>(structureData.getChunks());
        // The chunks are copied into a new list before being handed to the pattern, so
        // structureData's own list is not passed in.
        this.sortedChunks = pattern.sortChunks(chunks, structureCenter);
    }

    /**
     * 开始生成任务
     */
    public void start() {
        // Calling start on a RUNNING, COMPLETED or CANCELLED task changes nothing.
        if (state == TaskState.IDLE || state == TaskState.PAUSED) {
            state = TaskState.RUNNING;
            LOGGER.info("开始结构生成任务: {} at {}", structureData.getStructureId(), worldPosition);
        }
    }

    /**
     * 暂停任务
     */
    public void pause() {
        // Only a running task is paused, so repeated pause calls save once.
        if (state == TaskState.RUNNING) {
            state = TaskState.PAUSED;
            progress.setPaused(true);

            // 保存当前进度
            if (currentChunk != null) {
                // With no chunk in progress there is no block offset to record; the chunk index
                // was already recorded when the previous chunk finished.
                progress.saveChunkBlockProgress(
                        currentChunk.getChunkX(),
                        currentChunk.getChunkY(),
                        currentChunk.getChunkZ(),
                        currentBlockIndexInChunk
                );
                progress.setCurrentChunkIndex(currentChunkIndex);
            }

            // 持久化进度到磁盘
            saveProgress();

            LOGGER.info("暂停结构生成任务: {}", taskId);
        }
    }

    /**
     * 取消任务
     */
    public void cancel() {
        // Unlike pause, nothing is saved here; the manager's tick or cancelTask then drops the
        // task.
        state = TaskState.CANCELLED;
        LOGGER.info("取消结构生成任务: {}", taskId);
    }

    /**
     * 每tick更新
     *
     * @return true如果任务仍在运行
     */
    public boolean tick() {
        // Non-running tasks do no work; IDLE and PAUSED report true so the manager keeps them,
        // COMPLETED and CANCELLED report false.
        if (state != TaskState.RUNNING) {
            return state != TaskState.COMPLETED && state != TaskState.CANCELLED;
        }

        blocksPlacedThisTick = 0;

        // Both loops measure the time limit from this one start time, so time spent on earlier
        // chunks in this tick counts toward it.
        long tickStartTime = System.nanoTime();

        // 处理chunk
        while (currentChunkIndex < sortedChunks.size()) {
            // 检查是否超过时间限制
            long elapsedMs = (System.nanoTime() - tickStartTime) / 1_000_000;
            if (elapsedMs >= config.maxMillisecondsPerTick) {
                saveCurrentChunkProgress();
                break;
            }

            // 检查是否超过方块限制
            if (blocksPlacedThisTick >= config.maxBlocksPerTick) {
                saveCurrentChunkProgress();
                break;
            }

            // 获取当前chunk
            if (currentChunk == null) {
                // A null currentChunk means the previous chunk finished or the task has just
                // started, so the next chunk is fetched and its saved offset restored.
                currentChunk = sortedChunks.get(currentChunkIndex);

                // 检查chunk是否已完成
                if (progress.isChunkCompleted(
                        currentChunk.getChunkX(),
                        currentChunk.getChunkY(),
                        currentChunk.getChunkZ())) {
                    // Chunks already marked completed in the progress are passed over without
                    // placing anything, which matters when a task is rebuilt from saved progress.
                    currentChunkIndex++;
                    currentChunk = null;
                    currentBlockIndexInChunk = 0;
                    continue;
                }

                // 恢复chunk进度
                currentBlockIndexInChunk = progress.getChunkBlockProgress(
                        currentChunk.getChunkX(),
                        currentChunk.getChunkY(),
                        currentChunk.getChunkZ()
                );
            }

            // 生成chunk中的方块
            ProcessResult result = processChunkPartial(currentChunk, tickStartTime);

            // A partial pass stops on a limit with currentBlockIndexInChunk pointing at the next
            // unread block.
            if (!result.completed) {
                // chunk未完成，保存进度并退出
                // The blocks this pass placed count now; later passes add their own.
                progress.addBlocksPlaced(result.blocksPlaced);
                saveCurrentChunkProgress();
                break;
            }

            // chunk完成，标记并移动到下一个
            // Counts the blocks the final pass placed, not the 4096 positions walked.
            progress.markChunkCompleted(
                    currentChunk.getChunkX(),
                    currentChunk.getChunkY(),
                    currentChunk.getChunkZ(),
                    result.blocksPlaced
            );

            currentChunkIndex++;
            currentChunk = null;
            currentBlockIndexInChunk = 0;

            // 更新进度
            progress.setCurrentChunkIndex(currentChunkIndex);

            // 定期保存进度
            if (currentChunkIndex % config.saveProgressInterval == 0) {
                // saveProgressInterval must be positive because it is used as a divisor; with 5,
                // progress is written after the 5th, 10th, 15th chunk and so on.
                saveProgress();
            }

            // 回调进度
            if (onProgress != null) {
                // Reported once per finished chunk, not once per block.
                onProgress.accept(progress.getProgressPercentage());
            }
        }

        // 检查是否完成
        if (currentChunkIndex >= sortedChunks.size()) {
            // Reached after the last chunk finishes, and also when a rebuilt task's saved index is
            // already at the end.
            complete();
            return false;
        }

        return true;
    }

    /**
     * 保存当前chunk进度
     */
    private void saveCurrentChunkProgress() {
        if (currentChunk != null) {
            progress.saveChunkBlockProgress(
                    currentChunk.getChunkX(),
                    currentChunk.getChunkY(),
                    currentChunk.getChunkZ(),
                    currentBlockIndexInChunk
            );
            progress.setCurrentChunkIndex(currentChunkIndex);
        }
    }

    /**
     * 处理结果
     */
    private static class ProcessResult {
        final boolean completed;
        final int blocksPlaced;
        /**
         * Holds the block index reached, counted from where this pass started, e.g. resuming at
         * 1000 and reading 50 positions gives 1050.
         */
        final int totalBlocksInChunk;

        ProcessResult(boolean completed, int blocksPlaced, int totalBlocksInChunk) {
            this.completed = completed;
            this.blocksPlaced = blocksPlaced;
            this.totalBlocksInChunk = totalBlocksInChunk;
        }
    }

    /**
     * 处理chunk中的方块（支持暂停和继续）
     */
    private ProcessResult processChunkPartial(StructureChunk chunk, long tickStartTime) {
        // Chunk coordinates step by StructureChunk.SIZE from worldPosition, e.g. with SIZE 16,
        // chunk (2,0,1) from origin (100,64,200) starts at (132,64,216).
        int chunkWorldX = worldPosition.m_123341_() + chunk.getChunkX() * StructureChunk.SIZE;
        int chunkWorldY = worldPosition.m_123342_() + chunk.getChunkY() * StructureChunk.SIZE;
        int chunkWorldZ = worldPosition.m_123343_() + chunk.getChunkZ() * StructureChunk.SIZE;

        // An empty chunk is finished at once without touching the block index or counting any
        // blocks.
        if (chunk.isEmpty()) {
            return new ProcessResult(true, 0, 0);
        }

        int blocksPlacedInChunk = 0;
        int totalBlocksProcessed = currentBlockIndexInChunk;

        // 使用基于索引的方块迭代，支持暂停（每个chunk 16x16x16 = 4096个方块）
        while (currentBlockIndexInChunk < StructureChunk.TOTAL_BLOCKS) {
            // 检查时间限制
            long elapsedMs = (System.nanoTime() - tickStartTime) / 1_000_000;
            // Limits are checked before a block is read, so on return the index points at the next
            // unread block and nothing is skipped or repeated.
            if (elapsedMs >= config.maxMillisecondsPerTick) {
                return new ProcessResult(false, blocksPlacedInChunk, totalBlocksProcessed);
            }

            // 检查方块限制
            if (blocksPlacedThisTick >= config.maxBlocksPerTick) {
                return new ProcessResult(false, blocksPlacedInChunk, totalBlocksProcessed);
            }

            // 获取方块
            BlockState state = chunk.getBlockByIndex(currentBlockIndexInChunk);

            // 计算局部坐标
            int[] localPos = StructureChunk.indexToLocalPos(currentBlockIndexInChunk);
            int localX = localPos[0];
            int localY = localPos[1];
            int localZ = localPos[2];

            // Advancing before the skip checks means skipped positions are consumed as well, so
            // they are not visited again when the chunk resumes.
            currentBlockIndexInChunk++;
            totalBlocksProcessed++;

            // 跳过空气
            if (state.m_60795_() && !config.placeAir) {
                continue;
            }

            BlockPos worldPos = new BlockPos(chunkWorldX + localX, chunkWorldY + localY, chunkWorldZ + localZ);

            // 跳过未加载的区块
            if (!level.m_46739_(worldPos)) {
                // A position for which level.m_46739_ is false is passed over for good in this
                // task and is not retried later.
                continue;
            }

            // 放置方块
            placeBlock(worldPos, state);
            // Only placed blocks count toward maxBlocksPerTick, so a long run of skipped positions
            // uses up time but not the block budget.
            blocksPlacedInChunk++;
            blocksPlacedThisTick++;
        }

        return new ProcessResult(true, blocksPlacedInChunk, totalBlocksProcessed);
    }

    /**
     * 放置方块（根据配置使用不同的方法）
     */
    private void placeBlock(BlockPos pos, BlockState state) {
        int flags = config.blockPlaceFlags;

        // The fast path writes the state through the LevelChunk returned by m_46745_ and runs
        // markAndNotifyBlock only when notifyNeighbors is set and an old state came back;
        // otherwise m_7731_ is called with the same flags.
        if (config.useSetBlockFast) {
            // 使用快速方法直接设置chunk中的方块
            LevelChunk levelChunk = level.m_46745_(pos);
            BlockState oldState = levelChunk.m_6978_(pos, state, false);

            if (oldState != null && config.notifyNeighbors) {
                // 通知邻居
                level.markAndNotifyBlock(pos, levelChunk, oldState, state, flags, 512);
            }
        } else {
            // 使用标准方法
            level.m_7731_(pos, state, flags);
        }
    }

    /**
     * 放置方块实体数据
     */
    private void placeBlockEntities() {
        // The tag's x, y and z are offsets from worldPosition; the tag that is loaded into the
        // block entity carries the absolute position instead.
        for (CompoundTag beTag : structureData.getBlockEntities()) {
            int x = beTag.m_128451_("x") + worldPosition.m_123341_();
            int y = beTag.m_128451_("y") + worldPosition.m_123342_();
            int z = beTag.m_128451_("z") + worldPosition.m_123343_();

            BlockPos pos = new BlockPos(x, y, z);
            BlockEntity blockEntity = level.m_7702_(pos);

            // Data is applied only where the lookup finds a block entity, which is why this runs
            // once in complete(), after every chunk has been processed.
            if (blockEntity != null) {
                CompoundTag newTag = beTag.m_6426_();
                newTag.m_128405_("x", x);
                newTag.m_128405_("y", y);
                newTag.m_128405_("z", z);
                blockEntity.m_142466_(newTag);
                blockEntity.m_6596_();
            }
        }
    }

    /**
     * 完成生成
     */
    private void complete() {
        // State and progress are marked completed before saving, so the record written to disk
        // shows the task as finished; onComplete runs last, after block entities and the save.
        state = TaskState.COMPLETED;
        progress.setCompleted(true);

        // 放置方块实体数据
        placeBlockEntities();

        saveProgress();

        LOGGER.info("结构生成完成: {} - 共放置 {} 个方块",
                structureData.getStructureId(),
                progress.getBlocksPlaced());

        // 回调完成
        if (onComplete != null) {
            onComplete.accept(this);
        }
    }

    /**
     * 保存进度到磁盘
     */
    public void saveProgress() {
        try {
            // Save errors are logged and swallowed, so a failed write does not throw out of tick,
            // pause or complete.
            progress.save(level);
        } catch (Exception e) {
            LOGGER.error("保存生成进度失败", e);
        }
    }

    /**
     * 删除进度文件
     */
    public void deleteProgress() {
        // Unlike saveProgress, exceptions from delete are not caught here.
        progress.delete(level);
    }

    // ==================== Getters ====================

    public UUID getTaskId() {
        return taskId;
    }

    public TaskState getState() {
        return state;
    }

    public float getProgressPercentage() {
        return progress.getProgressPercentage();
    }

    public GenerationProgress getProgress() {
        return progress;
    }

    public LargeStructureData getStructureData() {
        return structureData;
    }

    public BlockPos getWorldPosition() {
        return worldPosition;
    }

    /**
     * Called once from complete(), after block entities are applied and progress is saved.
     */
    public void setOnComplete(Consumer<StructureGenerationTask> onComplete) {
        this.onComplete = onComplete;
    }

    /**
     * Called with the progress percentage after each finished chunk.
     */
    public void setOnProgress(Consumer<Float> onProgress) {
        this.onProgress = onProgress;
    }
}
