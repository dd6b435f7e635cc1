// Stand-in for Minecraft's JSON data loader: hands every data pack's data/<ns>/<directory>/**.json to apply.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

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
		// Minecraft passes a live profiler to apply and reads the files off the main thread; this
		// stub passes null and reads them on the calling thread.
		apply(scanDirectory(resourceManager, directory, gson), resourceManager, null);
	}

	// Ids are <ns>:<path below directory>; a later pack wins; a file that fails to parse is logged and left out.
	public static Map<ResourceLocation, JsonElement> scanDirectory(ResourceManager resourceManager, String directory,
			Gson gson) throws IOException {
		Map<ResourceLocation, JsonElement> found = new HashMap<>();
		for (Path pack : resourceManager.packs()) {
			try (Stream<Path> files = Files.walk(pack)) {
				for (Path file : files.toList()) {
					String[] parts = pack.relativize(file).toString().split("/", 3);
					if (parts.length < 3 || !parts[0].equals("data") || !parts[2].startsWith(directory + "/")
							|| !parts[2].endsWith(".json")) {
						continue;
					}
					try (Reader reader = Files.newBufferedReader(file)) {
						String path = parts[2].substring(directory.length() + 1, parts[2].length() - 5);
						found.put(new ResourceLocation(parts[1], path), gson.fromJson(reader, JsonElement.class));
					} catch (RuntimeException e) {
						LogUtils.getLogger().error("Couldn't parse data file {}", file, e);
					}
				}
			}
		}
		return found;
	}
}
