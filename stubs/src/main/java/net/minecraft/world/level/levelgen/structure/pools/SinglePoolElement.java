// Stand-in for Minecraft's SinglePoolElement (not the real class): a pool element that is one structure template.
package net.minecraft.world.level.levelgen.structure.pools;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraftforge.registries.ForgeRegistries;

public class SinglePoolElement extends StructurePoolElement {
    static final Codec<SinglePoolElement> CODEC = Codec.of(element -> {
        JsonObject json = new JsonObject();
        json.addProperty("location", element.location.toString());
        json.addProperty("projection", element.projection);
        return json;
    }, json -> new SinglePoolElement(new ResourceLocation(json.getAsJsonObject().get("location").getAsString()),
            json.getAsJsonObject().has("projection") ? json.getAsJsonObject().get("projection").getAsString() : "rigid"));

    private final ResourceLocation location;
    private final String projection;

    SinglePoolElement(ResourceLocation location, String projection) {
        this.location = location;
        this.projection = projection;
    }

    @Override
    String typeId() { return "minecraft:single_pool_element"; }

    private StructureTemplate template(StructureTemplateManager templates) {
        // A missing template throws here, unlike Minecraft, where getOrCreate hands back an empty
        // template.
        return templates.m_230359_(location).orElseThrow(() -> new IllegalStateException("Missing template " + location));
    }

    @Override
    public List<StructureTemplate.StructureBlockInfo> m_213638_(StructureTemplateManager templates, BlockPos pos, Rotation rotation, RandomSource random) { // getShuffledJigsawBlocks
        // The rotation argument is ignored here, so connectors keep the template's own facing,
        // unlike Minecraft, which rotates them.
        List<StructureTemplate.StructureBlockInfo> jigsaws = new ArrayList<>(template(templates).jigsaws(pos));
        Collections.shuffle(jigsaws, new Random(random.m_188503_(Integer.MAX_VALUE)));
        return jigsaws;
    }

    @Override
    public BoundingBox m_214015_(StructureTemplateManager templates, BlockPos pos, Rotation rotation) { // getBoundingBox
        // Rotation is ignored, so the box always spans the unrotated size from the position,
        // unlike Minecraft.
        Vec3i size = template(templates).m_163801_();
        return new BoundingBox(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + size.m_123341_() - 1,
                pos.m_123342_() + size.m_123342_() - 1, pos.m_123343_() + size.m_123343_() - 1);
    }

    @Override
    public boolean m_213695_(StructureTemplateManager templates, WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, BlockPos pos, BlockPos pivot, Rotation rotation, BoundingBox box, RandomSource random, boolean keepJigsaws) { // place
        StructureTemplate template = template(templates);
        // Rotation, pivot and the element's processors are not applied here, unlike Minecraft.
        boolean placed = template.m_230328_(level, pos, pivot, new StructurePlaceSettings().m_74381_(box), random, 18);
        if (!keepJigsaws) {
            for (StructureTemplate.StructureBlockInfo jigsaw : template.jigsaws(pos)) {
                if (box.m_71051_(jigsaw.f_74675_())) {
                    Block finalBlock = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(jigsaw.f_74677_().m_128461_("final_state")));
                    level.m_7731_(jigsaw.f_74675_(), (finalBlock != null ? finalBlock : Blocks.f_50016_).m_49966_(), 18);
                }
            }
        }
        return placed;
    }
}
