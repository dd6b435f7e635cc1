// Stand-in for Forge's mod loading context: collects the configs a mod registers while it is constructed.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public record ModLoadingContext(List<ModConfig> configs) {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext(new ArrayList<>());

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
		configs.add(new ModConfig(type, spec, fileName));
	}
}
