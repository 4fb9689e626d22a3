/*
 * Registers a permission-gated "largestructure" command tree. Its subcommands import structure
 * data, start block-by-block generation tasks, pause, resume, cancel and list them, and list the
 * known structures. All of the work is delegated to the StructureGenerationManager singleton.
 * Suggestion providers query the manager or the server's structure registry each time completions
 * are requested, so they reflect current state. Each executor reads its arguments, calls the
 * manager, sends feedback through the command source and returns 1 on success or 0 on failure.
 * Generation also attaches completion and progress callbacks, which report to the same source
 * after the command itself has returned.
 */
package com.quadelia.torchesbecomesunlight.server.world.structure.large;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.ResourceKeyArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 大型结构生成命令
 * <p>
 * 命令格式：
 * /largestructure import nbt <文件名> <结构ID>           - 从NBT文件导入结构
 * /largestructure import structure <结构> <结构ID>       - 从Minecraft内置结构导入
 * /largestructure generate <结构ID> <x> <y> <z> [模式] [生成配置] - 开始生成任务
 * /largestructure pause <任务ID>                        - 暂停任务
 * /largestructure resume <任务ID>                       - 恢复任务
 * /largestructure cancel <任务ID>                       - 取消任务
 * /largestructure list                                  - 列出所有任务
 * /largestructure structures                            - 列出所有已注册的结构
 * /largestructure speed <blocksPerTick>                 - 设置生成速度（仅提示）
 */
@Mod.EventBusSubscriber
public class LargeStructureCommand {

    /**
     * Asks the manager for its available structure IDs on every suggestion request, so structures
     * imported after registration appear without any further setup.
     */
    private static final SuggestionProvider<CommandSourceStack> STRUCTURE_SUGGESTIONS =
            (context, builder) -> {
                List<String> structures = StructureGenerationManager.getInstance().getAvailableStructures();
                return SharedSuggestionProvider.m_82970_(structures, builder);
            };

    /**
     * Suggests each GenerationPattern constant by its exact Enum name, which is the only spelling
     * enumArgument accepts for the pattern argument.
     */
    private static final SuggestionProvider<CommandSourceStack> PATTERN_SUGGESTIONS =
            (context, builder) -> {
                List<String> patterns = Arrays.stream(GenerationPattern.values())
                        .map(Enum::name)
                        .collect(Collectors.toList());
                return SharedSuggestionProvider.m_82970_(patterns, builder);
            };

    /**
     * Suggests each GenerationConfigEnum constant by its exact name, matching what enumArgument
     * accepts for generate_config.
     */
    private static final SuggestionProvider<CommandSourceStack> GENERATION_CONFIG_SUGGESTIONS =
            (context, builder) -> {
                List<String> configs = Arrays.stream(GenerationConfig.GenerationConfigEnum.values())
                        .map(Enum::name)
                        .collect(Collectors.toList());
                return SharedSuggestionProvider.m_82970_(configs, builder);
            };

    /**
     * Suggests full task UUID strings, the only form pause, resume and cancel can parse; the
     * 8-character IDs printed by list are not valid UUIDs and would be rejected as invalid.
     */
    private static final SuggestionProvider<CommandSourceStack> TASK_SUGGESTIONS =
            (context, builder) -> {
                List<String> taskIds = StructureGenerationManager.getInstance().getAllTasks().stream()
                        .map(t -> t.getTaskId().toString())
                        .collect(Collectors.toList());
                return SharedSuggestionProvider.m_82970_(taskIds, builder);
            };

    private static final SuggestionProvider<CommandSourceStack> WORLD_STRUCTURE_SUGGESTIONS =
            (context, builder) -> {
                // Reads the structure registry from the server's registries at suggestion time and
                // suggests the string form of each entry's key, the form the structure import
                // argument is typed in.
                Registry<Structure> registry = context.getSource().m_81377_().m_206579_().m_175515_(Registries.f_256944_);
                return SharedSuggestionProvider.m_82970_(registry.m_123024_().map(t -> registry.m_7981_(t).toString()).toList(), builder);
            };

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Brigadier's dispatcher from the event; everything below is added to it as one literal
        // tree.
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        
        // The requires check sits on the root literal, so every subcommand is gated by it.
        // Optional generate arguments are modelled by putting executes at three depths. Position
        // alone uses BOTTOM_TO_TOP with SAFE_CONFIG, adding a pattern keeps SAFE_CONFIG, and
        // adding a config uses both given values. Pattern and config are plain word strings
        // checked only when executed. The speed argument is limited to 100..10000 by its integer
        // argument type, so out-of-range numbers fail at parse time.
        dispatcher.register(
                net.minecraft.commands.Commands.m_82127_("largestructure")
                        .requires(source -> source.m_6761_(2)) // 需要OP权限
                        
                        // /largestructure import nbt <文件名> <结构ID>
                        .then(net.minecraft.commands.Commands.m_82127_("import")
                                .then(net.minecraft.commands.Commands.m_82127_("nbt")
                                        .then(net.minecraft.commands.Commands.m_82129_("filename", StringArgumentType.string())
                                                .then(net.minecraft.commands.Commands.m_82129_("structureId", StringArgumentType.string())
                                                        .executes(LargeStructureCommand::importStructure))))
                        // /largestructure import structure <结构> <结构ID>
                        .then(net.minecraft.commands.Commands.m_82127_("structure")
                                .then(net.minecraft.commands.Commands.m_82129_("structure", ResourceKeyArgument.m_212386_(Registries.f_256944_))
                                        .then(net.minecraft.commands.Commands.m_82129_("structureId", StringArgumentType.string())
                                                .executes(LargeStructureCommand::importDataStructure)))))
                        
                        // /largestructure generate <结构ID> <x> <y> <z> [模式] [生成配置]
                        .then(net.minecraft.commands.Commands.m_82127_("generate")
                                .then(net.minecraft.commands.Commands.m_82129_("structureId", StringArgumentType.string())
                                        .suggests(STRUCTURE_SUGGESTIONS)
                                        .then(net.minecraft.commands.Commands.m_82129_("position", net.minecraft.commands.arguments.coordinates.BlockPosArgument.m_118239_())
                                                .executes(context -> generateStructure(context, GenerationPattern.BOTTOM_TO_TOP, GenerationConfig.GenerationConfigEnum.SAFE_CONFIG))
                                                .then(net.minecraft.commands.Commands.m_82129_("pattern", StringArgumentType.word())
                                                        .suggests(PATTERN_SUGGESTIONS)
                                                        .executes(context -> generateStructure(context, enumArgument(context, "pattern", GenerationPattern.class), GenerationConfig.GenerationConfigEnum.SAFE_CONFIG))
                                                        .then(net.minecraft.commands.Commands.m_82129_("generate_config", StringArgumentType.word())
                                                                .suggests(GENERATION_CONFIG_SUGGESTIONS)
                                                                .executes(context -> generateStructure(context, enumArgument(context, "pattern", GenerationPattern.class), enumArgument(context, "generate_config", GenerationConfig.GenerationConfigEnum.class))))))))
                        
                        // /largestructure pause <任务ID>
                        .then(net.minecraft.commands.Commands.m_82127_("pause")
                                .then(net.minecraft.commands.Commands.m_82129_("taskId", StringArgumentType.string())
                                        .suggests(TASK_SUGGESTIONS)
                                        .executes(LargeStructureCommand::pauseTask)))
                        
                        // /largestructure resume <任务ID>
                        .then(net.minecraft.commands.Commands.m_82127_("resume")
                                .then(net.minecraft.commands.Commands.m_82129_("taskId", StringArgumentType.string())
                                        .suggests(TASK_SUGGESTIONS)
                                        .executes(LargeStructureCommand::resumeTask)))
                        
                        // /largestructure cancel <任务ID>
                        .then(net.minecraft.commands.Commands.m_82127_("cancel")
                                .then(net.minecraft.commands.Commands.m_82129_("taskId", StringArgumentType.string())
                                        .suggests(TASK_SUGGESTIONS)
                                        .executes(LargeStructureCommand::cancelTask)))
                        
                        // /largestructure list
                        .then(net.minecraft.commands.Commands.m_82127_("list")
                                .executes(LargeStructureCommand::listTasks))
                        
                        // /largestructure structures
                        .then(net.minecraft.commands.Commands.m_82127_("structures")
                                .executes(LargeStructureCommand::listStructures))
                        
                        // /largestructure speed <blocksPerTick>
                        .then(net.minecraft.commands.Commands.m_82127_("speed")
                                .then(net.minecraft.commands.Commands.m_82129_("blocksPerTick", IntegerArgumentType.integer(100, 10000))
                                        .executes(LargeStructureCommand::setSpeed)))
        );
    }

    /**
     * 从NBT文件导入结构
     */
    private static int importStructure(CommandContext<CommandSourceStack> context) {
        // filename is a quotable string argument, so a name containing characters such as slashes,
        // spaces or colons must be written in quotes.
        String filename = StringArgumentType.getString(context, "filename");
        String structureId = StringArgumentType.getString(context, "structureId");
        CommandSourceStack source = context.getSource();
        
        try {
            // 尝试在多个位置查找文件
            File nbtFile = new File(StructureGenerationManager.getInstance().getStructuresDir(), filename);
            // Lookup order: the manager's structures directory first, then a "structures" folder
            // inside that directory's parent. For example, with directory D, "castle.nbt" tries
            // D/castle.nbt and then parent(D)/structures/castle.nbt. The second path is tried only
            // when the first does not exist.
            if (!nbtFile.exists()) {
                // 尝试在上级目录的structures目录查找
                nbtFile = new File(StructureGenerationManager.getInstance().getStructuresDir().getParentFile(), 
                        "structures/" + filename);
            }
            
            // Checked again because the fallback path may be missing too; neither existing gives a
            // not-found error and 0.
            if (!nbtFile.exists()) {
                source.m_81352_(Component.m_237113_("找不到文件: " + filename));
                return 0;
            }
            
            // The start message goes out before importFromNBT runs; the command does not return
            // until that call has finished, so this is the only feedback during the import.
            source.m_288197_(() -> Component.m_237113_("开始导入结构，这可能需要一些时间..."), true);
            
            // Any exception thrown while importing is caught below and reported with its message,
            // and the command then returns 0.
            LargeStructureData data = StructureGenerationManager.getInstance().importFromNBT(nbtFile, structureId);
            
            // Reports the data's size as X x Y x Z and the number of stored 16-cubed sections from
            // getChunkCount.
            source.m_288197_(() -> Component.m_237113_(String.format(
                    "导入成功! 结构: %s, 尺寸: %dx%dx%d, 区块数: %d",
                    structureId,
                    data.getSize().m_123341_(),
                    data.getSize().m_123342_(),
                    data.getSize().m_123343_(),
                    data.getChunkCount()
            )), true);
            
            return 1;
        } catch (Exception e) {
            source.m_81352_(Component.m_237113_("导入失败: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * 从世界生成结构导入结构
     */
    private static int importDataStructure(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        // Resolved before the try block, so a CommandSyntaxException from this call reaches the
        // dispatcher directly instead of becoming an import-failure message.
        Holder.Reference<Structure> structure = ResourceKeyArgument.m_247318_(context, "structure");
        String structureId = StringArgumentType.getString(context, "structureId");
        CommandSourceStack source = context.getSource();
        
        try {
            source.m_288197_(() -> Component.m_237113_("开始导入结构，这可能需要一些时间..."), true);
            
            // Unlike the NBT import, no file lookup happens here; the manager builds the data from
            // the registry entry and the given ID.
            LargeStructureData data = StructureGenerationManager.getInstance().importFromWorldGenStructure(structure, structureId);
            
            source.m_288197_(() -> Component.m_237113_(String.format(
                    "导入成功! 结构: %s, 尺寸: %dx%dx%d, 区块数: %d",
                    structureId,
                    data.getSize().m_123341_(),
                    data.getSize().m_123342_(),
                    data.getSize().m_123343_(),
                    data.getChunkCount()
            )), true);
            
            return 1;
        } catch (Exception e) {
            source.m_81352_(Component.m_237113_("导入失败: " + e.getMessage()));
            return 0;
        }
    }

    /**
     * The constant the argument names, exactly as written; any other text is a usage error.
     */
    private static <E extends Enum<E>> E enumArgument(CommandContext<CommandSourceStack> context, String name, Class<E> type) throws CommandSyntaxException {
        // Matching is case-sensitive and exact, so "bottom_to_top" fails. The generic bound lets
        // one helper serve both GenerationPattern and GenerationConfigEnum.
        String value = StringArgumentType.getString(context, name);
        try {
            return Enum.valueOf(type, value);
        } catch (IllegalArgumentException e) {
            // Turning the bad value into a CommandSyntaxException makes the dispatcher report it,
            // for example "未知的pattern: foo", and generateStructure is never called.
            throw new SimpleCommandExceptionType(Component.m_237113_("未知的" + name + ": " + value)).create();
        }
    }

    /**
     * 开始生成结构任务
     */
    private static int generateStructure(CommandContext<CommandSourceStack> context, GenerationPattern pattern, GenerationConfig.GenerationConfigEnum generationConfigEnum) throws CommandSyntaxException {
        // Called by all three generate executors with pattern and config already resolved; only
        // structureId and position come from the context here.
        String structureId = StringArgumentType.getString(context, "structureId");
        BlockPos position = net.minecraft.commands.arguments.coordinates.BlockPosArgument.m_118242_(context, "position");
        ServerLevel level = context.getSource().m_81372_();
        CommandSourceStack source = context.getSource();
        
        // The highest ten-point band reported so far; -1 until the first report.
        int[] reportedBand = {-1};
        // 启动生成任务，带进度回调
        StructureGenerationTask task = StructureGenerationManager.getInstance().startGeneration(
            level, structureId, position, pattern, generationConfigEnum.generationConfig,
            // 完成回调
            completedTask -> {
                // Runs whenever the manager signals completion, possibly long after this method
                // has returned; it still uses the source captured here to send the message.
                source.m_288197_(() -> Component.m_237113_(String.format(
                    "结构生成完成! 共放置 %d 个方块",
                    completedTask.getProgress().getBlocksPlaced()
                )), true);
            },
            // 进度回调（每10%报告一次）
            progress -> {
                // Reports once each time progress enters a higher ten-point band, for example at
                // 20.7 but not again at 25; a jump from 19 to 32 reports 32 once. The %.1f format
                // requires progress to be a floating-point value.
                if ((int) (progress / 10) > reportedBand[0]) {
                    // The band is stored before sending, so later values in the same band fail the
                    // test above. A one-element array is used because a lambda can only capture
                    // effectively final locals, yet this value must change across calls.
                    reportedBand[0] = (int) (progress / 10);
                    source.m_288197_(() -> Component.m_237113_(String.format(
                        "生成进度: %.1f%%",
                        progress
                    )), false);
                }
            }
        );
        
        // A null task is the only failure signal from startGeneration. The command reports it as a
        // likely bad structure ID and returns 0.
        if (task != null) {
            // The start message shows the full task UUID, which is the form pause, resume and
            // cancel require.
            source.m_288197_(() -> Component.m_237113_(String.format(
                    "开始生成结构: %s at %s (模式: %s)\n任务ID: %s",
                    structureId,
                    position.m_123344_(),
                    pattern.name(),
                    task.getTaskId()
            )), true);
            return 1;
        } else {
            source.m_81352_(Component.m_237113_("无法开始生成，请检查结构ID是否正确"));
            return 0;
        }
    }

    /**
     * 暂停任务
     */
    private static int pauseTask(CommandContext<CommandSourceStack> context) {
        // A malformed ID makes UUID.fromString throw IllegalArgumentException, reported as
        // "无效的任务ID". A well-formed ID for which the manager returns false is reported as not
        // found.
        String taskIdStr = StringArgumentType.getString(context, "taskId");
        
        try {
            UUID taskId = UUID.fromString(taskIdStr);
            if (StructureGenerationManager.getInstance().pauseTask(taskId)) {
                context.getSource().m_288197_(() -> Component.m_237113_("任务已暂停: " + taskIdStr), true);
                return 1;
            } else {
                context.getSource().m_81352_(Component.m_237113_("找不到任务: " + taskIdStr));
                return 0;
            }
        } catch (IllegalArgumentException e) {
            context.getSource().m_81352_(Component.m_237113_("无效的任务ID"));
            return 0;
        }
    }

    /**
     * 恢复任务
     */
    private static int resumeTask(CommandContext<CommandSourceStack> context) {
        // Same parse-then-delegate flow as pauseTask; the boolean from resumeTask chooses between
        // the success message and the not-found error.
        String taskIdStr = StringArgumentType.getString(context, "taskId");
        
        try {
            UUID taskId = UUID.fromString(taskIdStr);
            if (StructureGenerationManager.getInstance().resumeTask(taskId)) {
                context.getSource().m_288197_(() -> Component.m_237113_("任务已恢复: " + taskIdStr), true);
                return 1;
            } else {
                context.getSource().m_81352_(Component.m_237113_("找不到任务: " + taskIdStr));
                return 0;
            }
        } catch (IllegalArgumentException e) {
            context.getSource().m_81352_(Component.m_237113_("无效的任务ID"));
            return 0;
        }
    }

    /**
     * 取消任务
     */
    private static int cancelTask(CommandContext<CommandSourceStack> context) {
        // Same flow as pauseTask; a false result from cancelTask is reported as the task not being
        // found.
        String taskIdStr = StringArgumentType.getString(context, "taskId");
        
        try {
            UUID taskId = UUID.fromString(taskIdStr);
            if (StructureGenerationManager.getInstance().cancelTask(taskId)) {
                context.getSource().m_288197_(() -> Component.m_237113_("任务已取消: " + taskIdStr), true);
                return 1;
            } else {
                context.getSource().m_81352_(Component.m_237113_("找不到任务: " + taskIdStr));
                return 0;
            }
        } catch (IllegalArgumentException e) {
            context.getSource().m_81352_(Component.m_237113_("无效的任务ID"));
            return 0;
        }
    }

    /**
     * 列出所有任务
     */
    private static int listTasks(CommandContext<CommandSourceStack> context) {
        // Lists whatever the manager's collection holds at this moment, in its iteration order.
        Collection<StructureGenerationTask> tasks = StructureGenerationManager.getInstance().getAllTasks();
        
        // An empty list is still a success, so the command returns 1 with an informational
        // message.
        if (tasks.isEmpty()) {
            context.getSource().m_288197_(() -> Component.m_237113_("没有活跃的生成任务"), false);
            return 1;
        }
        
        StringBuilder sb = new StringBuilder("活跃的生成任务:\n");
        for (StructureGenerationTask task : tasks) {
            // Each entry shows only the first 8 characters of the task UUID, the group before the
            // first hyphen, followed by the structure ID, percentage and state name. The %.1f
            // format needs getProgressPercentage to be a floating-point value.
            sb.append(String.format(
                    "- %s: %s (%.1f%%) [%s]\n",
                    task.getTaskId().toString().substring(0, 8),
                    task.getStructureData().getStructureId(),
                    task.getProgressPercentage(),
                    task.getState().name()
            ));
        }
        
        // Built into a single string with newline-separated entries so the whole list goes out as
        // one message.
        String result = sb.toString();
        context.getSource().m_288197_(() -> Component.m_237113_(result), false);
        return 1;
    }

    /**
     * 列出所有已注册的结构
     */
    private static int listStructures(CommandContext<CommandSourceStack> context) {
        // Uses the same manager list that feeds STRUCTURE_SUGGESTIONS, so this output matches the
        // IDs offered for generate.
        List<String> structures = StructureGenerationManager.getInstance().getAvailableStructures();
        
        // No structures is still a success and returns 1.
        if (structures.isEmpty()) {
            context.getSource().m_288197_(() -> Component.m_237113_("没有可用的结构"), false);
            return 1;
        }
        
        StringBuilder sb = new StringBuilder("可用的结构:\n");
        for (String structureId : structures) {
            sb.append("- ").append(structureId).append("\n");
        }
        
        String result = sb.toString();
        context.getSource().m_288197_(() -> Component.m_237113_(result), false);
        return 1;
    }

    /**
     * 设置生成速度
     */
    private static int setSpeed(CommandContext<CommandSourceStack> context) {
        // The value is always between 100 and 10000 here because the argument type rejects
        // anything else before this runs.
        int blocksPerTick = IntegerArgumentType.getInteger(context, "blocksPerTick");
        
        // 目前仅回显设置值，并未实际修改生成速度
        context.getSource().m_288197_(() -> Component.m_237113_(
                "生成速度已设置为: " + blocksPerTick + " 方块/tick"
        ), true);
        
        return 1;
    }
}
