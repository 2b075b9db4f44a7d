// Stand-in: Minecraft's CraftingContainer.
package net.minecraft.world.inventory;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class CraftingContainer {
    public final int width;
    public final int height;
    private final ItemStack[] items;

    public CraftingContainer(int width, int height) {
        this.width = width;
        this.height = height;
        items = new ItemStack[width * height];
        Arrays.fill(items, ItemStack.f_41583_);
    }

    public int m_6643_() { return items.length; }

    /**
     * Throws for a slot past the end, unlike Minecraft, which returns the empty stack.
     */
    public ItemStack m_8020_(int slot) { return items[slot]; }

    public void set(int slot, ItemStack stack) { items[slot] = stack; }
}
