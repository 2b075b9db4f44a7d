// Stand-in: Minecraft's GuiGraphics, keeping each draw call as a line of text.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Records each draw call as a text line in drawn and renders nothing, unlike Minecraft's
 * GuiGraphics.
 */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    private void draw(String what, int x, int y) { drawn.add(what + " at " + x + "," + y); }

    public PoseStack m_280168_() { return pose; }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        draw("blit " + texture + " " + width + "x" + height, x, y);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) { draw("fill to " + x2 + "," + y2, x1, y1); }

    public void m_280480_(ItemStack stack, int x, int y) { draw("item " + stack.getItem(), x, y); }

    public void m_280137_(Font font, String text, int x, int y, int color) { draw("text '" + text + "'", x, y); }

    public void m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { draw("text '" + text + "'", x, y); }

    public void m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { m_280056_(font, text.getString(), x, y, color, shadow); }
}
