// Stand-in for Brigadier's CommandNode (not the real class): a literal or an argument, with its children.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.SingleRedirectModifier;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final Command<S> command;
    private final Predicate<S> requirement;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private CommandNode<S> redirect;
    private SingleRedirectModifier<S> redirectModifier;
    private SuggestionProvider<S> customSuggestions;

    public CommandNode(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement) {
        this.name = name;
        this.type = type;
        this.command = command;
        this.requirement = requirement;
    }

    public String getName() { return name; }

    /** Null for a literal node. */
    public ArgumentType<?> getType() { return type; }

    public Command<S> getCommand() { return command; }

    /** The node parsing goes on from after this one, or null. */
    public CommandNode<S> getRedirect() { return redirect; }

    public SingleRedirectModifier<S> getRedirectModifier() { return redirectModifier; }

    public void setRedirect(CommandNode<S> redirect, SingleRedirectModifier<S> modifier) {
        this.redirect = redirect;
        this.redirectModifier = modifier;
    }

    /** What completes this argument while it is typed, or null. */
    public SuggestionProvider<S> getCustomSuggestions() { return customSuggestions; }

    public void setCustomSuggestions(SuggestionProvider<S> provider) { this.customSuggestions = provider; }

    public boolean canUse(S source) { return requirement.test(source); }

    public Collection<CommandNode<S>> getChildren() { return children.values(); }

    public CommandNode<S> getChild(String name) { return children.get(name); }

    public void addChild(CommandNode<S> node) {
        CommandNode<S> existing = children.get(node.name);
        if (existing == null) {
            children.put(node.name, node);
        } else {
            // Only the new node's children are merged; Brigadier also replaces the existing node's
            // command when the new node has one, which this stub drops.
            node.getChildren().forEach(existing::addChild);
        }
    }
}
