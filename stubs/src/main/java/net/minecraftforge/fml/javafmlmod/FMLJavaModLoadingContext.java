// Stand-in for Forge's Java mod context: the mod's own event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.common.MinecraftForge.EventBus;

public record FMLJavaModLoadingContext(EventBus getModEventBus) {
}
