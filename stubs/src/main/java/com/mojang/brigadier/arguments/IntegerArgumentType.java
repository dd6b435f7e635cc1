// Stand-in for Brigadier's integer argument with a lower bound.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher.CommandContext;

public record IntegerArgumentType(int minimum) {
	public static IntegerArgumentType integer(int minimum) {
		return new IntegerArgumentType(minimum);
	}

	public static int getInteger(CommandContext<?> context, String name) {
		return context.arguments().get(name);
	}

	public int parse(String word) {
		try {
			int value = Integer.parseInt(word);
			if (value >= minimum) {
				return value;
			}
			// Brigadier throws CommandSyntaxException here; this stub throws
			// IllegalArgumentException.
			throw new IllegalArgumentException("Integer must not be less than " + minimum + ", found " + value);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("Invalid integer '" + word + "'");
		}
	}
}
