// Stand-in for Brigadier's CommandDispatcher: splits a typed line at spaces and walks the registered nodes.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        List<ArgumentBuilder<S, ?>> nodes = roots;
        ArgumentBuilder<S, ?> node = null;
        for (String word : input.trim().split(" +")) {
            node = find(nodes, word, input, context);
            // as in Brigadier, a node the source may not use is not there for it
            if (!node.requirement.test(source)) throw unknown(input);
            nodes = node.children;
        }
        if (node.command == null) throw unknown(input);
        return node.command.run(context);
    }

    // Literals are matched before arguments; an argument that cannot parse the word reports why.
    private ArgumentBuilder<S, ?> find(List<ArgumentBuilder<S, ?>> nodes, String word, String input,
            CommandContext<S> context) throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> node : nodes) {
            if (node instanceof LiteralArgumentBuilder<?> literal && literal.name.equals(word)) return node;
        }
        CommandSyntaxException error = unknown(input);
        for (ArgumentBuilder<S, ?> node : nodes) {
            if (node instanceof RequiredArgumentBuilder<?, ?> argument) {
                try {
                    context.arguments.put(argument.name, argument.type.parse(word));
                    return node;
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
        }
        throw error;
    }

    private static CommandSyntaxException unknown(String input) {
        return new CommandSyntaxException("Unknown or incomplete command: " + input);
    }
}
