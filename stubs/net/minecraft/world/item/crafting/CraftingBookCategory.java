// Stand-in: Minecraft's CraftingBookCategory.
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory { MISC }
