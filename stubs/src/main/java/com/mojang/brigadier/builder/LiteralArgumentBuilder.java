// Stand-in for Brigadier's LiteralArgumentBuilder (not the real class).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.CommandNode;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    protected LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() { return this; }

    /**
     * Gives a plain untyped node; Brigadier builds a LiteralCommandNode.
     */
    @Override
    protected CommandNode<S> createNode() { return new CommandNode<>(literal, null, command, requirement); }
}
