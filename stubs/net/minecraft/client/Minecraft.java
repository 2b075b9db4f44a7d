// Stand-in: the Minecraft client.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public Screen screen;

    public static Minecraft m_91087_() { return INSTANCE; }

    /**
     * Inits the screen at a fixed 480 by 270, not at the window's size as Minecraft does.
     */
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(480, 270);
        }
    }
}
