/*
 * Loads the recycling JSON data on each reload and splits the files into recycling codes and
 * logotypes by whether their path starts with style/. Each file is parsed on its own, and one that
 * fails is logged and left out instead of stopping the reload. The two resulting maps then replace
 * the previous data in RecyclingCodeManager in a single call, so matching and tooltips see the new
 * set once apply finishes.
 */
package it.mcmod.distribu7ed.recyclecore.data;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import it.mcmod.distribu7ed.recyclecore.RecycleCore;
import it.mcmod.distribu7ed.recyclecore.data.records.RecyclingCode;
import it.mcmod.distribu7ed.recyclecore.data.records.RecyclingLogotype;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;

public class ModDataReloadListener extends SimpleJsonResourceReloadListener {
	private static final Gson GSON = new Gson();

	public ModDataReloadListener() {
		// The base class gathers JSON files under the recycling directory of every namespace and
		// keys them by id, with the directory and the .json extension removed.
		super(GSON, "recycling");
	}

	@Override
	protected void apply(Map<ResourceLocation, JsonElement> jsons, ResourceManager resourceManager,
			ProfilerFiller profiler) {
		Map<ResourceLocation, JsonElement> codeJsons = new HashMap<>();
		Map<ResourceLocation, JsonElement> logotypeJsons = new HashMap<>();

		for (Map.Entry<ResourceLocation, JsonElement> entry : jsons.entrySet()) {
			ResourceLocation id = entry.getKey();

			// Only the path is checked, so a style file in any namespace becomes a logotype, but
			// RecyclingCodeManager looks logotypes up only under the recyclecore namespace.
			if (id.m_135815_().startsWith("style/")) {
				logotypeJsons.put(id, entry.getValue());
			} else {
				codeJsons.put(id, entry.getValue());
			}
		}

		Map<ResourceLocation, RecyclingCode> codes = loadRecyclingCodes(codeJsons);
		Map<ResourceLocation, RecyclingLogotype> logotypes = loadLogotypes(logotypeJsons);

		RecyclingCodeManager.setData(codes, logotypes);

		RecycleCore.LOGGER.info("Loaded {} recycling codes, {} logotypes", codes.size(), logotypes.size());
	}

	private Map<ResourceLocation, RecyclingCode> loadRecyclingCodes(Map<ResourceLocation, JsonElement> jsons) {
		Map<ResourceLocation, RecyclingCode> codes = new HashMap<>();

		for (Map.Entry<ResourceLocation, JsonElement> entry : jsons.entrySet()) {
			ResourceLocation id = entry.getKey();

			try {
				JsonObject json = GsonHelper.m_13918_(entry.getValue(), "recycling code");

				// Each code also keeps its own file id, which is the same id used as its key here.
				codes.put(id, parseCode(json, id));
			} catch (Exception e) {
				RecycleCore.LOGGER.error("Failed to load recycling code {}", id, e);
			}
		}

		return codes;
	}

	private static RecyclingCode parseCode(JsonObject json, ResourceLocation location) {
		String id = GsonHelper.m_13906_(json, "id");
		String code = GsonHelper.m_13906_(json, "code");
		// Lower order values are listed first by RecyclingCodeMatcher.
		int order = GsonHelper.m_13927_(json, "order");
		// The style name selects the logotype stored as recyclecore:style/<style>.
		String style = GsonHelper.m_13906_(json, "style");

		return new RecyclingCode(id, code, order, style, location);
	}

	private Map<ResourceLocation, RecyclingLogotype> loadLogotypes(Map<ResourceLocation, JsonElement> jsons) {
		Map<ResourceLocation, RecyclingLogotype> logotypes = new HashMap<>();

		for (Map.Entry<ResourceLocation, JsonElement> entry : jsons.entrySet()) {
			ResourceLocation id = entry.getKey();

			try {
				JsonObject json = GsonHelper.m_13918_(entry.getValue(), "logotype");

				logotypes.put(id, parseLogotype(json, id));
			} catch (Exception e) {
				RecycleCore.LOGGER.error("Failed to load recycling code {}", id, e);
			}
		}

		return logotypes;
	}

	private static RecyclingLogotype parseLogotype(JsonObject json, ResourceLocation location) {
		ResourceLocation image = ResourceLocation.m_135820_(GsonHelper.m_13906_(json, "image"));
		boolean visibleId = GsonHelper.m_13912_(json, "visible_id");
		// The colour read next has its first character dropped unread, so the value must carry a
		// leading #, and "#FF8800" parses to 16746496.
		boolean visibleCode = GsonHelper.m_13912_(json, "visible_code");
		// color is given as "#RRGGBB"
		int color = Integer.parseInt(GsonHelper.m_13906_(json, "color").substring(1), 16);
		String fallbackIcon = GsonHelper.m_13906_(json, "fallback_icon");

		return new RecyclingLogotype(image, visibleId, visibleCode, color, fallbackIcon);
	}

}
