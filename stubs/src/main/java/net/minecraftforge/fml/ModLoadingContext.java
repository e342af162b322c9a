// Stand-in for Forge's mod loading: constructs a @Mod class and gives its configs the values in config/<mod id>-<type>.toml.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    public static final List<String> MODS = new ArrayList<>();
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private String modId;
    private Path configDir;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public static void construct(Class<?> modClass, Path gameDir) throws ReflectiveOperationException {
        INSTANCE.modId = modClass.getAnnotation(Mod.class).value();
        INSTANCE.configDir = gameDir.resolve("config");
        if (!MODS.contains(INSTANCE.modId)) {
            MODS.add(INSTANCE.modId);
        }
        modClass.getConstructor().newInstance();
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        try {
            // Loaded at once here; Forge reads the file later in loading and keeps server configs
            // in each world's serverconfig folder.
            spec.load(configDir.resolve(modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
