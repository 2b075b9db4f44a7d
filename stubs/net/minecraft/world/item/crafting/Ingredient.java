// Stand-in: Minecraft's Ingredient, of one item.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Ingredient {
    public final Item item;

    public Ingredient(Item item) { this.item = item; }

    public boolean test(ItemStack stack) { return item == null ? stack.m_41619_() : stack.m_150930_(item); }
}
