// Stand-in for Minecraft's ServerList: the saved servers' names, kept in memory instead of servers.dat.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

public class ServerList {
    public static final List<String> SAVED = new ArrayList<>();

    public final List<String> names = new ArrayList<>(SAVED);
}
