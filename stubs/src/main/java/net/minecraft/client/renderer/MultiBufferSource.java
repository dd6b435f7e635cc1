// Stand-in for Minecraft's vertex buffers: the stand-in font draws to the console instead.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
	class BufferSource implements MultiBufferSource {
	}
}
