// Stand-in for Forge's event that gathers the data reload listeners.
package net.minecraftforge.event;

import java.util.List;

import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;

public record AddReloadListenerEvent(List<SimpleJsonResourceReloadListener> listeners) {
	public void addListener(SimpleJsonResourceReloadListener listener) {
		listeners.add(listener);
	}
}
