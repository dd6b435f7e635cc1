/*
 * Finds the recycling codes that apply to an item stack by testing the stack against a TagKey
 * built from each loaded code's tag, and returns them in ascending order.
 */
package it.mcmod.distribu7ed.recyclecore.data;

import it.mcmod.distribu7ed.recyclecore.data.records.RecyclingCode;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class RecyclingCodeMatcher {
	private RecyclingCodeMatcher() {
	}

	public static List<RecyclingCode> getMatchingCodes(ItemStack stack) {
		// Stacks for which m_41619_ is true get no codes.
		if (stack.m_41619_()) {
			return List.of();
		}

		// Codes with equal order have no fixed relative order, since iteration over the map's
		// values has no specified order.
		return RecyclingCodeManager.allCodes()
				.values()
				.stream()
				.filter(code -> matches(stack, code))
				.sorted(Comparator.comparingInt(RecyclingCode::order))
				.toList();
	}

	private static boolean matches(ItemStack stack, RecyclingCode code) {
		ResourceLocation tagId = code.tag();

		TagKey<Item> tag = TagKey.m_203882_(Registries.f_256913_, tagId);

		return stack.m_204117_(tag);
	}
}
