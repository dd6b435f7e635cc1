// Stand-in for CC:Tweaked's terminal palette: 16 colours packed as 0xAARRGGBB.
package dan200.computercraft.core.terminal;

public class Palette {
	private final boolean colour;
	private final int[] byteColours = new int[16];

	public Palette(boolean colour) {
		this.colour = colour;
	}

	public void setColour(int i, double r, double g, double b) {
		if (i >= 0 && i < byteColours.length) {
			byteColours[i] = 0xFF000000 | (int) (r * 255) << 16 | (int) (g * 255) << 8 | (int) (b * 255);
		}
	}
}
