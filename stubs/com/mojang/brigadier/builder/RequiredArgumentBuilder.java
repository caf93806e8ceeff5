// Stand-in for Brigadier (com.mojang.brigadier), which no registry here serves: a small working replacement.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;

/** A node that parses a named argument of the given type. */
public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    public RequiredArgumentBuilder(String name, ArgumentType<T> type) {
        super(name, type);
    }
}
