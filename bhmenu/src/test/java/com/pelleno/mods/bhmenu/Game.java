/*
 * Test harness shared by the start and order tests. Its static block writes a small catalogue and
 * a 32x16 PNG to a temporary folder and serves them over HTTP; the catalogue has three groups,
 * three jars, two plan services and RAM brackets. Each Game points ApiData at that server, writes
 * the given config, constructs the mod and opens a title screen and then the multiplayer screen.
 * render captures what the current screen prints when drawn. find, click and slide parse that text
 * for a label and position, so they depend on the printed 'label' at X,Y format.
 */
package com.pelleno.mods.bhmenu;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.pelleno.mods.bhmenu.bhdata.api.ApiData;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.network.chat.TextComponent;
import net.minecraftforge.fml.ModLoadingContext;
import standin.ApiServer;

/**
 * The tests' host: the API stand-in serving the data below, the stand-in game with the mod loaded
 * from a config, on the multiplayer screen opened from a title screen, and the player's input.
 */
class Game {
    /**
     * Shared by every Game. A test that points the property elsewhere has it reset by the next
     * Game constructor.
     */
    static final String API_URL;

    static {
        try {
            Path api = Files.createTempDirectory("api");
            Files.writeString(api.resolve("data.json"), """
                    {"groups": {"alpha": {"name": "Alpha", "iconUrl": "alpha.png", "premiumJars": {"101": "Sky Islands", "102": "Tech Valley"}},
                                "beta": {"name": "Beta", "premiumJars": {"103": "Cozy Farms"}},
                                "hidden": {"name": "Hidden", "ignore": true, "premiumJars": {"101": "Sky Islands"}}},
                     "jars": {"1001": {"name": "Sky Islands", "premiumJarId": "101", "budgetJarId": "201"},
                              "1002": {"name": "Tech Valley", "premiumJarId": "102", "budgetJarId": "202"},
                              "1003": {"name": "Cozy Farms", "premiumJarId": "103", "budgetJarId": "203"}},
                     "premium": {"name": "Premium", "features": [{"en_us": "Fast", "de_de": "Schnell"}, {"en_us": "Backups"}],
                                 "plans": [{"id": 11, "name": "P2", "price": "$6", "ram": 2048}, {"id": 12, "name": "P4", "price": "$12", "ram": 4096}, {"id": 13, "name": "P8", "price": "$24", "ram": 8192}]},
                     "budget": {"name": "Budget", "features": [{"en_us": "Cheap"}],
                                "plans": [{"id": 21, "name": "B3", "price": "$3", "ram": 3072}, {"id": 22, "name": "B6", "price": "$6", "ram": 6144}]},
                     "ramRecommendations": {"101": {"brackets": [{"players": 10, "ram": 4}, {"players": 50, "ram": 8}]},
                                            "102": {"brackets": [{"players": 100, "ram": 16}]}, "103": {"brackets": [{"players": 100, "ram": 2}]},
                                            "201": {"brackets": [{"players": 100, "ram": 5}]}, "202": {"brackets": [{"players": 100, "ram": 2}]},
                                            "203": {"brackets": [{"players": 100, "ram": 2}]}}}
                    """);
            // A blank 32x16 image; tests check its width and the 32x16 blit of the alpha icon.
            ImageIO.write(new BufferedImage(32, 16, BufferedImage.TYPE_INT_RGB), "png", api.resolve("alpha.png").toFile());
            // The server picks the port and is started once, when the class is first used.
            API_URL = "http://127.0.0.1:" + ApiServer.start(api).getAddress().getPort() + "/data.json";
        } catch (Exception e) {
            // Turns a setup failure into a class initialisation error, so every test that uses
            // Game fails.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Each Game has its own 480x300 game, so screens do not carry over between tests.
     */
    final Minecraft mc = new Minecraft(480, 300);
    final Screen titleScreen = new Screen(new TextComponent("Title")) {
    };

    Game(Path dir, String config) throws Exception {
        // Reset on every construction, because some tests point the property at dead ports.
        System.setProperty(ApiData.URL_PROPERTY, API_URL);
        Files.createDirectories(dir.resolve("config"));
        // Written under dir before the mod is constructed with that same folder.
        Files.writeString(dir.resolve("config/bhmenu-client.toml"), config);
        ModLoadingContext.construct(ModRoot.class, dir);
        // The title screen comes first so that escaping the multiplayer screen returns to it.
        // Opening JoinMultiplayerScreen lets ModRoot swap in BHMultiplayerScreen.
        mc.m_91152_(titleScreen);
        mc.m_91152_(new JoinMultiplayerScreen(titleScreen));
    }

    static String capture(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush makes everything printed reach the buffer before it is read.
        System.setOut(new PrintStream(bytes, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }

    String render() {
        return capture(() -> mc.f_91080_.m_6305_(new PoseStack(), 0, 0, 0));
    }

    private Matcher find(String regex) {
        // Renders afresh on each call, so positions match the current screen.
        Matcher at = Pattern.compile(regex).matcher(render());
        // Fails with the pattern as the message when nothing matches.
        assertTrue(at.find(), regex);
        return at;
    }

    private String clickAt(double x, double y) {
        return capture(() -> mc.f_91080_.m_6375_(x, y, 0));
    }

    /**
     * Clicks what shows the label, just inside its top left corner, and gives back what that printed.
     */
    String click(String label) {
        // Takes the first exact match. click("") therefore hits the first widget with an empty
        // label, such as an empty search box.
        Matcher at = find("'" + Pattern.quote(label) + "' at (\\d+),(\\d+)");
        // Adds one to each coordinate, so a label at 40,60 is clicked at 41,61.
        return clickAt(Integer.parseInt(at.group(1)) + 1, Integer.parseInt(at.group(2)) + 1);
    }

    /**
     * Clicks the slider at the fraction of its track.
     */
    void slide(double fraction) {
        // The groups are the x, y and width of the first slider printed.
        Matcher at = find("Slider '[^']*' at (\\d+),(\\d+) (\\d+)x");
        // Keeps 4 pixels off each end of the track. For a 200-wide slider at x=10, fraction 0.5
        // clicks at 10 + 4 + 192 × 0.5 = 110.
        clickAt(Integer.parseInt(at.group(1)) + 4 + (Integer.parseInt(at.group(3)) - 8) * fraction, Integer.parseInt(at.group(2)) + 1);
    }

    void type(String text) {
        text.chars().forEach(c -> mc.f_91080_.charTyped((char) c));
        // A tick follows so that per-tick updates of the screen see the new text.
        mc.tick();
    }

    void tickUntil(String text) throws InterruptedException {
        // Up to 200 ticks, 10 ms apart. The assertion afterwards makes a timeout fail with the
        // awaited text.
        for (int i = 0; i < 200 && !render().contains(text); i++) {
            mc.tick();
            Thread.sleep(10);
        }
        assertTrue(render().contains(text), text);
    }

    /**
     * Opens the order screen from the multiplayer screen's first row and waits for the plans.
     */
    void openOrder() throws InterruptedException {
        // The order entry shows Config.getTitle, so its text is the label to click.
        click(Config.getTitle().getString());
        tickUntil("How many players");
    }
}
