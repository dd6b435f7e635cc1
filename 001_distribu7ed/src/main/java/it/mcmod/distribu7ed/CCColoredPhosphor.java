/*
 * Entry point for the mod: its constructor registers the client config spec from Config under a
 * fixed TOML file name, then registers this instance on the Forge event bus.
 */
package it.mcmod.distribu7ed;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(CCColoredPhosphor.MODID)
public class CCColoredPhosphor {
    public static final String MODID = "cc_coloredphosphor";
    private static final Logger LOGGER = LogUtils.getLogger();

    public CCColoredPhosphor(FMLJavaModLoadingContext context) {
        // As a client config, these tint values are stored in a per-client file.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Config.SPEC, "cc_coloredphosphor-client.toml");
        MinecraftForge.EVENT_BUS.register(this);
    }

}
