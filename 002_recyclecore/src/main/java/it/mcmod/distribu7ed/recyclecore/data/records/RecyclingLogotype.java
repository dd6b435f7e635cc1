/*
 * Describes how a recycling logo is shown, with defaults for a missing image or fallback icon.
 */
package it.mcmod.distribu7ed.recyclecore.data.records;

import net.minecraft.resources.ResourceLocation;

public record RecyclingLogotype(ResourceLocation image, boolean visibleId, boolean visibleCode, int color, String fallbackIcon) {
    public RecyclingLogotype {
        // The compact constructor reassigns parameters before the fields are set, so the defaults
        // are what gets stored.
        if (image == null) {
            image = ResourceLocation.m_135820_("recyclecore:textures/recycling/none.png");
        }
        if (fallbackIcon == null || fallbackIcon.isBlank()) {
            fallbackIcon = "\u267b";
        }
    }
}
