/*
 * Tracks how far one structure-generation task has come, and stores that state as one NBT file per
 * task under the world directory. Callers record whole chunks as done with markChunkCompleted, and
 * record partial work with saveChunkBlockProgress. getProgressPercentage combines both. Chunks are
 * identified by a packed long key that getChunkKey builds from their three indices. save writes
 * the task through serialize. load and loadAllIncomplete rebuild tasks through deserialize, which
 * must read every key that serialize writes, under the same name.
 */
package com.quadelia.torchesbecomesunlight.server.world.structure.large;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.LevelResource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenerationProgress {
	private static final Logger LOGGER = LoggerFactory.getLogger(GenerationProgress.class);

	private final UUID taskId;
	private final String structureId;
	private final BlockPos worldPosition;
	private final GenerationPattern pattern;

	/**
	 * Holds the packed keys of finished chunks. Being a set, it ignores a chunk that is marked
	 * twice.
	 */
	private final Set<Long> completedChunks = new HashSet<>();

	/**
	 * Maps the packed key of each partly built chunk to its saved block index. That index is the
	 * resume point, and the percentage counts it as blocks already done.
	 */
	private final Map<Long, Integer> chunkBlockProgress = new HashMap<>();

	private int totalChunks;
	private long startTime;
	private long lastSaveTime;
	private boolean completed = false;
	private boolean paused = false;

	private int currentChunkIndex = 0;
	private int blocksPlaced = 0;
	private int chunksProcessed = 0;

	public GenerationProgress(UUID taskId, String structureId, BlockPos worldPosition,
							  GenerationPattern pattern, int totalChunks) {
		this.taskId = taskId;
		this.structureId = structureId;
		this.worldPosition = worldPosition;
		this.pattern = pattern;
		this.totalChunks = totalChunks;
		this.startTime = System.currentTimeMillis();
		this.lastSaveTime = startTime;
	}

	/**
	 * Removing the partial entry keeps the chunk from being counted twice in the percentage. A
	 * repeated call for the same chunk leaves the set unchanged but still increments
	 * chunksProcessed and adds blocksInChunk to blocksPlaced.
	 */
	public void markChunkCompleted(int chunkX, int chunkY, int chunkZ, int blocksInChunk) {
		long key = getChunkKey(chunkX, chunkY, chunkZ);
		completedChunks.add(key);
		chunkBlockProgress.remove(key);
		chunksProcessed++;
		blocksPlaced += blocksInChunk;
	}

	public boolean isChunkCompleted(int chunkX, int chunkY, int chunkZ) {
		return completedChunks.contains(getChunkKey(chunkX, chunkY, chunkZ));
	}

	public void saveChunkBlockProgress(int chunkX, int chunkY, int chunkZ, int blockIndex) {
		long key = getChunkKey(chunkX, chunkY, chunkZ);
		chunkBlockProgress.put(key, blockIndex);
	}

	public int getChunkBlockProgress(int chunkX, int chunkY, int chunkZ) {
		long key = getChunkKey(chunkX, chunkY, chunkZ);
		// A chunk with no saved entry resumes from block index 0.
		return chunkBlockProgress.getOrDefault(key, 0);
	}

	public void addBlocksPlaced(int count) {
		this.blocksPlaced += count;
	}

	public float getProgressPercentage() {
		if (totalChunks == 0) return 100f;
		// Example: with totalChunks = 4, one chunk completed and one chunk at half of
		// StructureChunk.TOTAL_BLOCKS, the result is 0.25 + 0.5 / 4 = 0.375, which is 37.5
		// percent. With totalChunks = 0, it returns 100 before any division.
		float completedContribution = (float) completedChunks.size() / totalChunks;
		float inProgressContribution = 0f;
		if (!chunkBlockProgress.isEmpty()) {
			for (int progress : chunkBlockProgress.values()) {
				inProgressContribution += (float) progress / StructureChunk.TOTAL_BLOCKS / totalChunks;
			}
		}
		return (completedContribution + inProgressContribution) * 100f;
	}

	public boolean isCompleted() {
		// The task also counts as done once the completed set reaches totalChunks, even if the
		// completed flag was never set.
		return completed || completedChunks.size() >= totalChunks;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	public int getCurrentChunkIndex() {
		return currentChunkIndex;
	}

	public void setCurrentChunkIndex(int index) {
		this.currentChunkIndex = index;
	}

	public void save(ServerLevel level) throws IOException {
		File saveDir = getProgressDir(level);
		// Creates the progress directory on first save. The file is named after the task UUID, so
		// saving again overwrites that task's earlier state.
		if (!saveDir.exists()) saveDir.mkdirs();
		File file = new File(saveDir, taskId.toString() + ".dat");
		CompoundTag tag = serialize();
		NbtIo.m_128944_(tag, file);
		lastSaveTime = System.currentTimeMillis();
	}

	public static GenerationProgress load(ServerLevel level, UUID taskId) throws IOException {
		File file = new File(getProgressDir(level), taskId.toString() + ".dat");
		// Returns null, not an exception, when this task has never been saved or its file has been
		// deleted.
		if (!file.exists()) return null;
		CompoundTag tag = NbtIo.m_128937_(file);
		return deserialize(tag);
	}

	public static Set<GenerationProgress> loadAllIncomplete(ServerLevel level) {
		Set<GenerationProgress> progressSet = new HashSet<>();
		File saveDir = getProgressDir(level);
		if (!saveDir.exists()) return progressSet;
		File[] files = saveDir.listFiles((dir, name) -> name.endsWith(".dat"));
		if (files == null) return progressSet;
		for (File file : files) {
			// Only IOException is caught and logged, so one unreadable file is skipped. An
			// exception from deserialize, such as valueOf on an unknown pattern name, is not
			// caught and ends the whole scan.
			try {
				CompoundTag tag = NbtIo.m_128937_(file);
				GenerationProgress progress = deserialize(tag);
				if (!progress.isCompleted()) {
					progressSet.add(progress);
				}
			} catch (IOException e) {
				LOGGER.error("读取生成进度失败: {}", file.getName(), e);
			}
		}
		return progressSet;
	}

	public void delete(ServerLevel level) {
		File file = new File(getProgressDir(level), taskId.toString() + ".dat");
		if (file.exists()) {
			// The boolean result of delete is ignored, so a file that cannot be removed stays
			// behind without any error.
			file.delete();
		}
	}

	private CompoundTag serialize() {
		CompoundTag tag = new CompoundTag();
		tag.m_128362_("taskId", taskId);
		tag.m_128359_("structureId", structureId);
		tag.m_128405_("posX", worldPosition.m_123341_());
		tag.m_128405_("posY", worldPosition.m_123342_());
		tag.m_128405_("posZ", worldPosition.m_123343_());
		// The pattern is stored by its enum name. Renaming a constant makes older files fail in
		// valueOf when they are loaded.
		tag.m_128359_("pattern", pattern.name());
		tag.m_128405_("totalChunks", totalChunks);
		tag.m_128356_("startTime", startTime);
		tag.m_128379_("completed", completed);
		tag.m_128379_("paused", paused);
		tag.m_128405_("blocksPlaced", blocksPlaced);
		tag.m_128405_("chunksProcessed", chunksProcessed);
		tag.m_128405_("currentChunkIndex", currentChunkIndex);

		long[] completedArray = completedChunks.stream().mapToLong(Long::longValue).toArray();
		tag.m_128388_("completedChunks", completedArray);

		CompoundTag chunkProgressTag = new CompoundTag();
		for (Map.Entry<Long, Integer> entry : chunkBlockProgress.entrySet()) {
			// NBT compound keys are strings, so each packed long key is written in decimal and
			// read back with Long.parseLong.
			chunkProgressTag.m_128405_(entry.getKey().toString(), entry.getValue());
		}
		tag.m_128365_("chunkBlockProgress", chunkProgressTag);

		return tag;
	}

	private static GenerationProgress deserialize(CompoundTag tag) {
		UUID taskId = tag.m_128342_("taskId");
		String structureId = tag.m_128461_("structureId");
		BlockPos worldPos = new BlockPos(
				tag.m_128451_("posX"),
				tag.m_128451_("posY"),
				tag.m_128451_("posZ")
		);
		GenerationPattern pattern = GenerationPattern.valueOf(tag.m_128461_("pattern"));
		int totalChunks = tag.m_128451_("totalChunks");

		// The constructor sets startTime to the current time, and the saved value then overwrites
		// it. lastSaveTime stays at the load time.
		GenerationProgress progress = new GenerationProgress(taskId, structureId, worldPos, pattern, totalChunks);
		progress.startTime = tag.m_128454_("startTime");
		progress.completed = tag.m_128471_("completed");
		progress.paused = tag.m_128471_("paused");
		progress.blocksPlaced = tag.m_128451_("blocksPlaced");
		progress.chunksProcessed = tag.m_128451_("chunksProcessed");
		progress.currentChunkIndex = tag.m_128451_("currentChunkIndex");

		long[] completedArray = tag.m_128467_("completedChunks");
		for (long key : completedArray) {
			progress.completedChunks.add(key);
		}

		// The per-chunk map is read only after a check on its key. Without a saved map, all
		// partial progress starts empty.
		if (tag.m_128441_("chunkBlockProgress")) {
			CompoundTag chunkProgressTag = tag.m_128469_("chunkBlockProgress");
			for (String key : chunkProgressTag.m_128431_()) {
				progress.chunkBlockProgress.put(Long.parseLong(key), chunkProgressTag.m_128451_(key));
			}
		}

		return progress;
	}

	private static File getProgressDir(ServerLevel level) {
		// Every task file sits in data/large_structures/progress under the directory the server
		// resolves for LevelResource.f_78182_.
		return new File(level.m_7654_().m_129843_(LevelResource.f_78182_).toFile(), "data/large_structures/progress");
	}

	private static long getChunkKey(int x, int y, int z) {
		// Packs each index into 21 bits: X in bits 0–20, Y in 21–41 and Z in 42–62. For example,
		// (1, 2, 3) gives 1 | 2<<21 | 3<<42, and -1 becomes 0x1FFFFF after masking. Indices that
		// differ by a multiple of 2^21 produce the same key.
		return (((long)x & 0x1FFFFF) | (((long)y & 0x1FFFFF) << 21) | (((long)z & 0x1FFFFF) << 42));
	}

	public UUID getTaskId() { return taskId; }
	public String getStructureId() { return structureId; }
	public BlockPos getWorldPosition() { return worldPosition; }
	public GenerationPattern getPattern() { return pattern; }
	public int getTotalChunks() { return totalChunks; }
	public int getCompletedChunkCount() { return completedChunks.size(); }
	public int getBlocksPlaced() { return blocksPlaced; }
	public boolean isPaused() { return paused; }

	public void setPaused(boolean paused) {
		this.paused = paused;
	}
}
