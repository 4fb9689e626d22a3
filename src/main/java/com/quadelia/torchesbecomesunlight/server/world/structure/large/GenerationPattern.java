/*
 * Chooses the order in which a structure's chunks are built. Each constant sorts a copy of the
 * given chunk list and leaves the caller's list unchanged. The constants that use the center turn
 * its block coordinates into chunk indices with floorDiv by StructureChunk.SIZE. The others order
 * by the chunks' own indices or at random. List.sort is stable, so chunks with equal keys keep
 * their input order.
 */
package com.quadelia.torchesbecomesunlight.server.world.structure.large;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;

public enum GenerationPattern {

	BOTTOM_TO_TOP {
		@Override
		public List<StructureChunk> sortChunks(List<StructureChunk> chunks, BlockPos center) {
			List<StructureChunk> sorted = new ArrayList<>(chunks);
			// Ties within one Y layer are broken by |chunkX| + |chunkZ|, taken from the chunk's
			// own indices. The center argument is not consulted here.
			sorted.sort(Comparator.comparingInt(StructureChunk::getChunkY)
					.thenComparingInt(c -> Math.abs(c.getChunkX()) + Math.abs(c.getChunkZ())));
			return sorted;
		}
	},

	TOP_TO_BOTTOM {
		@Override
		public List<StructureChunk> sortChunks(List<StructureChunk> chunks, BlockPos center) {
			List<StructureChunk> sorted = new ArrayList<>(chunks);
			// Only the Y key is reversed. Within a layer the Manhattan tie-break still runs from
			// small to large.
			sorted.sort(Comparator.comparingInt(StructureChunk::getChunkY).reversed()
					.thenComparingInt(c -> Math.abs(c.getChunkX()) + Math.abs(c.getChunkZ())));
			return sorted;
		}
	},

	CENTER_OUTWARD {
		@Override
		public List<StructureChunk> sortChunks(List<StructureChunk> chunks, BlockPos center) {
			// floorDiv rounds toward negative infinity. A block coordinate just below zero
			// therefore maps to chunk -1 rather than the chunk 0 that plain integer division would
			// give.
			int centerChunkX = Math.floorDiv(center.m_123341_(), StructureChunk.SIZE);
			int centerChunkY = Math.floorDiv(center.m_123342_(), StructureChunk.SIZE);
			int centerChunkZ = Math.floorDiv(center.m_123343_(), StructureChunk.SIZE);

			List<StructureChunk> sorted = new ArrayList<>(chunks);
			sorted.sort(Comparator.comparingDouble(c -> {
				int dx = c.getChunkX() - centerChunkX;
				int dy = c.getChunkY() - centerChunkY;
				int dz = c.getChunkZ() - centerChunkZ;
				// The sort key is the Euclidean distance in chunk units. For example, an offset of
				// (1, 2, 2) gives sqrt(9) = 3.
				return Math.sqrt(dx * dx + dy * dy + dz * dz);
			}));
			return sorted;
		}
	},

	OUTSIDE_INWARD {
		@Override
		public List<StructureChunk> sortChunks(List<StructureChunk> chunks, BlockPos center) {
			// Reverses the full center-outward order. Chunks at equal distance therefore come out
			// in the reverse of their input order.
			List<StructureChunk> sorted = CENTER_OUTWARD.sortChunks(chunks, center);
			Collections.reverse(sorted);
			return sorted;
		}
	},

	SPIRAL_UP {
		@Override
		public List<StructureChunk> sortChunks(List<StructureChunk> chunks, BlockPos center) {
			int centerChunkX = Math.floorDiv(center.m_123341_(), StructureChunk.SIZE);
			int centerChunkZ = Math.floorDiv(center.m_123343_(), StructureChunk.SIZE);

			List<StructureChunk> sorted = new ArrayList<>(chunks);
			sorted.sort(Comparator.comparingInt(StructureChunk::getChunkY)
					.thenComparingDouble(c -> {
						int dx = c.getChunkX() - centerChunkX;
						int dz = c.getChunkZ() - centerChunkZ;
						double distance = Math.sqrt(dx * dx + dz * dz);
						double angle = Math.atan2(dz, dx);
						// atan2 returns a value in (-π, π], so the angle term adds a value in
						// (-0.5, 0.5] to the distance. For example, (dx, dz) = (0, -1) gives 0.75,
						// (1, 0) gives 1.0 and (-1, 0) gives 1.5. The diagonal (1, 1) gives 1.414
						// + 0.125 ≈ 1.54, so neighboring rings interleave.
						return distance + (angle / (2 * Math.PI));
					}));
			return sorted;
		}
	},

	LAYER_BY_LAYER {
		@Override
		public List<StructureChunk> sortChunks(List<StructureChunk> chunks, BlockPos center) {
			int centerChunkX = Math.floorDiv(center.m_123341_(), StructureChunk.SIZE);
			int centerChunkZ = Math.floorDiv(center.m_123343_(), StructureChunk.SIZE);

			List<StructureChunk> sorted = new ArrayList<>(chunks);
			sorted.sort(Comparator.comparingInt(StructureChunk::getChunkY)
					.thenComparingInt(c -> {
						int dx = Math.abs(c.getChunkX() - centerChunkX);
						int dz = Math.abs(c.getChunkZ() - centerChunkZ);
						return Math.max(dx, dz);
					})
					.thenComparingInt(StructureChunk::getChunkX)
					.thenComparingInt(StructureChunk::getChunkZ));
			return sorted;
		}
	},

	RANDOM {
		@Override
		public List<StructureChunk> sortChunks(List<StructureChunk> chunks, BlockPos center) {
			List<StructureChunk> sorted = new ArrayList<>(chunks);
			// Uses Collections' default random source, so each call can return a different order
			// for the same input.
			Collections.shuffle(sorted);
			return sorted;
		}
	},

	X_AXIS_POSITIVE {
		@Override
		public List<StructureChunk> sortChunks(List<StructureChunk> chunks, BlockPos center) {
			List<StructureChunk> sorted = new ArrayList<>(chunks);
			sorted.sort(Comparator.comparingInt(StructureChunk::getChunkX)
					.thenComparingInt(StructureChunk::getChunkY)
					.thenComparingInt(StructureChunk::getChunkZ));
			return sorted;
		}
	},

	Z_AXIS_POSITIVE {
		@Override
		public List<StructureChunk> sortChunks(List<StructureChunk> chunks, BlockPos center) {
			List<StructureChunk> sorted = new ArrayList<>(chunks);
			sorted.sort(Comparator.comparingInt(StructureChunk::getChunkZ)
					.thenComparingInt(StructureChunk::getChunkY)
					.thenComparingInt(StructureChunk::getChunkX));
			return sorted;
		}
	};

	public abstract List<StructureChunk> sortChunks(List<StructureChunk> chunks, BlockPos center);
}
