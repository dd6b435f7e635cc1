package it.mcmod.distribu7ed.recyclecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Runs the stand-in game on this module's classes with a data pack that each test writes.
class RecycleCoreTest {
	@TempDir
	Path game;

	/**
	 * Started by the first send and reused by later sends in the same test, so the loaded data
	 * carries over.
	 */
	private Process launcher;

	// Sends the lines to the game, started on first use, and gives back what it printed until it had read them;
	// the game ends when this JVM does, at the end of its input.
	private String send(String lines) throws IOException {
		if (launcher == null) {
			launcher = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
					System.getProperty("java.class.path"), "standin.Launcher", game.toString(), "target/classes")
							.redirectErrorStream(true).start();
		}
		// The game answers the unknown word end with "Unknown input: end", which marks where the
		// reply to these lines stops; flushing without closing keeps stdin open for later sends.
		launcher.getOutputStream().write((lines + "\nend\n").getBytes());
		launcher.getOutputStream().flush();
		StringBuilder out = new StringBuilder();
		for (String line = launcher.inputReader().readLine(); !line.equals("Unknown input: end");
				line = launcher.inputReader().readLine()) {
			out.append(line).append('\n');
		}
		return out.toString();
	}

	private void write(String path, String json) throws IOException {
		Path file = game.resolve("datapacks/test/data/" + path);
		Files.createDirectories(file.getParent());
		// Each single quote becomes a double quote, so no JSON value written here can hold an
		// apostrophe.
		Files.writeString(file, json.replace('\'', '"'));
	}

	// A code whose item tag holds minecraft:potion.
	private void code(String id, int order, String style) throws IOException {
		write("recyclecore/tags/items/" + id + ".json", "{'values': ['minecraft:potion']}");
		// The order doubles as the code text, so code("d", 1, ...) gives code "1" with order 1.
		write("recyclecore/recycling/" + id + ".json",
				"{'id': '" + id + "', 'code': '" + order + "', 'order': " + order + ", 'style': '" + style + "'}");
	}

	private void logotypes() throws IOException {
		write("recyclecore/recycling/style/plastic.json",
				"{'image': 'x', 'visible_id': true, 'visible_code': true, 'color': '#FFAA00', 'fallback_icon': 'P'}");
		write("recyclecore/recycling/style/unknown.json",
				"{'image': 'x', 'visible_id': true, 'visible_code': false, 'color': '#888888', 'fallback_icon': '?'}");
	}

	@Test
	void reloadSkipsBadFilesAndReplacesTheData() throws IOException {
		code("a", 1, "plastic");
		code("b", 2, "plastic");
		// Lacks the order key, so this file alone fails and is logged while a and b still load.
		write("recyclecore/recycling/no_order.json", "{'id': 'c', 'code': '3', 'style': 'plastic'}");
		logotypes();
		String start = send("");
		assertTrue(start.contains("Failed to load recycling code recyclecore:no_order"), start);
		assertTrue(start.contains("Loaded 2 recycling codes, 2 logotypes"), start);

		Files.delete(game.resolve("datapacks/test/data/recyclecore/recycling/b.json"));
		assertTrue(send("reload").contains("Loaded 1 recycling codes, 2 logotypes"));
		assertEquals("minecraft:potion\n\n[50x9]\n  P a 1 at 0,0 #FFAA00\n", send("tooltip minecraft:potion"));
	}

	@Test
	void tooltipShowsTheItemsCodesInOrderInAGridOfThreeColumns() throws IOException {
		code("a", 4, "plastic");
		// No glass logotype is written, and the test expects b to be drawn with the unknown one:
		// its ? icon and grey colour, with no code since that logotype hides it.
		code("b", 3, "glass");
		code("c", 2, "plastic");
		code("d", 1, "plastic");
		logotypes();
		String out = send("tooltip minecraft:potion\ntooltip minecraft:stone");
		// Codes run in order d, c, b, a: three to a row at x 0, 40 and 80, so a wraps to the next
		// row at y 11.
		assertTrue(out.endsWith("minecraft:potion\n\n[98x20]\n  P d 1 at 0,0 #FFAA00\n  P c 2 at 40,0 #FFAA00\n"
				+ "  ? b at 80,0 #888888\n  P a 4 at 0,11 #FFAA00\nminecraft:stone\n"), out);
	}

	@Test
	void listTagsShowsNineteenAPageAndTheLastForAPagePastTheEnd() throws IOException {
		for (int i = 0; i < 20; i++) {
			write("recyclecore/tags/items/t" + i + ".json", "{'values': []}");
		}
		write("minecraft/tags/items/logs.json", "{'values': []}");
		String first = send("/recyclecore list tags");
		assertTrue(first.contains("RecycleCore item tags (1/2)"), first);
		assertEquals(19, first.lines().filter(line -> line.startsWith("#recyclecore:t")).count());
		String last = send("/recyclecore list tags 9");
		// 20 tags at 19 a page make 2 pages; page 9 falls back to page 2, whose single tag is t9
		// because in text order t10 to t19 come before t2.
		assertTrue(last.contains("RecycleCore item tags (2/2)") && last.endsWith("\n#recyclecore:t9\n"), last);
		// The argument's minimum of 1 rejects 0 before the command runs, and only that message is
		// printed.
		assertEquals("Integer must not be less than 1, found 0\n", send("/recyclecore list tags 0"));
	}

	@Test
	void listTagsSaysWhenThereAreNone() throws IOException {
		assertTrue(send("/recyclecore list tags").endsWith("No recyclecore item tags found.\n"));
	}

	@Test
	void getAsResourceLocationListReadsTheKeysArray() {
		JsonObject json = JsonParser.parseString("{'codes': ['a:b', 'c'], 'bad': ['a:b', 'A']}").getAsJsonObject();
		assertEquals(List.of(new ResourceLocation("a:b"), new ResourceLocation("minecraft:c")),
				Util.getAsResourceLocationList(json, "codes"));
		assertEquals(List.of(), Util.getAsResourceLocationList(json, "missing"));
		// The capital A is not a valid location, and the error message names the key.
		assertTrue(assertThrows(IllegalArgumentException.class, () -> Util.getAsResourceLocationList(json, "bad"))
				.getMessage().contains("'bad'"));
	}
}
