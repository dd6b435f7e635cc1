// Stand-in for Forge's config spec: night-config's ConfigSpec defines the values and corrects the loaded TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.FileConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class ForgeConfigSpec {
	private final ConfigSpec spec = new ConfigSpec();
	private FileConfig config;

	// A missing file is written with the defaults; a wrong or out-of-range value is reset to its default.
	public void load(Path file) throws IOException {
		Files.createDirectories(file.getParent());
		config = FileConfig.builder(file).sync().build();
		config.load();
		spec.correct(config);
		config.save();
	}

	public static class Builder {
		private final ForgeConfigSpec built = new ForgeConfigSpec();
		private String section = "";

		public Builder push(String name) {
			section += name + ".";
			return this;
		}

		public Builder pop() {
			section = section.substring(0, section.lastIndexOf('.', section.length() - 2) + 1);
			return this;
		}

		// The stand-in writes no comments.
		public Builder comment(String comment) {
			return this;
		}

		public BooleanValue define(String name, boolean defaultValue) {
			built.spec.define(section + name, defaultValue);
			return new BooleanValue(built, section + name);
		}

		public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
			built.spec.defineInRange(section + name, defaultValue, min, max);
			return new DoubleValue(built, section + name);
		}

		public ForgeConfigSpec build() {
			return built;
		}
	}

	public record BooleanValue(ForgeConfigSpec spec, String path) {
		public Boolean get() {
			return spec.config.get(path);
		}
	}

	public record DoubleValue(ForgeConfigSpec spec, String path) {
		public Double get() {
			return spec.config.get(path);
		}
	}
}
