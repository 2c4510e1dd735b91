// Stand-in for Brigadier's LiteralArgumentBuilder: a node matched by its exact word.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    public final String name;

    public LiteralArgumentBuilder(String name) {
        this.name = name;
    }

    @Override
    protected LiteralArgumentBuilder<S> self() {
        return this;
    }
}
