// Stand-in for Brigadier's CommandDispatcher (not the real class): a command tree that parses and runs lines.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        // Returns the node in the tree, which after a merge is the earlier one; Brigadier returns
        // the newly built node even when it was merged away.
        return root.getChild(node.getName());
    }

    public CommandNode<S> getRoot() { return root; }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        return execute(root, reader, source, new HashMap<>());
    }

    /** Follows the first child that reads cleanly up to the next space or the end of the line; a redirect goes on from its target. */
    private int execute(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        if (node.getRedirect() != null) {
            S redirected = node.getRedirectModifier() == null ? source : node.getRedirectModifier().apply(new CommandContext<>(source, arguments));
            return execute(node.getRedirect(), reader, redirected, new HashMap<>());
        }
        // Skips any run of whitespace, even at the start; Brigadier steps over exactly one space
        // between nodes.
        reader.skipWhitespace();
        if (!reader.canRead()) {
            if (node.getCommand() == null) {
                throw new CommandSyntaxException("Unknown or incomplete command: " + reader.getString());
            }
            return node.getCommand().run(new CommandContext<>(source, arguments));
        }
        int start = reader.getCursor();
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) {
                continue;
            }
            reader.setCursor(start);
            Object value;
            try {
                value = child.getType() == null ? reader.readUnquotedString() : child.getType().parse(reader);
            } catch (CommandSyntaxException e) {
                continue;
            }
            boolean atBoundary = !reader.canRead() || reader.peek() == ' ';
            if (!atBoundary || (child.getType() == null && !child.getName().equals(value))) {
                continue;
            }
            Map<String, Object> next = new HashMap<>(arguments);
            if (child.getType() != null) {
                next.put(child.getName(), value);
            }
            return execute(child, reader, source, next);
        }
        throw new CommandSyntaxException("Unknown or incomplete command: " + reader.getString());
    }
}
