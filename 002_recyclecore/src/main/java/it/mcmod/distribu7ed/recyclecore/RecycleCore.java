/*
 * Registers the mod object on the global Forge event bus rather than on the mod bus it is given.
 * Its listener then runs each time reload listeners are gathered and adds a new
 * ModDataReloadListener every time.
 */
package it.mcmod.distribu7ed.recyclecore;

import com.mojang.logging.LogUtils;

import it.mcmod.distribu7ed.recyclecore.data.ModDataReloadListener;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(RecycleCore.MODID)
public class RecycleCore {
	public static final String MODID = "recyclecore";
	public static final Logger LOGGER = LogUtils.getLogger();

	public RecycleCore(FMLJavaModLoadingContext context) {
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void addReloadListeners(AddReloadListenerEvent event) {
		event.addListener(new ModDataReloadListener());
	}
}
