/*
 * Drives the largestructure command on a booted server and checks both its console output and the
 * world it changes. Templates are written as NBT files into the world's data folders and imported
 * into .lsdata files. Generate tasks then place them and are ticked to completion, paused,
 * resumed, cancelled, or restored after a restart, with progress kept under
 * large_structures/progress. System.out is swapped for an in-memory buffer before each boot and
 * restored after each test, so output() and printed() can read what commands print.
 */
package com.quadelia.torchesbecomesunlight.server.world.structure.large;

import static com.quadelia.torchesbecomesunlight.HostSteps.tick;
import static com.quadelia.torchesbecomesunlight.HostSteps.tickUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.quadelia.torchesbecomesunlight.server.block.blockentity.SpecificationInstrumentBlockEntity;
import com.quadelia.torchesbecomesunlight.server.block.furniture.EightDirectionBlock;
import com.quadelia.torchesbecomesunlight.server.config.ConfigHandler;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LargeStructureCommandTest {
    @TempDir
    Path gameDir;
    MinecraftServer server;
    ServerLevel level;
    /**
     * Collects everything printed while a test runs; output() returns the collected text and
     * clears it, while printed() only looks.
     */
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final PrintStream console = System.out;

    @BeforeEach
    void start() {
        // The stream flushes on each println, so a command's text is already in the buffer when
        // the command returns.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        boot();
    }

    @AfterEach
    void end() {
        // Main.stop runs only when this check on the server passes, and System.out is put back
        // either way.
        if (server.m_130010_()) {
            Main.stop(server);
        }
        System.setOut(console);
    }

    private void boot() {
        server = Main.boot(gameDir);
        level = server.m_129783_();
    }

    /**
     * Creates the folder under world/data if it is missing and returns it, so templates can be
     * written before the command looks for them.
     */
    private Path dir(String path) throws Exception {
        return Files.createDirectories(gameDir.resolve("world/data").resolve(path));
    }

    /** The console output since the last call. */
    private String output() {
        String text = out.toString(StandardCharsets.UTF_8);
        out.reset();
        return text;
    }

    private int run(String command) {
        return Main.runCommand(server, "largestructure " + command);
    }

    /**
     * The generate command must succeed and print a task id; the id is the non-blank text after
     * the id label, and reading it also clears the buffer.
     */
    private String taskId(String generateCommand) {
        assertEquals(1, run(generateCommand));
        Matcher m = Pattern.compile("任务ID: (\\S+)").matcher(output());
        assertTrue(m.find());
        return m.group(1);
    }

    private static ListTag ints(int... values) {
        ListTag list = new ListTag();
        for (int v : values) {
            list.add(IntTag.m_128679_(v));
        }
        return list;
    }

    /** A template: its size, palette names and blocks as x, y, z, palette index. */
    private static void template(Path file, int[] size, List<String> palette, List<int[]> blocks, CompoundTag firstNbt) throws Exception {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("size", ints(size));
        ListTag paletteTag = new ListTag();
        for (String name : palette) {
            CompoundTag state = new CompoundTag();
            // Palette names may carry one property:
            // "torchesbecomesunlight:carton[facing=north_west]" splits on [, = and ] into three
            // parts, which become Name plus one Properties entry. A bare name gives one part and
            // no properties.
            String[] parts = name.split("[\\[=\\]]");
            state.m_128359_("Name", parts[0]);
            if (parts.length == 3) {
                CompoundTag properties = new CompoundTag();
                properties.m_128359_(parts[1], parts[2]);
                state.m_128365_("Properties", properties);
            }
            paletteTag.add(state);
        }
        tag.m_128365_("palette", paletteTag);
        ListTag blocksTag = new ListTag();
        for (int[] b : blocks) {
            CompoundTag block = new CompoundTag();
            block.m_128365_("pos", ints(b[0], b[1], b[2]));
            block.m_128405_("state", b[3]);
            // blocksTag is empty only while the first block is handled, so firstNbt lands on that
            // block alone.
            if (firstNbt != null && blocksTag.isEmpty()) {
                block.m_128365_("nbt", firstNbt);
            }
            blocksTag.add(block);
        }
        tag.m_128365_("blocks", blocksTag);
        NbtIo.m_128944_(tag, file.toFile());
    }

    /** box.nbt: 3x3x3, the bottom layer air (one entry's index past the palette), 18 stone above. */
    private void box(Path folder) throws Exception {
        List<int[]> blocks = new ArrayList<>();
        for (int z = 0; z < 3; z++) {
            for (int y = 0; y < 3; y++) {
                for (int x = 0; x < 3; x++) {
                    // Blocks are listed with z outermost and x innermost. At (0, 0, 0) the index
                    // is 7, which the import test later expects to read back as air.
                    blocks.add(new int[] {x, y, z, y > 0 ? 1 : x == 0 && z == 0 ? 7 : 0});
                }
            }
        }
        template(folder.resolve("box.nbt"), new int[] {3, 3, 3}, List.of("minecraft:air", "minecraft:stone"), blocks, null);
    }

    private boolean stone(int x, int y, int z) {
        return level.m_8055_(new BlockPos(x, y, z)).m_60713_(Blocks.f_50069_);
    }

    /**
     * Counts stone in the size-cubed box starting at (x0, y0, z0); a size of 3 checks 27
     * positions.
     */
    private int stones(int x0, int y0, int z0, int size) {
        int count = 0;
        for (int x = x0; x < x0 + size; x++) {
            for (int y = y0; y < y0 + size; y++) {
                for (int z = z0; z < z0 + size; z++) {
                    count += stone(x, y, z) ? 1 : 0;
                }
            }
        }
        return count;
    }

    /**
     * Unlike output(), this leaves the buffer intact, so tickUntil can poll it again and again.
     */
    private boolean printed(String text) {
        return out.toString(StandardCharsets.UTF_8).contains(text);
    }

    @Test
    void importReadsTheTemplateIntoChunksAndListsIt() throws Exception {
        run("structures");
        assertTrue(output().contains("没有可用的结构"));
        box(dir("structures"));
        // box2.nbt is copied into large_structures rather than structures, and its import below
        // still succeeds.
        Files.copy(dir("structures").resolve("box.nbt"), dir("large_structures").resolve("box2.nbt"));

        assertEquals(1, run("import nbt box.nbt box"));
        // The whole message is matched, including the size 3x3x3 and a chunk count of 1, since all
        // 27 blocks fit in one chunk.
        assertTrue(output().contains("开始导入结构，这可能需要一些时间...\n导入成功! 结构: box, 尺寸: 3x3x3, 区块数: 1\n"));
        assertEquals(1, run("import nbt box2.nbt box2"));
        LargeStructureData data = LargeStructureData.loadFromFile(dir("large_structures").resolve("box.lsdata").toFile());
        assertEquals(List.of(3, 3, 3, 1), List.of(data.getSize().m_123341_(), data.getSize().m_123342_(), data.getSize().m_123343_(), data.getChunkCount()));
        int stone = 0;
        for (int i = 0; i < 27; i++) {
            // Index i unpacks to x = i % 3, y = i / 3 % 3 and z = i / 9; for example, i = 10 gives
            // (1, 0, 1). Non-air is expected exactly where y is above 0, so the out-of-palette
            // index 7 also reads as air.
            BlockState state = data.getBlock(i % 3, i / 3 % 3, i / 9);
            stone += state.m_60713_(Blocks.f_50069_) ? 1 : 0;
            assertEquals(i / 3 % 3 > 0, !state.m_60795_());
        }
        assertEquals(18, stone);
        template(dir("structures").resolve("carton.nbt"), new int[] {1, 1, 1}, List.of("torchesbecomesunlight:carton[facing=north_west]"), List.of(new int[] {0, 0, 0, 0}), null);
        assertEquals(1, run("import nbt carton.nbt carton"));
        BlockState carton = LargeStructureData.loadFromFile(dir("large_structures").resolve("carton.lsdata").toFile()).getBlock(0, 0, 0);
        assertEquals(EightDirectionBlock.Facing.NORTH_WEST, carton.m_61143_(EightDirectionBlock.FACING));

        output();
        assertEquals(0, run("import nbt none.nbt none"));
        // A missing file makes the import return 0, prints the file name, and leaves no .lsdata
        // behind.
        assertTrue(output().contains("找不到文件: none.nbt"));
        assertFalse(Files.exists(dir("large_structures").resolve("none.lsdata")));
        run("structures");
        // The listing must hold exactly the three imported ids in some order, each on its own
        // line, followed by a blank line.
        assertTrue(output().matches("(?s)可用的结构:\\n(- (box2?|carton)\\n){3}\\n"));
    }

    @Test
    void generatePlacesTheStoneOnBothPathsAndReports() throws Exception {
        box(dir("large_structures"));
        run("import nbt box.nbt box");
        output();
        // Without mode arguments the task runs BOTTOM_TO_TOP, as the start message states.
        assertEquals(1, run("generate box 10 63 10"));
        assertTrue(output().contains("开始生成结构: box at 10, 63, 10 (模式: BOTTOM_TO_TOP)\n任务ID: "));
        tickUntil(server, 200, () -> printed("结构生成完成"));
        // The template's layers at y 1 and 2 land at y 64 and 65 as 18 stone. At y 63, where the
        // template has air, stone is still found, and nothing is placed at y 66.
        assertEquals(18, stones(10, 64, 10, 3));
        assertTrue(stone(11, 63, 11));
        assertFalse(stone(11, 66, 11));
        assertTrue(output().contains("生成进度: 100.0%\n结构生成完成! 共放置 18 个方块\n"));

        taskId("generate box 20 63 20 BOTTOM_TO_TOP DEFAULT_CONFIG");
        tickUntil(server, 200, () -> printed("结构生成完成! 共放置 18 个方块"));
        assertEquals(18, stones(20, 64, 20, 3));
        run("list");
        assertTrue(output().contains("没有活跃的生成任务"));
        assertEquals(0, dir("large_structures/progress").toFile().list().length);

        assertEquals(0, run("generate nope 0 63 0"));
        assertTrue(output().contains("无法开始生成，请检查结构ID是否正确"));
        // This source, built with 0 as its last argument, gets 0 back from list, and nothing is
        // printed.
        CommandSourceStack guest = new CommandSourceStack(server, level, new Vec3(0, 64, 0), 0);
        assertEquals(0, server.m_129892_().m_230957_(guest, "largestructure list"));
        assertFalse(output().contains("没有活跃的生成任务"));
        assertEquals(1, run("speed 500"));
        // speed 500 is accepted, while 50 is rejected as an unknown or incomplete command, so the
        // speed argument has a lower bound above 50.
        assertEquals(0, run("speed 50"));
        assertTrue(output().startsWith("生成速度已设置为: 500 方块/tick\nUnknown or incomplete command"));
    }

    @Test
    void eachOrderPlacesOneBlockATickFromTheStructuresOwnCentre() throws Exception {
        List<int[]> blocks = new ArrayList<>();
        for (int i = 0; i < 18; i++) {
            // Places one block in each 16-block cell of a 3x2x3 grid, which the 48x32x48 size
            // covers exactly. For example, i = 13 gives (19, 21, 23), in cell (1, 1, 1).
            blocks.add(new int[] {i % 3 * 16 + 3, i / 9 * 16 + 5, i / 3 % 3 * 16 + 7, 0});
        }
        template(dir("structures").resolve("big.nbt"), new int[] {48, 32, 48}, List.of("minecraft:stone"), blocks, null);
        run("import nbt big.nbt big");
        for (String pattern : List.of("BOTTOM_TO_TOP", "CENTER_OUTWARD", "OUTSIDE_INWARD", "LAYER_BY_LAYER")) {
            output();
            taskId("generate big 160 64 160 " + pattern + " ANIMATION_CONFIG");
            List<int[]> order = new ArrayList<>();
            // With ANIMATION_CONFIG, at most one of the 18 stones may appear per tick; the order
            // in which they appear is recorded over up to 200 ticks.
            for (int t = 0; t < 200 && order.size() < 18; t++) {
                tick(server, 1);
                int before = order.size();
                for (int[] b : blocks) {
                    if (!order.contains(b) && stone(160 + b[0], 64 + b[1], 160 + b[2])) {
                        order.add(b);
                    }
                }
                assertTrue(order.size() - before <= 1, pattern);
            }
            tickUntil(server, 200, () -> printed("共放置"));
            String text = output();
            // Both the halfway and the completion progress are reported; with 18 blocks, 9 placed
            // is 50.0%.
            assertTrue(text.contains("生成进度: 50.0%") && text.contains("生成进度: 100.0%") && text.contains("共放置 18 个方块"), text);
            // Chunk rings and layers around the centre chunk (1, 1, 1) of the structure.
            List<Integer> keys = order.stream().map(b -> switch (pattern) {
                // BOTTOM_TO_TOP keys on the cell layer and CENTER_OUTWARD on the Manhattan cell
                // distance from (1, 1, 1); OUTSIDE_INWARD uses its negative. LAYER_BY_LAYER keys
                // on layer times 10 plus the ring distance within the layer. For example, cell (0,
                // 0, 2) is at distance 1 + 1 + 1 = 3.
                case "BOTTOM_TO_TOP" -> b[1] / 16;
                case "CENTER_OUTWARD" -> Math.abs(b[0] / 16 - 1) + Math.abs(b[1] / 16 - 1) + Math.abs(b[2] / 16 - 1);
                case "OUTSIDE_INWARD" -> -(Math.abs(b[0] / 16 - 1) + Math.abs(b[1] / 16 - 1) + Math.abs(b[2] / 16 - 1));
                default -> b[1] / 16 * 10 + Math.max(Math.abs(b[0] / 16 - 1), Math.abs(b[2] / 16 - 1));
            }).toList();
            // The recorded order must have non-decreasing keys; blocks with equal keys may come in
            // any order.
            assertEquals(keys.stream().sorted().toList(), keys, pattern);
            // The 18 positions are set back to f_50016_ so the next pattern's stones are detected
            // afresh.
            blocks.forEach(b -> level.m_46597_(new BlockPos(160 + b[0], 64 + b[1], 160 + b[2]), Blocks.f_50016_.m_49966_()));
        }
    }

    @Test
    void pauseKeepsItsPlaceResumeGoesOnAndCancelDropsIt() throws Exception {
        box(dir("large_structures"));
        run("import nbt box.nbt box");
        output();
        String id = taskId("generate box 10 63 10 BOTTOM_TO_TOP ANIMATION_CONFIG");
        // Waits until the first two stones stand and then pauses; the ten further ticks must place
        // nothing.
        tickUntil(server, 200, () -> stones(10, 64, 10, 3) == 2);
        assertEquals(1, run("pause " + id));
        tick(server, 10);
        assertEquals(2, stones(10, 64, 10, 3));
        // The pause writes progress to a file: chunk index 0, and 18 under the single chunk entry
        // of chunkBlockProgress.
        CompoundTag saved = NbtIo.m_128937_(dir("large_structures/progress").resolve(id + ".dat").toFile());
        assertEquals(0, saved.m_128451_("currentChunkIndex"));
        CompoundTag offsets = saved.m_128469_("chunkBlockProgress");
        assertEquals(18, offsets.m_128451_(offsets.m_128431_().iterator().next()));
        run("list");
        // The list line shows the id's first 8 characters, the structure, 0.4% and the paused
        // state.
        assertTrue(output().contains("任务已暂停: " + id + "\n活跃的生成任务:\n- " + id.substring(0, 8) + ": box (0.4%) [PAUSED]\n"));

        run("resume " + id);
        tickUntil(server, 200, () -> stones(10, 64, 10, 3) == 3);
        // Resuming continues from the same place: the third stone is the next x along the first
        // row, at (12, 64, 10).
        assertTrue(stone(12, 64, 10));
        // "abc" is not a UUID and is reported as an invalid id; a well-formed but unknown UUID is
        // reported as not found.
        run("pause abc");
        String other = UUID.randomUUID().toString();
        run("pause " + other);
        assertTrue(output().contains("任务已恢复: " + id + "\n无效的任务ID\n找不到任务: " + other + "\n"));

        run("pause " + id);
        // Cancelling a paused task ends it: no stone is added in ten ticks, and its progress file
        // is deleted.
        assertEquals(1, run("cancel " + id));
        tick(server, 10);
        assertEquals(3, stones(10, 64, 10, 3));
        assertFalse(Files.exists(dir("large_structures/progress").resolve(id + ".dat")));
        run("list");
        assertTrue(output().endsWith("任务已取消: " + id + "\n没有活跃的生成任务\n"));
    }

    @Test
    void aRestartBringsTheTaskBackToPlaceWhatItHadNot() throws Exception {
        box(dir("large_structures"));
        run("import nbt box.nbt box");
        run("import nbt box.nbt ghost");
        String id = taskId("generate box 10 63 10 BOTTOM_TO_TOP ANIMATION_CONFIG");
        String ghost = taskId("generate ghost 20 63 20 BOTTOM_TO_TOP ANIMATION_CONFIG");
        // The box task is stopped after 5 stones, and ghost's .lsdata is deleted before the
        // reboot.
        tickUntil(server, 200, () -> stones(10, 64, 10, 3) == 5);
        Main.stop(server);
        Files.delete(dir("large_structures").resolve("ghost.lsdata"));

        boot();
        output();
        run("list");
        // After the reboot only the box task is active again, running; ghost's task is not
        // restored, but its progress file remains.
        assertTrue(output().matches("(?s)活跃的生成任务:\\n- " + id.substring(0, 8) + ": box \\(.*%\\) \\[RUNNING\\]\\n\\n"));
        tickUntil(server, 200, () -> !Files.exists(gameDir.resolve("world/data/large_structures/progress/" + id + ".dat")));
        // 18 - 5 = 13 stones are found once the restored task finishes.
        assertEquals(13, stones(10, 64, 10, 3));
        // The first five went with the old level; the rest of the box's stone is back.
        for (int[] p : new int[][] {{10, 64, 10}, {11, 64, 10}, {12, 64, 10}, {10, 65, 10}, {11, 65, 10}}) {
            assertFalse(stone(p[0], p[1], p[2]));
        }
        assertTrue(stone(12, 65, 10) && stone(12, 65, 12));
        run("list");
        assertTrue(output().contains("没有活跃的生成任务"));
        assertTrue(Files.exists(dir("large_structures/progress").resolve(ghost + ".dat")));
    }

    @Test
    void importStructureCapturesTheStargateOnceAndFailsWhileItIsOff() throws Exception {
        assertEquals(1, run("import structure torchesbecomesunlight:stargate gate"));
        // Importing by structure id yields a 4x3x3 template that fits in one chunk.
        assertTrue(output().contains("导入成功! 结构: gate, 尺寸: 4x3x3, 区块数: 1"));
        LargeStructureData gate = LargeStructureData.loadFromFile(dir("large_structures").resolve("gate.lsdata").toFile());
        // The 3x3 stone pad and the ring's glass pillar, each block written once.
        assertEquals(List.of(12, 12), List.of(gate.getTotalBlocks(), gate.getNonAirBlocks()));
        // Relative to the pad corner, the pillar sits at x 3, z 1, y 0 to 2, matching the world
        // positions (11, 64 to 66, 9) that the worldgen test checks.
        assertTrue(gate.getBlock(0, 0, 0).m_60713_(Blocks.f_50069_) && gate.getBlock(3, 0, 1).m_60713_(Blocks.f_50058_));
        assertTrue(gate.getBlock(3, 2, 1).m_60713_(Blocks.f_50058_) && gate.getBlock(3, 0, 0).m_60795_());

        // With the stargate switched off the same import fails; the setting is restored in finally
        // because other tests read it.
        ConfigHandler.COMMON.GLOBALSETTING.stargate.set(false);
        try {
            assertEquals(0, run("import structure torchesbecomesunlight:stargate gate2"));
        } finally {
            ConfigHandler.COMMON.GLOBALSETTING.stargate.set(true);
        }
        assertEquals(0, run("import structure torchesbecomesunlight:nothing gate3"));
        // Each failure prints its own line: first one naming gate2, then one for the unknown
        // structure id.
        assertTrue(output().contains("导入失败: 结构生成失败: gate2\nThere is no structure with type \"torchesbecomesunlight:nothing\""));
        assertFalse(Files.exists(dir("large_structures").resolve("gate2.lsdata")));
    }

    @Test
    void theInstrumentGetsItsForgeDataOnBothPaths() throws Exception {
        // The block entity data nests a ForgeData tag holding mark = 7, attached to the template's
        // only block.
        CompoundTag nbt = new CompoundTag();
        CompoundTag forgeData = new CompoundTag();
        forgeData.m_128405_("mark", 7);
        nbt.m_128365_("ForgeData", forgeData);
        template(dir("structures").resolve("inst.nbt"), new int[] {1, 1, 1}, List.of("torchesbecomesunlight:specification_instrument"),
                List.<int[]>of(new int[] {0, 0, 0, 0}), nbt);
        run("import nbt inst.nbt inst");
        // The short generate form and the form with mode and config are each checked for carrying
        // the NBT onto the placed block entity.
        run("generate inst 5 64 5");
        run("generate inst 7 64 5 BOTTOM_TO_TOP DEFAULT_CONFIG");
        // Polls for up to 200 ticks until both positions hold an instrument block entity whose
        // ForgeData mark is 7.
        tickUntil(server, 200, () -> level.m_7702_(new BlockPos(5, 64, 5)) instanceof SpecificationInstrumentBlockEntity first
                && first.m_187480_().m_128469_("ForgeData").m_128451_("mark") == 7
                && level.m_7702_(new BlockPos(7, 64, 5)) instanceof SpecificationInstrumentBlockEntity second
                && second.m_187480_().m_128469_("ForgeData").m_128451_("mark") == 7);
    }

    /**
     * Walks the command tree from the root by node name, then asks the last node's suggestion
     * provider for completions of typed, using an empty argument map in the context.
     */
    private List<String> suggest(String typed, String... path) throws Exception {
        CommandNode<CommandSourceStack> node = server.m_129892_().m_82094_().getRoot();
        for (String name : path) {
            node = node.getChild(name);
        }
        return node.getCustomSuggestions().getSuggestions(new CommandContext<>(server.m_129893_(), Map.of()), new SuggestionsBuilder(typed, 0))
                .join().getList().stream().map(Suggestion::getText).toList();
    }

    @Test
    void suggestionsOfferStructuresPatternsConfigsAndTasks() throws Exception {
        box(dir("large_structures"));
        run("import nbt box.nbt box");
        String id = taskId("generate box 10 63 10 BOTTOM_TO_TOP ANIMATION_CONFIG");
        // Prefix "b" matches only the imported box, and "ce" matches just CENTER_OUTWARD.
        assertEquals(List.of("box"), suggest("b", "largestructure", "generate", "structureId"));
        assertEquals(List.of("CENTER_OUTWARD"), suggest("ce", "largestructure", "generate", "structureId", "position", "pattern"));
        assertEquals(List.of("DEFAULT_CONFIG", "SAFE_CONFIG", "ANIMATION_CONFIG"),
                suggest("", "largestructure", "generate", "structureId", "position", "pattern", "generate_config"));
        // A task id is completed from its first three characters; "x" matches nothing, since UUID
        // text holds only hex digits and hyphens.
        assertEquals(List.of(id), suggest(id.substring(0, 3), "largestructure", "cancel", "taskId"));
        assertEquals(List.of(), suggest("x", "largestructure", "pause", "taskId"));
    }
}
