/*
 * Runs the mod by hand. It serves the API data from a folder over HTTP (the first argument, else a
 * default folder) and points ApiData at it. It then builds a 480x300 game, constructs ModRoot as
 * Forge does, and opens a title screen and then the multiplayer screen so the mod's swap takes
 * place. Each line on standard input is echoed and dispatched on its first word to the current
 * screen. When input ends, the loop stops and the HTTP server is shut down.
 */
package com.pelleno.mods.bhmenu;

import com.mojang.blaze3d.vertex.PoseStack;
import com.pelleno.mods.bhmenu.bhdata.api.ApiData;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.network.chat.TextComponent;
import net.minecraftforge.fml.ModLoadingContext;
import standin.ApiServer;

/**
 * The host's part of a run: starts the API stand-in and the stand-in game, loads the mod as Forge
 * does and passes on the player's input, one line at a time: click X Y, type TEXT, esc, tick N,
 * render.
 */
public class ExampleHost {

    public static void main(String[] args) throws Exception {
        HttpServer api = ApiServer.start(Path.of(args.length > 0 ? args[0] : "../stubs/api-data"));
        // Set before the mod is constructed, so reloadData uses the port the server picked.
        System.setProperty(ApiData.URL_PROPERTY, "http://127.0.0.1:" + api.getAddress().getPort() + "/data.json");
        Minecraft mc = new Minecraft(480, 300);
        ModLoadingContext.construct(ModRoot.class, Path.of("."));
        // Prints the current target reported by each of the three PlatformMethods classes;
        // StartTest expects forge from each.
        System.out.println("targets: " + architectury_inject_RoughlyEnoughItems_api_1c1c8494b6f74aaba6ad8f9b266502b1_670c45b878e5609f0f7a61dea02fbe3050d2b85cead6773af4dfa576f492bff4RoughlyEnoughItems82471devjar.PlatformMethods.getCurrentTarget()
                + " " + architectury_inject_RoughlyEnoughItems_defaultplugin_aa963d75302d411cb35e8784490a3d26_c5f5617d323bac3c3971498db0ed12f9de213a8a57cbc72cc4925d547eef3913RoughlyEnoughItems82471devjar.PlatformMethods.getCurrentTarget()
                + " " + architectury_inject_RoughlyEnoughItems_runtime_6b37418a06ec439e9cfc8e2c81691e6e_c428a605e4cb18535d9f57b29cde0a497f4c47bfd292ad6f9479476dd29c4b88RoughlyEnoughItems82471devjar.PlatformMethods.getCurrentTarget());

        // A title screen is opened first, as in the game, before the multiplayer screen.
        mc.m_91152_(new Screen(new TextComponent("Title screen")) {
        });
        mc.m_91152_(new JoinMultiplayerScreen(mc.f_91080_));

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            // A limit of 2 keeps the rest of the line whole, so type keeps its spaces; click
            // expects X and Y separated by a single space.
            String[] words = line.trim().split(" ", 2);
            switch (words[0]) {
                case "click" -> {
                    String[] xy = words[1].split(" ");
                    // Button 0 is the left mouse button.
                    mc.f_91080_.m_6375_(Double.parseDouble(xy[0]), Double.parseDouble(xy[1]), 0);
                }
                // Characters reach the screen one at a time, as typed keys would.
                case "type" -> words[1].chars().forEach(c -> mc.f_91080_.charTyped((char) c));
                case "esc" -> mc.f_91080_.m_7379_();
                case "tick" -> {
                    // Each tick is followed by 50 ms, one tick at 20 ticks per second, giving
                    // background loads time to finish.
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        mc.tick();
                        Thread.sleep(50);
                    }
                }
                // Draws with the mouse at 0,0 and no partial tick; drawing prints what is drawn to
                // standard output.
                case "render" -> mc.f_91080_.m_6305_(new PoseStack(), 0, 0, 0);
                default -> System.out.println("unknown command");
            }
        }
        api.stop(0);
    }
}
