// Stand-in for Minecraft's JSON helper: typed reads that throw JsonSyntaxException when missing or of the wrong type.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.function.Predicate;

public final class GsonHelper {
	public static JsonArray m_13933_(JsonObject json, String key) {
		return expect(json.get(key), key, "an array", JsonElement::isJsonArray).getAsJsonArray();
	}

	public static String m_13805_(JsonElement element, String name) {
		return expect(element, name, "a string", JsonElement::isJsonPrimitive).getAsString();
	}

	public static JsonObject m_13918_(JsonElement element, String name) {
		return expect(element, name, "an object", JsonElement::isJsonObject).getAsJsonObject();
	}

	public static String m_13906_(JsonObject json, String key) {
		return m_13805_(json.get(key), key);
	}

	public static int m_13927_(JsonObject json, String key) {
		return expect(json.get(key), key, "an int", e -> e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()).getAsInt();
	}

	public static boolean m_13912_(JsonObject json, String key) {
		return expect(json.get(key), key, "a boolean", e -> e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean())
				.getAsBoolean();
	}

	private static JsonElement expect(JsonElement element, String name, String type, Predicate<JsonElement> test) {
		// Minecraft words a missing key as "Missing <key>, expected to find ..."; this stub gives
		// one message for both a missing key and a wrong type.
		if (element == null || !test.test(element)) {
			throw new JsonSyntaxException("Expected " + name + " to be " + type);
		}
		return element;
	}
}
