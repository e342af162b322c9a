package com.pelleno.mods.bhmenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraftforge.client.event.ScreenOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod(ModRef.ID)
public class ModRoot {

    public ModRoot() {
        Config.register();
        MinecraftForge.EVENT_BUS.addListener(this::onScreenOpen);
    }

    private void onScreenOpen(ScreenOpenEvent event) {
        // Only the plain multiplayer screen is swapped, so our own subclass is left alone when the
        // player comes back to it. The screen still shown is the one being left.
        Screen screen = event.getScreen();
        if (screen != null && screen.getClass() == JoinMultiplayerScreen.class) {
            event.setScreen(new BHMultiplayerScreen(Minecraft.getInstance().f_91080_));
        }
    }
}
