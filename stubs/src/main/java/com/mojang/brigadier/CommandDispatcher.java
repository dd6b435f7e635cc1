// Stand-in for Brigadier's dispatcher: registers command trees and runs a typed command line; a syntax error
// throws IllegalArgumentException.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("", null);

	public void register(LiteralArgumentBuilder<S> command) {
		root.then(command);
	}

	public int execute(String input, S source) {
		return root.execute(input.split(" "), 0, new CommandContext<>(source, new HashMap<>()));
	}

	public interface Command<S> {
		int run(CommandContext<S> context);
	}

	public record CommandContext<S>(S getSource, Map<String, Integer> arguments) {
	}
}
