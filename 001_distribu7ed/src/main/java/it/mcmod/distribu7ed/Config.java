/*
 * Holds the client-side "terminal_tint" settings: an on/off switch and red, green and blue
 * multipliers that Forge keeps within 0.0 to 1.0. PaletteMixin reads these values each time a
 * palette colour is set. The static block defines all four values on one builder and builds SPEC
 * last, so that SPEC contains every value.
 */
package it.mcmod.distribu7ed;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = CCColoredPhosphor.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue ENABLED;
    public static final ForgeConfigSpec.DoubleValue RED;
    public static final ForgeConfigSpec.DoubleValue GREEN;
    public static final ForgeConfigSpec.DoubleValue BLUE;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // push and pop nest the keys under the section, so the file holds keys such as
        // terminal_tint.red.
        builder.push("terminal_tint");

        ENABLED = builder
                .comment("Whether to tint grayscale CC:Tweaked terminals.")
                .define("enabled", true);

        RED = builder
                .comment("Red tint multiplier: 0.0 to 1.0")
                .defineInRange("red", 0.0, 0.0, 1.0);

        GREEN = builder
                .comment("Green tint multiplier: 0.0 to 1.0")
                .defineInRange("green", 1.0, 0.0, 1.0);

        BLUE = builder
                .comment("Blue tint multiplier: 0.0 to 1.0")
                .defineInRange("blue", 0.0, 0.0, 1.0);

        builder.pop();
        // The build must come after every define call, because values defined later are not part
        // of SPEC.
        SPEC = builder.build();
    }

    private static boolean validateItemName(final Object obj) {
        return obj instanceof final String itemName && ForgeRegistries.ITEMS.containsKey(new ResourceLocation(itemName));
    }

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
    }
}
