package it.mcmod.distribu7ed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Runs the stand-in game on this module's classes, with the client config file that each test writes.
class CCColoredPhosphorTest {
    @TempDir
    Path game;

    private String run(String config, String lines) throws Exception {
        Files.createDirectories(game.resolve("config"));
        Files.writeString(game.resolve("config/cc_coloredphosphor-client.toml"), "[terminal_tint]\n" + config);
        Process launcher = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "standin.Launcher", game.toString(), "target/classes")
                .redirectErrorStream(true).start();
        launcher.getOutputStream().write(lines.getBytes());
        launcher.getOutputStream().close();
        return new String(launcher.getInputStream().readAllBytes());
    }

    @Test
    void tintsAMonochromePaletteFromTheConfig() throws Exception {
        // The grey mean 0.4 gives 102 = 0x66, halved to 0x33.
        assertEquals("0xFF663300\n", run("red = 1.0\ngreen = 0.5\n", "palette mono 2 0.2 0.4 0.6\n"));
    }

    @Test
    void tintOffKeepsThePalettesOwnValue() throws Exception {
        assertEquals("0xFFFF0000\n", run("enabled = false\n", "palette mono 1 1 0 0\n"));
    }

    @Test
    void colourPaletteAndIndexOutsideTheArrayAreLeftAlone() throws Exception {
        assertEquals("0xFFFF0000\nno colour 16\n",
                run("", "palette colour 0 1 0 0\npalette mono 16 1 1 1\n"));
    }

    @Test
    void outOfRangeValueIsCorrected() throws Exception {
        // Red 2.0 is reset to its default 0.0; clamped to 1.0 it would give 0xFFFFFF00.
        assertEquals("0xFF00FF00\n", run("red = 2.0\n", "palette mono 0 1 1 1\n"));
    }
}
