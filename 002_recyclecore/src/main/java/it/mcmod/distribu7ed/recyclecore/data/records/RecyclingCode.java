/*
 * Holds one recycling code entry; construction fails on a null or blank id, while missing text
 * fields get defaults.
 */
package it.mcmod.distribu7ed.recyclecore.data.records;

import net.minecraft.resources.ResourceLocation;

public record RecyclingCode(String id, String code, int order, String style, ResourceLocation tag) {
    public RecyclingCode(String id, String code, int order, String style, ResourceLocation tag) {
        if (id == null || id.isBlank()) {
            throw new IllegalArgumentException("ID cannot be null or blank.");
        }
        // Style falls back to "none" and a null code to an empty string, so accessors never return
        // null for either.
        if (style == null || style.isBlank()) {
            style = "none";
        }
        if (code == null) {
            code = "";
        }
        this.id = id;
        this.code = code;
        this.order = order;
        this.style = style;
        this.tag = tag;
    }
}
