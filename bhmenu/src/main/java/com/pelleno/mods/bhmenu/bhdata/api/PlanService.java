package com.pelleno.mods.bhmenu.bhdata.api;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PlanService {
    public String name;
    public List<PackagePlan> plans;
    // Each feature is a text per language code.
    public List<Map<String, String>> features;

    /**
     * Every feature in the given language, or in en_us where it has no text in it.
     */
    public List<String> getFeatures(String languageCode) {
        return features.stream().map(feature -> feature.getOrDefault(languageCode, feature.get("en_us"))).collect(Collectors.toList());
    }

    public static class PackagePlan {
        public int id;
        public String name;
        public String price;
        // In MB.
        public int ram;
    }
}
