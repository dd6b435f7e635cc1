// Stand-in for Minecraft's namespaced id "namespace:path".
package net.minecraft.resources;

public record ResourceLocation(String m_135827_, String m_135815_) {
	public ResourceLocation {
		if (!m_135827_.matches("[a-z0-9_.-]*") || !m_135815_.matches("[a-z0-9_./-]*")) {
			// Minecraft throws ResourceLocationException here; this stub throws
			// IllegalArgumentException.
			throw new IllegalArgumentException("Invalid location: " + m_135827_ + ":" + m_135815_);
		}
	}

	public ResourceLocation(String location) {
		this(location.indexOf(':') < 1 ? "minecraft" : location.substring(0, location.indexOf(':')),
				location.substring(location.indexOf(':') + 1));
	}

	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
		return new ResourceLocation(namespace, path);
	}

	public static ResourceLocation m_135820_(String location) {
		try {
			return new ResourceLocation(location);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return m_135827_ + ":" + m_135815_;
	}
}
