/*
 * Adds recycling-code labels to item tooltips on the client. It finds the codes matching the
 * hovered stack and turns each into a coloured text entry styled by its logotype. It then appends
 * a separate line built from Component.m_237119_ and a RecyclingTooltipGrid, which the registered
 * factory draws three entries per row.
 */
package it.mcmod.distribu7ed.recyclecore.client;

import com.mojang.datafixers.util.Either;

import it.mcmod.distribu7ed.recyclecore.data.RecyclingCodeManager;
import it.mcmod.distribu7ed.recyclecore.data.RecyclingCodeMatcher;
import it.mcmod.distribu7ed.recyclecore.data.records.RecyclingCode;
import it.mcmod.distribu7ed.recyclecore.data.records.RecyclingLogotype;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "recyclecore", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class RecyclingTooltipEvent {
	private static final int COLUMNS = 3;

	private RecyclingTooltipEvent() {
	}

	@SubscribeEvent
	public static void gatherTooltipComponents(RenderTooltipEvent.GatherComponents event) {
		List<RecyclingCode> codes = RecyclingCodeMatcher.getMatchingCodes(event.getItemStack());

		if (codes.isEmpty()) {
			return;
		}

		List<TooltipTextEntry> entries = new ArrayList<>();

		for (RecyclingCode code : codes) {
			RecyclingLogotype logotype = RecyclingCodeManager.getLogotypeOf(code);
			// Hidden parts leave their spaces behind and trim clears only the ends. For example,
			// icon "R" with the id hidden and code "1" gives "R  1" with two inner spaces, while
			// both hidden gives just "R".
			String text = (logotype.fallbackIcon() + " " + (logotype.visibleId() ? code.id() : "") + " "
					+ (logotype.visibleCode() ? code.code() : ""))
							.trim();

			entries.add(new TooltipTextEntry(text, logotype.color()));
		}

		event.getTooltipElements().add(Either.left(Component.m_237119_()));
		event.getTooltipElements().add(Either.right(new RecyclingTooltipGrid(entries, COLUMNS)));
	}
}
