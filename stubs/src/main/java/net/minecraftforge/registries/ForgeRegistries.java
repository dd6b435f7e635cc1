// Stand-in for Forge's registries: the items, known through the item tags of the loaded data packs.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
	public static final Items ITEMS = new Items();

	public static final class Items {
		public final Map<ResourceLocation, Set<ResourceLocation>> tags = new HashMap<>();

		/**
		 * Unlike Forge, an item counts as registered here only if some loaded tag lists it.
		 */
		public boolean containsKey(ResourceLocation id) {
			return tags.values().stream().anyMatch(items -> items.contains(id));
		}

		public Items tags() {
			return this;
		}

		public Stream<TagKey<Item>> getTagNames() {
			return tags.keySet().stream().map(id -> TagKey.m_203882_(Registries.f_256913_, id));
		}
	}
}
