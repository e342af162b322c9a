// Stand-in for Minecraft's LanguageInfo.
package net.minecraft.client.resources.language;

/**
 * Keeps only the language code, while Minecraft's LanguageInfo also holds the region, the name and
 * whether the text runs right to left.
 */
public class LanguageInfo {
    private final String code;

    public LanguageInfo(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
