// Stand-in for Minecraft's TextureManager: the dynamic textures by name.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, DynamicTexture> textures = new HashMap<>();

    public ResourceLocation m_118490_(String name, DynamicTexture texture) {
        // The suffix counts all textures here; Minecraft counts per name, so each name starts at
        // _1.
        ResourceLocation id = new ResourceLocation("minecraft", "dynamic/" + name + "_" + (textures.size() + 1));
        textures.put(id, texture);
        return id;
    }

    public DynamicTexture m_118506_(ResourceLocation id) {
        return textures.get(id);
    }
}
