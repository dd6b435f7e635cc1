// Stand-in for Minecraft's command builders.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public final class Commands {
	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return new LiteralArgumentBuilder<>(name, null);
	}

	/**
	 * Unlike Minecraft's RequiredArgumentBuilder, returns a literal builder.
	 */
	public static LiteralArgumentBuilder<CommandSourceStack> m_82129_(String name, IntegerArgumentType type) {
		return new LiteralArgumentBuilder<>(name, type);
	}
}
