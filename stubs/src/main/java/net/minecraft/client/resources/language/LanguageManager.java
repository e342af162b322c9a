// Stand-in for Minecraft's LanguageManager: the selected language, with texts from assets/<mod id>/lang/<code>.json over en_us.
package net.minecraft.client.resources.language;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraftforge.fml.ModLoadingContext;

public class LanguageManager {
    private String code = "en_us";
    private String loadedFor;
    private Map<String, String> texts;

    public LanguageInfo m_118983_() {
        return new LanguageInfo(code);
    }

    public void setSelected(String code) {
        // Takes effect at the next translate here; in Minecraft the new language applies only once
        // resources are reloaded.
        this.code = code;
    }

    public String translate(String key) {
        String wanted = code + ModLoadingContext.MODS;
        if (!wanted.equals(loadedFor)) {
            texts = load();
            loadedFor = wanted;
        }
        return texts.get(key);
    }

    private Map<String, String> load() {
        Map<String, String> texts = new HashMap<>();
        for (String language : new String[] {"en_us", code}) {
            for (String namespace : ModLoadingContext.MODS) {
                try (InputStream in = LanguageManager.class.getResourceAsStream("/assets/" + namespace + "/lang/" + language + ".json")) {
                    if (in != null) {
                        texts.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return texts;
    }
}
