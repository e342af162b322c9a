package com.pelleno.mods.bhmenu.bhdata.api;

import java.util.List;

/**
 * The RAM a jar needs, in brackets of player counts in rising order.
 */
public class RamRecommendation {
    private List<Bracket> brackets;

    /**
     * The RAM in GB of the first bracket that reaches the player count, else of the last bracket.
     */
    public int getRamForPlayers(int players) {
        for (Bracket bracket : brackets) {
            if (bracket.players >= players) {
                return bracket.ram;
            }
        }
        return brackets.get(brackets.size() - 1).ram;
    }

    private static class Bracket {
        private int players;
        private int ram;
    }
}
