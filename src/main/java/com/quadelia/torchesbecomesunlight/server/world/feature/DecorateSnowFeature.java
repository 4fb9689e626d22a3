/*
 * Fills every column of the chunk that holds the placement origin with one default-state block,
 * placed just above the column's top as read from the heightmap that ignores leaves, and always
 * reports success.
 */
package com.quadelia.torchesbecomesunlight.server.world.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class DecorateSnowFeature extends Feature<NoneFeatureConfiguration> {
    public DecorateSnowFeature(Codec<NoneFeatureConfiguration> config) {
        super(config);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> placeContext) {
        WorldGenLevel level = placeContext.m_159774_();
        BlockPos originPos = placeContext.m_159777_();
        ChunkPos chunkPos = new ChunkPos(originPos);
        int chunkX = chunkPos.f_45578_;
        int chunkZ = chunkPos.f_45579_;
        ChunkAccess chunkAt = level.m_6325_(chunkX, chunkZ);

        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        // Both loops run over local offsets 0 to 15, so all 256 columns of the chunk are covered
        // wherever in the chunk the origin lies.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int columnHeight = chunkAt.m_5885_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
                // Local offsets become world coordinates through the chunk position: for chunk x
                // 2, local x 5 gives world x 37.
                int worldX = chunkPos.m_151382_(x);
                int worldZ = chunkPos.m_151391_(z);
                // The chunk's heightmap gives the top block itself, so the new block goes one above.
                mutablePos.m_122178_(worldX, columnHeight + 1, worldZ);
                // The block is written straight into the chunk object rather than through the
                // level.
                chunkAt.m_6978_(mutablePos, Blocks.f_50058_.m_49966_(), false);
            }
        }
        return true;
    }
}
