// Stand-in for the Minecraft client: the screen shown, the font, languages, textures, and tasks run on the game thread at each tick.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraftforge.client.event.ScreenOpenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft implements Executor {
    private static Minecraft instance;

    public final Font f_91062_ = new Font();
    public Screen f_91080_;
    private final int width, height;
    private final LanguageManager languageManager = new LanguageManager();
    private final TextureManager textureManager = new TextureManager();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public Minecraft(int width, int height) {
        this.width = width;
        this.height = height;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public void m_91152_(Screen screen) {
        ScreenOpenEvent event = new ScreenOpenEvent(screen);
        MinecraftForge.EVENT_BUS.post(event);
        f_91080_ = event.getScreen();
        // A null screen stays null here; Minecraft instead opens the title screen when no world is
        // loaded.
        if (f_91080_ != null) {
            f_91080_.init(this, width, height);
        }
    }

    public LanguageManager m_91102_() {
        return languageManager;
    }

    public TextureManager m_91097_() {
        return textureManager;
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
        if (f_91080_ != null) {
            f_91080_.m_96624_();
        }
    }
}
