// Stand-in for Brigadier's command nodes: a literal word, or an integer argument when a type is given.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.CommandDispatcher.Command;
import com.mojang.brigadier.CommandDispatcher.CommandContext;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.ArrayList;
import java.util.List;

/**
 * In Brigadier, arguments are built with RequiredArgumentBuilder; this stub instead makes a
 * LiteralArgumentBuilder with a type act as an integer argument.
 */
public class LiteralArgumentBuilder<S> {
	private final String name;
	private final IntegerArgumentType type;
	private final List<LiteralArgumentBuilder<S>> children = new ArrayList<>();
	private Command<S> command;

	public LiteralArgumentBuilder(String name, IntegerArgumentType type) {
		this.name = name;
		this.type = type;
	}

	public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
		children.add(child);
		return this;
	}

	public LiteralArgumentBuilder<S> executes(Command<S> command) {
		this.command = command;
		return this;
	}

	public int execute(String[] words, int next, CommandContext<S> context) {
		if (next == words.length && command != null) {
			return command.run(context);
		}
		for (LiteralArgumentBuilder<S> child : children) {
			if (next < words.length && (child.type != null || child.name.equals(words[next]))) {
				if (child.type != null) {
					context.arguments().put(child.name, child.type.parse(words[next]));
				}
				return child.execute(words, next + 1, context);
			}
		}
		throw new IllegalArgumentException("Unknown or incomplete command");
	}
}
