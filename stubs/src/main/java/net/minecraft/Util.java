// Stand-in for Minecraft's Util: the clock, and a platform that prints the links it is asked to open.
package net.minecraft;

public class Util {
    public static long m_137550_() {
        return System.nanoTime() / 1000000L;
    }

    public static OS m_137581_() {
        return OS.UNKNOWN;
    }

    public enum OS {
        UNKNOWN;

        public void m_137646_(String uri) {
            System.out.println("Opening URI: " + uri);
        }
    }
}
