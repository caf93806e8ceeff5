// Stand-in for Brigadier (com.mojang.brigadier), which no registry here serves: a small working replacement.
package com.mojang.brigadier.tree;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A literal word (type null) or an argument, with its command, requirement and children by name. */
public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final Predicate<S> requirement;
    private Command<S> command;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    public CommandNode(String name, ArgumentType<?> type, Command<S> command, Predicate<S> requirement) {
        this.name = name;
        this.type = type;
        this.command = command;
        this.requirement = requirement;
    }

    public Command<S> getCommand() {
        return command;
    }

    /**
     * A child whose name already stands here is merged into the existing node: its children merge
     * by name, its command replaces the existing one only when it has one, and the existing
     * requirement stays.
     */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> existing = children.get(node.name);
        if (existing == null) {
            children.put(node.name, node);
            return;
        }
        if (node.command != null) {
            existing.command = node.command;
        }
        for (CommandNode<S> grandchild : node.children.values()) {
            existing.addChild(grandchild);
        }
    }

    /**
     * Reads the next word, or an argument's words, into a child that the source may use. A literal
     * that equals the next word is the only one considered; otherwise the arguments are tried.
     */
    public CommandNode<S> parseChild(StringReader reader, CommandContext<S> context) throws CommandSyntaxException {
        S source = context.getSource();
        int start = reader.getCursor();
        String word = reader.readWord();
        CommandNode<S> literal = children.get(word);
        if (literal != null && literal.type == null && literal.requirement.test(source)) {
            return literal;
        }
        CommandSyntaxException failure = null;
        for (CommandNode<S> child : children.values()) {
            if (child.type == null || !child.requirement.test(source)) {
                continue;
            }
            reader.setCursor(start);
            try {
                Object value = child.type.parse(reader);
                if (reader.canRead() && reader.peek() != ' ') {
                    throw new CommandSyntaxException("Expected a space after the " + child.name + " argument");
                }
                context.putArgument(child.name, value);
                return child;
            } catch (CommandSyntaxException e) {
                failure = e;
            }
        }
        if (failure != null) {
            throw failure;
        }
        throw new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
    }
}
