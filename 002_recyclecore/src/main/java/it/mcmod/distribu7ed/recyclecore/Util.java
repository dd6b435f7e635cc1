/*
 * Reads an optional JSON array of strings under one key and turns each string into a
 * ResourceLocation, throwing IllegalArgumentException on the first string whose parse gives null.
 */
package it.mcmod.distribu7ed.recyclecore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;

import org.jetbrains.annotations.NotNull;

public final class Util {
	@NotNull
	public static List<ResourceLocation> getAsResourceLocationList(JsonObject json, String key) {
		List<ResourceLocation> locations = new ArrayList<>();
		// An absent key gives an immutable empty list, while a present key, even with an empty
		// array, gives the new mutable ArrayList.
		if (!json.has(key)) {
			return List.of();
		}

		JsonArray array = GsonHelper.m_13933_(json, key);

		for (JsonElement element : array) {
			String value = GsonHelper.m_13805_(element, key);
			ResourceLocation location = ResourceLocation.m_135820_(value);

			if (location == null) {
				throw new IllegalArgumentException("Invalid resource in '" + key + "': " + element.getAsString());
			}

			locations.add(location);
		}

		return locations;
	}
}
