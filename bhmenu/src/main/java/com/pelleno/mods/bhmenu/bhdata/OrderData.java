package com.pelleno.mods.bhmenu.bhdata;

import com.pelleno.mods.bhmenu.bhdata.api.JarGroupData;

/**
 * What the player has chosen so far; one per order screen, handed from step to step.
 */
public class OrderData {
    public int playerCount;
    public JarGroupData.JarData jar;
    public boolean isPremium;
    public int packageId;

    /**
     * The chosen jar's id on the chosen service.
     */
    public String getJarId() {
        return isPremium ? jar.premiumJarId : jar.budgetJarId;
    }
}
