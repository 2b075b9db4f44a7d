// Stand-in: Minecraft's ShapedRecipe and its serializer.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe {
    private final ResourceLocation id;
    private final String group;
    private final CraftingBookCategory category;
    private final int width, height;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;
    private final boolean showNotification;

    public ShapedRecipe(ResourceLocation id, String group, CraftingBookCategory category, int width, int height,
                        NonNullList<Ingredient> ingredients, ItemStack result, boolean showNotification) {
        this.id = id;
        this.group = group;
        this.category = category;
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.result = result;
        this.showNotification = showNotification;
    }

    public ResourceLocation m_6423_() { return id; }

    public String m_6076_() { return group; }

    public CraftingBookCategory m_245232_() { return category; }

    public int m_44220_() { return width; }

    public int m_44221_() { return height; }

    public NonNullList<Ingredient> m_7527_() { return ingredients; }

    public ItemStack m_8043_(RegistryAccess access) { return result; }

    public boolean m_271738_() { return showNotification; }

    public RecipeSerializer<?> m_7707_() { return RecipeSerializer.f_44076_; }

    /**
     * Needs the grid to be exactly the pattern's size and compares slot by slot, unlike Minecraft,
     * which also fits a smaller pattern at any offset in a larger grid and tries it mirrored.
     */
    public boolean m_5818_(CraftingContainer container, Level level) {
        boolean matches = container.width == width && container.height == height;
        for (int slot = 0; matches && slot < container.m_6643_(); slot++) {
            matches = ingredients.get(slot).test(container.m_8020_(slot));
        }
        return matches;
    }

    public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) { return result.copy(); }

    public static class Serializer implements RecipeSerializer<ShapedRecipe> {
        @Override
        public ShapedRecipe m_6729_(ResourceLocation id, JsonObject json) {
            JsonArray pattern = json.getAsJsonArray("pattern");
            JsonObject key = json.getAsJsonObject("key");
            int width = pattern.get(0).getAsString().length();
            NonNullList<Ingredient> ingredients = new NonNullList<>();
            for (int row = 0; row < pattern.size(); row++) {
                for (char symbol : pattern.get(row).getAsString().toCharArray()) {
                    ingredients.add(new Ingredient(symbol == ' ' ? null : ForgeRegistries.ITEMS.get(
                            key.getAsJsonObject(String.valueOf(symbol)).get("item").getAsString())));
                }
            }
            ItemStack result = new ItemStack(ForgeRegistries.ITEMS.get(json.getAsJsonObject("result").get("item").getAsString()));
            return new ShapedRecipe(id, "", CraftingBookCategory.MISC, width, pattern.size(), ingredients, result, true);
        }

        @Override
        public ShapedRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
            int width = Integer.parseInt(buffer.read()), height = Integer.parseInt(buffer.read());
            String group = buffer.read();
            CraftingBookCategory category = CraftingBookCategory.valueOf(buffer.read());
            NonNullList<Ingredient> ingredients = new NonNullList<>();
            for (int i = 0; i < width * height; i++) {
                ingredients.add(new Ingredient(ForgeRegistries.ITEMS.get(buffer.read())));
            }
            return new ShapedRecipe(id, group, category, width, height, ingredients,
                    new ItemStack(ForgeRegistries.ITEMS.get(buffer.read())), Boolean.parseBoolean(buffer.read()));
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, ShapedRecipe recipe) {
            buffer.write(recipe.width);
            buffer.write(recipe.height);
            buffer.write(recipe.group);
            buffer.write(recipe.category);
            recipe.ingredients.forEach(ingredient -> buffer.write(ingredient.item));
            buffer.write(recipe.result.getItem());
            buffer.write(recipe.showNotification);
        }
    }
}
