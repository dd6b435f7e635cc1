// Stand-in for Minecraft's font renderer: every character 6 pixels wide, text drawn as a printed line.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.MultiBufferSource;

import org.joml.Matrix4f;

public class Font {
	public int m_92895_(String text) {
		return text.codePointCount(0, text.length()) * 6;
	}

	public int m_271703_(String text, float x, float y, int color, boolean shadow, Matrix4f matrix,
			MultiBufferSource buffers, DisplayMode mode, int background, int light) {
		System.out.printf("  %s at %d,%d #%06X%n", text, (int) x, (int) y, color);
		return (int) x + m_92895_(text);
	}

	public enum DisplayMode {
		NORMAL
	}
}
