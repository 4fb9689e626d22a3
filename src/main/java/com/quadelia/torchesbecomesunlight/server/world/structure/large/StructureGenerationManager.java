/*
 * Keeps one shared manager that tracks structure generation tasks and a cache of structure data,
 * driven by Forge server events. On server start, initialize sets the structure directory and
 * rebuilds unfinished tasks from saved progress. At the end of each server tick, tick advances
 * every active task and drops those that report they are done. On stopping, shutdown pauses
 * running tasks so their progress is saved, then empties both maps. Structure data comes from
 * imports or from <id>.lsdata files in the structure directory and is cached by id; initialize
 * must run before any method that uses server or structuresDir.
 */
package com.quadelia.torchesbecomesunlight.server.world.structure.large;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 结构生成管理器
 * 管理所有结构的生成任务
 */
@Mod.EventBusSubscriber
public class StructureGenerationManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(StructureGenerationManager.class);

    /**
     * Created lazily by getInstance and never reset, so the same manager and its maps are reused
     * if the server starts again in the same process; shutdown only empties the maps.
     */
    private static StructureGenerationManager INSTANCE;

    // 活跃的生成任务 (taskId -> task)
    private final Map<UUID, StructureGenerationTask> activeTasks = new ConcurrentHashMap<>();

    // 加载的结构数据缓存 (structureId -> data)
    private final Map<String, LargeStructureData> loadedStructures = new ConcurrentHashMap<>();

    // 服务器引用
    private MinecraftServer server;

    // 结构文件目录
    private File structuresDir;

    private StructureGenerationManager() {
    }

    public static StructureGenerationManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new StructureGenerationManager();
        }
        return INSTANCE;
    }

    /**
     * 服务器启动事件
     */
    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent event) {
        // Initialization waits for ServerStartedEvent because restoring tasks needs a level from
        // the running server.
        getInstance().initialize(event.getServer());
    }

    /**
     * 服务器停止事件
     */
    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        getInstance().shutdown();
    }

    /**
     * 服务器Tick事件
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // ServerTickEvent fires in both START and END phases; checking the phase makes tasks
        // advance once per tick rather than twice.
        if (event.phase == TickEvent.Phase.END) {
            getInstance().tick();
        }
    }

    /**
     * 初始化管理器
     */
    public void initialize(MinecraftServer server) {
        this.server = server;
        // Every .lsdata lookup, import and listing below resolves against this
        // data/large_structures directory beneath the path returned for LevelResource.f_78182_.
        this.structuresDir = new File(server.m_129843_(LevelResource.f_78182_).toFile(), "data/large_structures");

        // Creating the directory up front lets imports write into it and lets
        // getAvailableStructures scan it.
        if (!structuresDir.exists()) {
            structuresDir.mkdirs();
        }

        // 恢复未完成的生成任务
        restoreIncompleteTasks();

        LOGGER.info("结构生成管理器已初始化");
    }

    /**
     * 关闭管理器
     */
    public void shutdown() {
        LOGGER.info("保存所有结构生成进度...");

        // 保存所有未完成任务的进度
        for (StructureGenerationTask task : activeTasks.values()) {
            // pause acts only on RUNNING tasks, and it is what writes their progress to disk;
            // tasks already paused were saved when they were paused.
            task.pause();
        }

        // After clearing, tasks exist only as saved progress, which the next initialize rebuilds.
        activeTasks.clear();
        loadedStructures.clear();
    }

    /**
     * 每tick更新
     */
    public void tick() {
        if (activeTasks.isEmpty()) {
            return;
        }

        // Finished ids are gathered during the pass and removed afterwards, so the map is not
        // changed while its entries are being walked.
        List<UUID> completedTasks = new ArrayList<>();

        for (Map.Entry<UUID, StructureGenerationTask> entry : activeTasks.entrySet()) {
            StructureGenerationTask task = entry.getValue();

            // 更新任务
            boolean stillRunning = task.tick();

            // task.tick returns false only for COMPLETED or CANCELLED tasks; IDLE and PAUSED tasks
            // stay in the map until resumed or cancelled.
            if (!stillRunning) {
                completedTasks.add(entry.getKey());
            }
        }

        // 移除已完成或已取消的任务
        for (UUID taskId : completedTasks) {
            StructureGenerationTask task = activeTasks.remove(taskId);
            // Only completed tasks lose their progress file here; a task cancelled directly on the
            // task object is dropped but its file is left, whereas cancelTask deletes the file
            // itself.
            if (task != null && task.getState() == StructureGenerationTask.TaskState.COMPLETED) {
                // 完成后删除进度文件
                task.deleteProgress();
            }
        }
    }

    /**
     * 恢复未完成的生成任务
     */
    private void restoreIncompleteTasks() {
        ServerLevel overworld = server.m_129783_();
        Set<GenerationProgress> incompleteProgress = GenerationProgress.loadAllIncomplete(overworld);

        for (GenerationProgress progress : incompleteProgress) {
            // Each entry is handled on its own: a missing structure file makes loadStructure
            // return null and the entry is skipped, and any exception is logged so the remaining
            // entries are still restored.
            try {
                // 尝试加载对应的结构数据
                LargeStructureData structureData = loadStructure(progress.getStructureId());

                if (structureData != null) {
                    // 恢复任务
                    ServerLevel level = server.m_129783_();
                    // The rebuilt task keeps the saved task id, position and pattern but always
                    // runs with GenerationConfig.defaultConfig().
                    StructureGenerationTask task = new StructureGenerationTask(
                            level, structureData, progress, GenerationConfig.defaultConfig());

                    // The task is registered before start() so it is already tracked when it moves
                    // to RUNNING; it places its first blocks on the next manager tick.
                    activeTasks.put(task.getTaskId(), task);
                    task.start();

                    LOGGER.info("恢复结构生成任务: {} ({}%)",
                            progress.getStructureId(),
                            String.format("%.1f", progress.getProgressPercentage()));
                }
            } catch (Exception e) {
                LOGGER.error("恢复任务失败: {}", progress.getStructureId(), e);
            }
        }
    }

    /**
     * 注册结构数据
     */
    public void registerStructure(String structureId, LargeStructureData data) {
        loadedStructures.put(structureId, data);
    }

    /**
     * 从NBT文件导入结构
     */
    public LargeStructureData importFromNBT(File nbtFile, String structureId) throws IOException {
        // An exception from conversion leaves the directory and the cache untouched; the
        // <structureId>.lsdata name used here is what loadStructure and structureExists look for
        // later.
        LargeStructureData data = NBTStructureConverter.convertFromNBT(nbtFile, structureId);

        // 保存到本地
        File outputFile = new File(structuresDir, structureId + ".lsdata");
        data.saveToFile(outputFile);

        // 缓存
        loadedStructures.put(structureId, data);

        return data;
    }

    /**
     * 从世界生成结构导入
     */
    public LargeStructureData importFromWorldGenStructure(
            Holder.Reference<Structure> structureReference,
            String structureId) throws IOException {

        // Same save-and-cache path as importFromNBT, but the source is a registered world-gen
        // structure resolved against the level from m_129783_.
        LargeStructureData data = NBTStructureConverter.convertFromWorldStructure(
                server.m_129783_(), structureReference, structureId
        );

        // 保存到本地
        File outputFile = new File(structuresDir, structureId + ".lsdata");
        data.saveToFile(outputFile);

        // 缓存
        loadedStructures.put(structureId, data);

        return data;
    }

    /**
     * 加载结构数据
     */
    @Nullable
    public LargeStructureData loadStructure(String structureId) {
        // 先检查缓存
        if (loadedStructures.containsKey(structureId)) {
            // Cached data wins over the file, so data put in by registerStructure or an import is
            // returned even if no file with that id exists.
            return loadedStructures.get(structureId);
        }

        // 从文件加载
        File file = new File(structuresDir, structureId + ".lsdata");
        if (!file.exists()) {
            LOGGER.warn("结构文件不存在: {}", file.getAbsolutePath());
            return null;
        }

        try {
            // A successful load is cached, so later calls return the same object until
            // unloadStructure or clearStructureCache removes it.
            LargeStructureData data = LargeStructureData.loadFromFile(file);
            loadedStructures.put(structureId, data);
            return data;
        } catch (IOException e) {
            // A missing file and a read failure both give null, which startGeneration and
            // restoreIncompleteTasks treat as a reason to skip.
            LOGGER.error("加载结构失败: {}", structureId, e);
            return null;
        }
    }

    /**
     * 开始生成结构
     *
     * @param level          目标世界
     * @param structureId    结构ID
     * @param worldPosition  世界位置（结构原点）
     * @param pattern        生成方式
     * @param config         生成配置
     * @return 生成任务，如果结构加载失败则返回null
     */
    @Nullable
    public StructureGenerationTask startGeneration(
            ServerLevel level,
            String structureId,
            BlockPos worldPosition,
            GenerationPattern pattern,
            GenerationConfig config) {

        // 加载结构
        LargeStructureData structureData = loadStructure(structureId);
        if (structureData == null) {
            LOGGER.error("无法加载结构: {}", structureId);
            return null;
        }

        return startGeneration(level, structureData, worldPosition, pattern, config);
    }

    /**
     * 开始生成结构（直接使用结构数据）
     */
    @Nullable
    public StructureGenerationTask startGeneration(
            ServerLevel level,
            LargeStructureData structureData,
            BlockPos worldPosition,
            GenerationPattern pattern,
            GenerationConfig config) {

        // 创建生成任务
        StructureGenerationTask task = new StructureGenerationTask(
                level, structureData, worldPosition, pattern, config);

        // 注册任务
        activeTasks.put(task.getTaskId(), task);

        // 开始任务
        task.start();

        LOGGER.info("开始生成结构: {} at {} with pattern {}",
                structureData.getStructureId(), worldPosition, pattern);

        return task;
    }

    /**
     * 开始生成结构（带完成和进度回调）
     */
    @Nullable
    public StructureGenerationTask startGeneration(
            ServerLevel level,
            String structureId,
            BlockPos worldPosition,
            GenerationPattern pattern,
            GenerationConfig config,
            @Nullable Consumer<StructureGenerationTask> onComplete,
            @Nullable Consumer<Float> onProgress) {

        // start() only sets the state to RUNNING and blocks are placed later in tick(), so
        // callbacks attached here are in place before any progress or completion report.
        StructureGenerationTask task = startGeneration(level, structureId, worldPosition, pattern, config);
        if (task != null) {
            if (onComplete != null) {
                task.setOnComplete(onComplete);
            }
            if (onProgress != null) {
                task.setOnProgress(onProgress);
            }
        }
        return task;
    }

    /**
     * 暂停生成任务
     */
    public boolean pauseTask(UUID taskId) {
        StructureGenerationTask task = activeTasks.get(taskId);
        if (task != null) {
            // Returns true whenever the id is active, even if pause() changed nothing because the
            // task was not RUNNING.
            task.pause();
            return true;
        }
        return false;
    }

    /**
     * 恢复生成任务
     */
    public boolean resumeTask(UUID taskId) {
        StructureGenerationTask task = activeTasks.get(taskId);
        if (task != null) {
            // start() moves only IDLE or PAUSED tasks to RUNNING, so a task that is already
            // running still gives true without any change.
            task.start();
            return true;
        }
        return false;
    }

    /**
     * 取消生成任务
     */
    public boolean cancelTask(UUID taskId) {
        // Removing first keeps the manager's tick from seeing the task; deleting its progress file
        // keeps it from being restored on the next server start.
        StructureGenerationTask task = activeTasks.remove(taskId);
        if (task != null) {
            task.cancel();
            // 删除进度文件
            task.deleteProgress();
            return true;
        }
        return false;
    }

    /**
     * 获取生成任务
     */
    @Nullable
    public StructureGenerationTask getTask(UUID taskId) {
        return activeTasks.get(taskId);
    }

    /**
     * 获取所有活跃任务
     */
    public Collection<StructureGenerationTask> getAllTasks() {
        // The returned view is read-only but live, so it reflects tasks added or removed
        // afterwards.
        return Collections.unmodifiableCollection(activeTasks.values());
    }

    /**
     * 获取活跃任务数量
     */
    public int getActiveTaskCount() {
        return activeTasks.size();
    }

    /**
     * 检查结构是否存在
     */
    public boolean structureExists(String structureId) {
        // Checks presence only; nothing is loaded or cached.
        if (loadedStructures.containsKey(structureId)) {
            return true;
        }

        File file = new File(structuresDir, structureId + ".lsdata");
        return file.exists();
    }

    /**
     * 获取所有可用的结构ID
     */
    public List<String> getAvailableStructures() {
        // Cached ids come first, then file ids not already present; e.g. a cache holding a plus
        // files a.lsdata and b.lsdata gives [a, b].
        List<String> structures = new ArrayList<>(loadedStructures.keySet());

        // 扫描目录
        File[] files = structuresDir.listFiles((dir, name) -> name.endsWith(".lsdata"));
        // listFiles returns null when the directory is missing or cannot be read, and then only
        // cached ids are returned.
        if (files != null) {
            for (File file : files) {
                // Only the final ".lsdata" is dropped, so "x.lsdata.lsdata" becomes "x.lsdata".
                String id = file.getName().substring(0, file.getName().length() - ".lsdata".length());
                if (!structures.contains(id)) {
                    structures.add(id);
                }
            }
        }

        return structures;
    }

    /**
     * 卸载结构缓存
     */
    public void unloadStructure(String structureId) {
        // Only the cache entry goes: the .lsdata file stays, so the next loadStructure reads it
        // back, and running tasks keep their own reference to the data.
        loadedStructures.remove(structureId);
    }

    /**
     * 清理结构缓存
     */
    public void clearStructureCache() {
        loadedStructures.clear();
    }

    /**
     * 获取结构目录
     */
    public File getStructuresDir() {
        return structuresDir;
    }
}
