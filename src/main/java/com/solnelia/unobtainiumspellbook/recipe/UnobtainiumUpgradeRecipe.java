/*
 * A shaped crafting recipe that builds the normal shaped result and then copies the whole tag of
 * an archmage spell book found in the grid onto it, so that book's data moves to the new item.
 * Serializer hands all JSON and network reading and writing to the vanilla shaped serializer
 * f_44076_ and only wraps what it reads. As a result, recipe files and packets keep the plain
 * shaped format. The recipe type is set by the unobtainium_upgrade serializer id alone.
 */
package com.solnelia.unobtainiumspellbook.recipe;

import com.google.gson.JsonObject;
import com.hollingsworth.arsnouveau.setup.registry.ItemsRegistry;
import com.solnelia.unobtainiumspellbook.registry.ModRecipeSerializers;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;

public class UnobtainiumUpgradeRecipe extends ShapedRecipe {

    public UnobtainiumUpgradeRecipe(ResourceLocation id, String group, CraftingBookCategory category,
                                    int width, int height, NonNullList<Ingredient> recipeItems,
                                    ItemStack result, boolean showNotification) {
        super(id, group, category, width, height, recipeItems, result, showNotification);
    }

    public UnobtainiumUpgradeRecipe(ShapedRecipe recipe) {
        // Copies every field from a shaped recipe that is already parsed, taking its result
        // through the static RegistryAccess.f_243945_.
        this(recipe.m_6423_(), recipe.m_6076_(), recipe.m_245232_(),
                recipe.m_44220_(), recipe.m_44221_(), recipe.m_7527_(),
                recipe.m_8043_(RegistryAccess.f_243945_), recipe.m_271738_());
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess registryAccess) {
        ItemStack base = super.m_5874_(container, registryAccess);
        // The grid is searched separately from the parent's matching, so the tag source is
        // whichever archmage book the scan below finds first.
        ItemStack spellBook = findArchmageSpellBook(container);

        // Carry the archmage book's data (spells, settings) over to the upgraded book
        if (!spellBook.m_41619_() && spellBook.m_41782_()) {
            CompoundTag tag = spellBook.m_41783_();
            // A second null check guards the copy even after the guard above has passed.
            if (tag != null) {
                base.m_41751_(tag.m_6426_());
            }
        }

        return base;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeSerializers.UNOBTAINIUM_UPGRADE.get();
    }

    /**
     * Scans slots upward from index 0 and returns the first match, so if the grid holds two
     * archmage books the lower-indexed one supplies the data. f_41583_ is returned when no slot
     * matches.
     */
    private static ItemStack findArchmageSpellBook(CraftingContainer container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_150930_(ItemsRegistry.ARCHMAGE_SPELLBOOK.get())) {
                return stack;
            }
        }
        return ItemStack.f_41583_;
    }

    public static class Serializer implements RecipeSerializer<UnobtainiumUpgradeRecipe> {
        @Override
        public UnobtainiumUpgradeRecipe m_6729_(ResourceLocation id, JsonObject json) {
            // Parsing is entirely vanilla; only the wrapping type differs.
            ShapedRecipe recipe = RecipeSerializer.f_44076_.m_6729_(id, json);
            return new UnobtainiumUpgradeRecipe(recipe);
        }

        @Override
        public UnobtainiumUpgradeRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            ShapedRecipe recipe = RecipeSerializer.f_44076_.m_8005_(id, buffer);
            return new UnobtainiumUpgradeRecipe(recipe);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, UnobtainiumUpgradeRecipe recipe) {
            // Writing with the vanilla serializer matches m_8005_, which reads with the same
            // serializer, so both sides agree on the byte layout.
            RecipeSerializer.f_44076_.m_6178_(buffer, recipe);
        }
    }
}
