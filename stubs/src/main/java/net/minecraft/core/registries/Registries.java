// Stand-in for Minecraft's registry keys.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

public final class Registries {
	public static final ResourceLocation f_256913_ = new ResourceLocation("item");
}
