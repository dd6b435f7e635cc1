// Stand-in for Forge's event that ties tooltip data types to the components that draw them.
package net.minecraftforge.client.event;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public class RegisterClientTooltipComponentFactoriesEvent {
	public final Map<Class<?>, Function<TooltipComponent, ClientTooltipComponent>> factories = new HashMap<>();

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <T extends TooltipComponent> void register(Class<T> type,
			Function<? super T, ? extends ClientTooltipComponent> factory) {
		factories.put(type, (Function) factory);
	}
}
