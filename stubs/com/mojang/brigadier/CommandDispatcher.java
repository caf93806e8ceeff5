// Stand-in for Brigadier (com.mojang.brigadier), which no registry here serves: a small working replacement.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

/** Holds the registered command tree and runs typed commands through it. */
public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, null, source -> true);

    /** A literal that is already registered is merged with the new one. */
    public void register(LiteralArgumentBuilder<S> command) {
        root.addChild(command.build());
    }

    /** Parses the input word by word from the root and runs the command of the node it ends on. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = root;
        while (reader.canRead()) {
            if (node != root) {
                reader.skip();
            }
            node = node.parseChild(reader, context);
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Incomplete command: '" + input + "'");
        }
        return node.getCommand().run(context);
    }
}
