/*
 * Registers on the client mod event bus the factory that turns each RecyclingTooltipGrid added by
 * the tooltip event into a RecyclingTooltipGridComponent for drawing.
 */
package it.mcmod.distribu7ed.recyclecore.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "recyclecore", bus = Mod.EventBusSubscriber.Bus.MOD)
public class TooltipRegistrar {
	private TooltipRegistrar() {
	}

	@SubscribeEvent
	public static void registerTooltipComponentFactories(RegisterClientTooltipComponentFactoriesEvent event) {
		System.out.println("Registering tooltips ...");
		event.register(RecyclingTooltipGrid.class, RecyclingTooltipGridComponent::new);
	}
}
