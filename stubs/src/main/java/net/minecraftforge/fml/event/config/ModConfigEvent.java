// Stand-in for Forge's config loaded event, posted on the mod's bus.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.fml.config.ModConfig;

public record ModConfigEvent(ModConfig getConfig) {
}
