// Stand-in for Minecraft's server resources: data pack folders, each holding data/<namespace>/...
package net.minecraft.server.packs.resources;

import java.nio.file.Path;
import java.util.List;

public record ResourceManager(List<Path> packs) {
}
