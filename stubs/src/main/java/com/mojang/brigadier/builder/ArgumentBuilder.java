// Stand-in for Brigadier's ArgumentBuilder (not the real class).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.SingleRedirectModifier;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    protected Command<S> command;
    protected Predicate<S> requirement = s -> true;
    protected CommandNode<S> target;
    protected SingleRedirectModifier<S> modifier;

    protected abstract T getThis();

    /**
     * Brigadier throws when children are added to a redirected node; this stub keeps them, though
     * execution never reaches them.
     */
    public T then(ArgumentBuilder<S, ?> argument) {
        arguments.add(argument);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    /** After this node, parsing goes on from the target node, with the source the modifier gives. */
    public T redirect(CommandNode<S> target, SingleRedirectModifier<S> modifier) {
        // Nothing checks for existing children here, unlike Brigadier, which throws.
        this.target = target;
        this.modifier = modifier;
        return getThis();
    }

    public T redirect(CommandNode<S> target) { return redirect(target, null); }

    protected abstract CommandNode<S> createNode();

    public CommandNode<S> build() {
        CommandNode<S> node = createNode();
        node.setRedirect(target, modifier);
        for (ArgumentBuilder<S, ?> argument : arguments) {
            node.addChild(argument.build());
        }
        return node;
    }
}
