// Stand-in for Minecraft's item stack: one item, without count or NBT.
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.ForgeRegistries;

public record ItemStack(Item item) {
	public boolean m_41619_() {
		return item.id().toString().equals("minecraft:air");
	}

	public boolean m_204117_(TagKey<Item> tag) {
		return ForgeRegistries.ITEMS.tags.getOrDefault(tag.f_203868_(), Set.of()).contains(item.id());
	}
}
