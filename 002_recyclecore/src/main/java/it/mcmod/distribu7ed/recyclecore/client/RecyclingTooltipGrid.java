/*
 * Carries the entries, in display order, and the column count from the tooltip event to the client
 * renderer.
 */
package it.mcmod.distribu7ed.recyclecore.client;

import java.util.List;

import net.minecraft.world.inventory.tooltip.TooltipComponent;

public record RecyclingTooltipGrid(List<TooltipTextEntry> entries, int columns) implements TooltipComponent {
}
