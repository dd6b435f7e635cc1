// Stand-in for Forge's config spec: night-config's ConfigSpec defines the values and corrects the loaded TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForgeConfigSpec {
	private final ConfigSpec spec = new ConfigSpec();
	private final Map<List<String>, String> comments = new HashMap<>();
	private CommentedFileConfig config;

	// A missing file is written with the defaults; a value of the wrong type or out of range is reset to its default.
	public void load(Path file) throws IOException {
		Files.createDirectories(file.getParent());
		config = CommentedFileConfig.builder(file).sync().build();
		config.load();
		spec.correct(config);
		comments.forEach(config::setComment);
		config.save();
	}

	public static class Builder {
		private final ForgeConfigSpec built = new ForgeConfigSpec();
		private final List<String> sections = new ArrayList<>();
		private String comment;

		public Builder push(String name) {
			sections.add(name);
			return this;
		}

		public Builder pop() {
			sections.remove(sections.size() - 1);
			return this;
		}

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		public BooleanValue define(String name, boolean defaultValue) {
			List<String> path = path(name);
			built.spec.define(path, defaultValue);
			return new BooleanValue(built, path);
		}

		public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
			List<String> path = path(name);
			built.spec.defineInRange(path, defaultValue, min, max);
			return new DoubleValue(built, path);
		}

		private List<String> path(String name) {
			List<String> path = new ArrayList<>(sections);
			path.add(name);
			built.comments.put(path, comment);
			comment = null;
			return path;
		}

		public ForgeConfigSpec build() {
			return built;
		}
	}

	public record BooleanValue(ForgeConfigSpec spec, List<String> path) {
		public Boolean get() {
			return spec.config.get(path);
		}
	}

	public record DoubleValue(ForgeConfigSpec spec, List<String> path) {
		public Double get() {
			return spec.config.get(path);
		}
	}
}
