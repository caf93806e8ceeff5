// Stand-in for Brigadier (com.mojang.brigadier), which no registry here serves: a small working replacement.
package com.mojang.brigadier.builder;

/** A node that matches one fixed word. */
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    public LiteralArgumentBuilder(String literal) {
        super(literal, null);
    }
}
