// Stand-in for Minecraft's JSON data loader: hands every data pack's data/<ns>/<directory>/**.json to apply.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener {
	private final Gson gson;
	private final String directory;

	protected SimpleJsonResourceReloadListener(Gson gson, String directory) {
		this.gson = gson;
		this.directory = directory;
	}

	protected abstract void apply(Map<ResourceLocation, JsonElement> jsons, ResourceManager resourceManager,
			ProfilerFiller profiler);

	public void reload(ResourceManager resourceManager) throws IOException {
		apply(resourceManager.listJson(directory, gson), resourceManager, null);
	}
}
