/*
 * Holds the last loaded codes and logotypes as immutable snapshots that the reload listener swaps
 * in whole. It resolves each code's logotype by its style name, with a fallback to the unknown
 * style.
 */
package it.mcmod.distribu7ed.recyclecore.data;

import it.mcmod.distribu7ed.recyclecore.data.records.RecyclingCode;
import it.mcmod.distribu7ed.recyclecore.data.records.RecyclingLogotype;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class RecyclingCodeManager {
	/**
	 * Before the first reload these maps are empty, so no stack matches any code.
	 */
	private static Map<ResourceLocation, RecyclingCode> RECYCLING_CODES = Map.of();
	private static Map<ResourceLocation, RecyclingLogotype> RECYCLING_LOGOTYPES = Map.of();

	private static final ResourceLocation UNKNOWN_LOGOTYPE_ID = ResourceLocation.fromNamespaceAndPath("recyclecore",
			"style/unknown");

	public static void setData(Map<ResourceLocation, RecyclingCode> codes,
			Map<ResourceLocation, RecyclingLogotype> logotypes) {
		RECYCLING_CODES = Map.copyOf(codes);
		RECYCLING_LOGOTYPES = Map.copyOf(logotypes);
	}

	public static RecyclingCode getCode(ResourceLocation id) {
		return RECYCLING_CODES.get(id);
	}

	public static Map<ResourceLocation, RecyclingCode> allCodes() {
		return RECYCLING_CODES;
	}

	public static RecyclingLogotype getLogotypeOf(RecyclingCode code) {
		final ResourceLocation styleId = ResourceLocation.fromNamespaceAndPath("recyclecore",
				"style/" + code.style());

		// A style of "plastic" looks up recyclecore:style/plastic, and if that entry is absent the
		// one under recyclecore:style/unknown is returned.
		if (RECYCLING_LOGOTYPES.get(styleId) != null)
			return RECYCLING_LOGOTYPES.get(styleId);

		return RECYCLING_LOGOTYPES.get(UNKNOWN_LOGOTYPE_ID);
	}
}
