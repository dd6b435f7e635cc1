/*
 * Holds one grid cell: its label and the colour parsed from the logotype.
 */
package it.mcmod.distribu7ed.recyclecore.client;

public record TooltipTextEntry(String text, int color) {
}
