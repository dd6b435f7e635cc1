/*
 * Lays out tooltip entries in a row-major grid. Entry i goes to column i % columns and row i /
 * columns, each column is as wide as the largest font.m_92895_ value among its texts, and each
 * entry is drawn at its computed offset.
 */
package it.mcmod.distribu7ed.recyclecore.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.MultiBufferSource;

import org.joml.Matrix4f;

public class RecyclingTooltipGridComponent implements ClientTooltipComponent {
	private static final int COLUMN_GAP = 10;
	private static final int ROW_GAP = 2;

	private final RecyclingTooltipGrid grid;

	public RecyclingTooltipGridComponent(RecyclingTooltipGrid grid) {
		this.grid = grid;
	}

	@Override
	public int m_142103_() {
		// Rows round up, so 5 entries in 3 columns give 2 rows and 2 * 9 + 1 * 2 = 20 pixels, and
		// zero entries give 0.
		int rows = (int) Math.ceil((double) grid.entries().size() / grid.columns());

		return rows * 9 + Math.max(0, rows - 1) * ROW_GAP;
	}

	@Override
	public int m_142069_(Font font) {
		int[] widths = getColumnWidths(font);

		int total = 0;

		// Every column counts, even one with no entries, so 2 entries in 3 columns still add two
		// gaps of 10.
		for (int i = 0; i < widths.length; i++) {
			total += widths[i];

			if (i < widths.length - 1) {
				total += COLUMN_GAP;
			}
		}

		return total;
	}

	private int[] getColumnWidths(Font font) {
		int[] widths = new int[grid.columns()];

		for (int i = 0; i < grid.entries().size(); i++) {
			int column = i % grid.columns();

			widths[column] = Math.max(
					widths[column],
					font.m_92895_(grid.entries().get(i).text()));
		}

		return widths;
	}

	@Override
	public void m_142440_(
			Font font,
			int x,
			int y,
			Matrix4f matrix,
			MultiBufferSource.BufferSource bufferSource) {
		int[] widths = getColumnWidths(font);

		for (int i = 0; i < grid.entries().size(); i++) {
			int column = i % grid.columns();
			int row = i / grid.columns();

			int drawX = x;

			// The x offset is the sum of all earlier column widths plus one gap after each of
			// them.
			for (int c = 0; c < column; c++) {
				drawX += widths[c] + COLUMN_GAP;
			}

			// 9 is the font line height
			int drawY = y + row * (9 + ROW_GAP);

			TooltipTextEntry entry = grid.entries().get(i);

			// 15728880 is the full-bright packed light value
			font.m_271703_(
					entry.text(),
					drawX,
					drawY,
					entry.color(),
					false,
					matrix,
					bufferSource,
					Font.DisplayMode.NORMAL,
					0,
					15728880);
		}
	}
}
