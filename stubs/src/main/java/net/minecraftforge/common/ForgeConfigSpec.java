// Stand-in for Forge's ForgeConfigSpec: values read from `key = value` lines, or their defaults.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /**
     * Only flat key = value lines are read, with no sections or validation; Forge's spec parses
     * the TOML file, corrects invalid values and saves them back.
     */
    public void load(Path file) throws IOException {
        Map<String, String> read = new HashMap<>();
        if (Files.exists(file)) {
            for (String line : Files.readAllLines(file)) {
                String[] pair = line.split("=", 2);
                if (pair.length == 2 && !line.trim().startsWith("#")) {
                    read.put(pair[0].trim(), pair[1].trim().replaceAll("^\"|\"$", ""));
                }
            }
        }
        for (ConfigValue<?> value : values) {
            value.set(read.get(value.key));
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder comment(String... lines) {
            // Comments are dropped; Forge writes them above the value in the file.
            return this;
        }

        public <T> ConfigValue<T> define(String key, T defaultValue) {
            return add(new ConfigValue<>(key, defaultValue));
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(key, defaultValue));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        private final String key;
        private final T defaultValue;
        private T value;

        ConfigValue(String key, T defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        @SuppressWarnings("unchecked")
        private void set(String text) {
            value = text == null ? defaultValue : (T) (defaultValue instanceof Boolean ? Boolean.valueOf(text) : text);
        }

        public T get() {
            return value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String key, boolean defaultValue) {
            super(key, defaultValue);
        }
    }
}
