// Stand-in: Forge's registries.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class ForgeRegistries {
    /**
     * Keyed by plain strings and empty at start, unlike Forge's registries.
     */
    public static final Map<String, Item> ITEMS = new LinkedHashMap<>();
    public static final Map<String, RecipeSerializer<?>> RECIPE_SERIALIZERS = new LinkedHashMap<>();
}
