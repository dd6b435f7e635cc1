// Stand-in for Minecraft's server resources: data pack folders, each holding data/<namespace>/...
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public record ResourceManager(List<Path> packs) {
	private static final Logger LOGGER = LoggerFactory.getLogger(ResourceManager.class);

	public Map<ResourceLocation, JsonElement> listJson(String directory, Gson gson) throws IOException {
		Map<ResourceLocation, JsonElement> found = new HashMap<>();
		for (Path pack : packs) {
			try (Stream<Path> files = Files.walk(pack)) {
				for (Path file : (Iterable<Path>) files::iterator) {
					String[] parts = pack.relativize(file).toString().split("/", 3);
					if (parts.length < 3 || !parts[0].equals("data") || !parts[2].startsWith(directory + "/")
							|| !parts[2].endsWith(".json")) {
						continue;
					}
					try (Reader reader = Files.newBufferedReader(file)) {
						String path = parts[2].substring(directory.length() + 1, parts[2].length() - 5);
						found.put(new ResourceLocation(parts[1], path), gson.fromJson(reader, JsonElement.class));
					} catch (RuntimeException e) {
						LOGGER.error("Couldn't parse data file {}", file, e);
					}
				}
			}
		}
		return found;
	}
}
