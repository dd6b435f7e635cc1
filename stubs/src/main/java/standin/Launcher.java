// Stand-in game: plays Forge and the Minecraft client with its integrated server for the mods given, then reads typed lines.
package standin;

import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.datafixers.util.Either;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.MinecraftForge.EventBus;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Matrix4f;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

public final class Launcher {
	private static final Font FONT = new Font();

	// Arguments: the game folder, then each mod as a jar or a class folder.
	public static void main(String[] args) throws Exception {
		Path game = Path.of(args[0]);
		List<Path> roots = new ArrayList<>();
		for (String mod : List.of(args).subList(1, args.length)) {
			Path path = Path.of(mod);
			roots.add(Files.isDirectory(path) ? path : FileSystems.newFileSystem(path).getPath("/"));
		}
		ClassLoader loader = MixinGlue.start(roots);

		// Only classes annotated with @Mod or @Mod.EventBusSubscriber are loaded, so no mixin class is.
		List<Class<?>> classes = new ArrayList<>();
		for (Path root : roots) {
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
					ClassNode node = new ClassNode();
					new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
					if (node.visibleAnnotations != null && node.visibleAnnotations.stream()
							.anyMatch(a -> a.desc.startsWith("Lnet/minecraftforge/fml/common/Mod"))) {
						classes.add(loader.loadClass(node.name.replace('/', '.')));
					}
				}
			}
		}
		Map<String, EventBus> buses = new HashMap<>();
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			// Forge registers a subscriber only when the running side is in its value(); this stub
			// ignores value() and registers every subscriber.
			if (subscriber != null) {
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? buses.computeIfAbsent(subscriber.modid(),
						id -> new EventBus()) : MinecraftForge.EVENT_BUS).register(type);
			}
		}
		for (Class<?> type : classes) {
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null) {
				EventBus bus = buses.computeIfAbsent(mod.value(), id -> new EventBus());
				type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(bus));
				for (ModConfig config : ModLoadingContext.get().configs()) {
					config.spec().load(game.resolve("config").resolve(config.fileName()));
					bus.post(new ModConfigEvent(config));
				}
				ModLoadingContext.get().configs().clear();
			}
		}
		RegisterClientTooltipComponentFactoriesEvent tooltips = new RegisterClientTooltipComponentFactoriesEvent();
		for (EventBus bus : buses.values()) {
			bus.post(tooltips);
		}
		reload(game);
		CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
		// Forge posts RegisterCommandsEvent again on each data reload; this stub posts it once,
		// after the first reload, so a reload line keeps the same commands.
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			switch (line.startsWith("/") ? "/" : words[0]) {
			case "/" -> {
				try {
					commands.execute(line.substring(1), new CommandSourceStack());
				} catch (IllegalArgumentException e) {
					System.out.println(e.getMessage());
				}
			}
			case "reload" -> reload(game);
			case "tooltip" -> tooltip(new ResourceLocation(words[1]), tooltips);
			case "palette" -> palette(loader, words);
			default -> System.out.println("Unknown input: " + line);
			}
		}
	}

	// The item tags and the reload listeners' data, read anew from <game>/datapacks/*.
	private static void reload(Path game) throws Exception {
		File[] packs = game.resolve("datapacks").toFile().listFiles(File::isDirectory);
		ResourceManager resources = new ResourceManager(
				packs == null ? List.of() : Stream.of(packs).map(File::toPath).sorted().toList());
		ForgeRegistries.ITEMS.tags.clear();
		SimpleJsonResourceReloadListener.scanDirectory(resources, "tags/items", new Gson()).forEach((id, json) -> {
			Set<ResourceLocation> items = new HashSet<>();
			GsonHelper.m_13933_(GsonHelper.m_13918_(json, "tag"), "values")
					.forEach(item -> items.add(new ResourceLocation(item.getAsString())));
			ForgeRegistries.ITEMS.tags.put(id, items);
		});
		AddReloadListenerEvent event = new AddReloadListenerEvent(new ArrayList<>());
		MinecraftForge.EVENT_BUS.post(event);
		for (SimpleJsonResourceReloadListener listener : event.listeners()) {
			listener.reload(resources);
		}
	}

	// Prints each text line of the item's tooltip, and each part as its size and the text it draws.
	private static void tooltip(ResourceLocation item, RegisterClientTooltipComponentFactoriesEvent tooltips)
			throws Exception {
		List<Either<Component, TooltipComponent>> elements = new ArrayList<>();
		// Minecraft starts a tooltip with the item's display name; this stub uses the item id
		// instead.
		elements.add(Either.left(Component.m_237113_(item.toString())));
		MinecraftForge.EVENT_BUS.post(new RenderTooltipEvent.GatherComponents(new ItemStack(new Item(item)), elements));
		for (Either<Component, TooltipComponent> element : elements) {
			if (element.left() != null) {
				System.out.println(element.left().getString());
			} else {
				ClientTooltipComponent part = tooltips.factories.get(element.right().getClass()).apply(element.right());
				System.out.println("[" + part.m_142069_(FONT) + "x" + part.m_142103_() + "]");
				// Minecraft draws each tooltip part at its own place below the lines above it;
				// this stub draws every part at 0,0 with an identity matrix.
				part.m_142440_(FONT, 0, 0, new Matrix4f(), new MultiBufferSource.BufferSource());
			}
		}
	}

	// palette mono|colour <i> <r> <g> <b>: sets a colour on a new palette and prints the value it stored.
	private static void palette(ClassLoader loader, String[] words) throws Exception {
		Class<?> type = loader.loadClass("dan200.computercraft.core.terminal.Palette");
		Object palette = type.getConstructor(boolean.class).newInstance(words[1].equals("colour"));
		int i = Integer.parseInt(words[2]);
		type.getMethod("setColour", int.class, double.class, double.class, double.class).invoke(palette, i,
				Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
		Field field = type.getDeclaredField("byteColours");
		field.setAccessible(true);
		int[] colours = (int[]) field.get(palette);
		System.out.println(i >= 0 && i < colours.length ? String.format("0x%08X", colours[i]) : "no colour " + i);
	}
}
