/*
 * Registers the operator command crazelyseon_fight, whose subcommands init, remove and
 * init_structure each look up the fight instance for the source's level through
 * CrazelyseonFightUtil.getInstance. Each one then forwards to that instance: init passes the
 * parsed position to initCrazelyseonEntity, remove calls removeCrazelyseonEntity, and
 * init_structure calls initSpecificationInstrument. The lookup is repeated on every run and is not
 * cached.
 */
package com.quadelia.torchesbecomesunlight.server.command;

import com.quadelia.torchesbecomesunlight.server.world.levelEntity.crazelyseonfight.CrazelyseonFightLevelEntity;
import com.quadelia.torchesbecomesunlight.server.world.levelEntity.crazelyseonfight.CrazelyseonFightUtil;
import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class CrazelyseonFightCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("crazelyseon_fight")
                .requires(require -> require.m_6761_(2))

                .then(Commands.m_82127_("init").then(Commands.m_82129_("pos", Vec3Argument.m_120841_()).executes(context -> {
                    // The name "pos" must match the argument declared on the line above, or
                    // reading it fails.
                    Vec3 position = Vec3Argument.m_120844_(context, "pos");
                    ServerLevel serverLevel = context.getSource().m_81372_();
                    CrazelyseonFightLevelEntity crazelyseonFightLevelEntity = CrazelyseonFightUtil.getInstance(serverLevel);
                    // When the level has no fight instance, the command does nothing and reports
                    // no error.
                    if(crazelyseonFightLevelEntity != null){
                        crazelyseonFightLevelEntity.initCrazelyseonEntity(position);
                    }
                    // The command returns 0 whether or not the call was made, so the result cannot
                    // tell success apart from a missing instance.
                    return 0;
                })))
                .then(Commands.m_82127_("remove").executes(context -> {
                            ServerLevel serverLevel = context.getSource().m_81372_();
                            CrazelyseonFightLevelEntity crazelyseonFightLevelEntity = CrazelyseonFightUtil.getInstance(serverLevel);
                            if(crazelyseonFightLevelEntity != null){
                                crazelyseonFightLevelEntity.removeCrazelyseonEntity();
                            }
                            return 0;
                        }))
                .then(Commands.m_82127_("init_structure").executes(context -> {
                    ServerLevel serverLevel = context.getSource().m_81372_();
                    CrazelyseonFightLevelEntity crazelyseonFightLevelEntity = CrazelyseonFightUtil.getInstance(serverLevel);
                    if(crazelyseonFightLevelEntity != null){
                        crazelyseonFightLevelEntity.initSpecificationInstrument();
                    }
                    return 0;
                }))
        );
    }
}
