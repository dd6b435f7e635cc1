/*
 * Adds a hook to ComputerCraft's Palette.setColour. After an entry is stored, the hook overwrites
 * that entry's packed ARGB colour with a tinted grey, but only for monochrome palettes and only
 * when tinting is enabled. The grey level is the mean of r, g and b scaled to 0 to 255, and each
 * channel is that level times its configured multiplier.
 */
package it.mcmod.distribu7ed.mixin;

import dan200.computercraft.core.terminal.Palette;

import it.mcmod.distribu7ed.Config;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Palette.class)
public abstract class PaletteMixin {

    @Shadow
    @Final
    private boolean colour;

    @Shadow
    @Final
    private int[] byteColours;

    /**
     * Injecting at RETURN lets this value replace the one setColour has just written.
     */
    @Inject(
            method = "setColour",
            at = @At("RETURN"),
            remap = false
    )
    private void cc_coloredphosphor$tintSetColour(
            int i,
            double r,
            double g,
            double b,
            CallbackInfo ci
    ) {
        if (!Config.ENABLED.get()) {
            return;
        }

        // Only tint grayscale/monochrome palettes
        if (this.colour) {
            return;
        }

        if (i < 0 || i >= this.byteColours.length) {
            return;
        }

        // Example: with r, g and b all 0.5, the level is 127.5, truncated to 127. With the default
        // multipliers the result is 0xFF007F00.
        int brightness = (int) (((r + g + b) / 3.0) * 255.0);

        // The clamp keeps each channel in 0 to 255 even if r, g or b lie outside 0 to 1.
        int tr = clamp255((int) Math.round(brightness * Config.RED.get()));
        int tg = clamp255((int) Math.round(brightness * Config.GREEN.get()));
        int tb = clamp255((int) Math.round(brightness * Config.BLUE.get()));

        this.byteColours[i] =
                0xFF000000
                        | (tr << 16)
                        | (tg << 8)
                        | tb;
    }

    private static int clamp255(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
