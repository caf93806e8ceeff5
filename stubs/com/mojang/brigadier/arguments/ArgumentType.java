// Stand-in for Brigadier (com.mojang.brigadier), which no registry here serves: a small working replacement.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Reads one argument's value from the reader; it may take several words. */
public interface ArgumentType<T> {
    T parse(StringReader reader) throws CommandSyntaxException;
}
