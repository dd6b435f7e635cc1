// Stand-in for Minecraft's profiler: the stand-in game profiles nothing.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}
