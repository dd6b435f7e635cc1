/*
 * Adds a recyclecore list tags command that pages through item tag ids in the recyclecore
 * namespace, sorted as strings with a leading #, nineteen per page.
 */
package it.mcmod.distribu7ed.recyclecore.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "recyclecore", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ModCommands {
	private static final int ROWS = 19;

	@SubscribeEvent
	public static void register(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("recyclecore")
				.then(Commands.m_82127_("list").then(listTagsCommand())));
	}

	private static LiteralArgumentBuilder<CommandSourceStack> listTagsCommand() {
		// Without an argument page 1 is shown, and the page argument rejects values below 1 when
		// parsed.
		return Commands.m_82127_("tags")
				.executes(ctx -> listTags(ctx.getSource(), 1))
				.then(Commands.m_82129_("page", IntegerArgumentType.integer(1))
						.executes(ctx -> listTags(ctx.getSource(),
								IntegerArgumentType.getInteger(ctx, "page"))));
	}

	private static int listTags(CommandSourceStack source, int page) {
		List<String> tags = ForgeRegistries.ITEMS.tags()
				.getTagNames()
				.map(tagKey -> tagKey.f_203868_())
				.filter(id -> id.m_135827_().equals("recyclecore"))
				.map(id -> "#" + id)
				.sorted()
				.toList();

		if (tags.isEmpty()) {
			source.m_288197_(() -> Component.m_237113_("No recyclecore item tags found."), false);

			return 0;
		}

		// Pages past the end are clamped to the last one: 40 tags give 3 pages, so asking for page
		// 5 shows page 3, which holds entries 38 and 39.
		int maxPage = (int) Math.ceil((double) tags.size() / ROWS);
		page = Math.max(1, Math.min(page, maxPage));

		int start = (page - 1) * ROWS;
		int end = Math.min(start + ROWS, tags.size());

		// A copy is needed because page is reassigned, and the lambda below can capture only
		// effectively final locals.
		final int finalPage = page;

		source.m_288197_(
				() -> Component.m_237113_(
						"§aRecycleCore item tags (" + finalPage + "/" + maxPage + ")§r"),
				false);

		for (int i = start; i < end; i++) {
			final String tag = tags.get(i);

			source.m_288197_(() -> Component.m_237113_(tag), false);
		}

		// Returns the number of tags shown, or 0 when none exist.
		return end - start;
	}
}
