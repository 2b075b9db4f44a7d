// Stand-in: Minecraft's AbstractWidget; it draws nothing here.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

public abstract class AbstractWidget implements Renderable {
    private final int x;
    private int y;
    public boolean f_93624_ = true;
    public boolean f_93623_ = true;

    protected AbstractWidget(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int m_252754_() { return x; }

    public int m_252907_() { return y; }

    public void m_253211_(int y) { this.y = y; }

    /**
     * Draws nothing here, unlike Minecraft's widgets.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {}
}
