// Stand-in for Minecraft's EntityArgument (not the real class): players chosen by a selector: @a every player, @p the nearest one.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91470_() { return new EntityArgument(); } // players

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException { // getPlayers
        CommandSourceStack source = context.getSource();
        List<ServerPlayer> players = source.m_81377_().m_6846_().m_11314_();
        List<ServerPlayer> chosen = context.getArgument(name, String.class).equals("@a") ? players
                : players.stream().min(Comparator.comparingDouble(p -> p.m_20182_().m_82557_(source.m_81371_()))).stream().toList();
        if (chosen.isEmpty()) {
            throw new CommandSyntaxException("No player was found");
        }
        return chosen;
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        String selector = reader.readUnquotedString();
        // Only @a and @p are taken here, with no selector arguments in brackets; the game's
        // argument also takes player names, UUIDs and other selectors.
        if (!List.of("@a", "@p").contains(selector)) {
            throw new CommandSyntaxException("Unknown selector " + selector);
        }
        return selector;
    }
}
