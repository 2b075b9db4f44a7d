// Stand-in: Ars Nouveau's RadialMenu.
package com.hollingsworth.arsnouveau.client.gui.radial_menu;

import java.util.List;
import java.util.function.IntConsumer;
import net.minecraft.client.gui.GuiGraphics;

public class RadialMenu<T> {
    private final IntConsumer listener;
    private final List<RadialMenuSlot<T>> slots;
    private final DrawCallback<T> drawer;

    public RadialMenu(IntConsumer listener, List<RadialMenuSlot<T>> slots, DrawCallback<T> drawer, int offset) {
        this.listener = listener;
        this.slots = slots;
        this.drawer = drawer;
    }

    public List<RadialMenuSlot<T>> getRadialMenuSlots() { return slots; }

    public void setCurrentSlot(int slot) { listener.accept(slot); }

    public void drawIcon(T icon, GuiGraphics graphics, int x, int y, int size) { drawer.accept(icon, graphics, x, y, size, false); }

    public interface DrawCallback<T> {
        void accept(T icon, GuiGraphics graphics, int x, int y, int size, boolean transparent);
    }
}
