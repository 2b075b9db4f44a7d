/*
 * Deferred register for recipe serializers in the unobtainiumspellbook namespace. Its one entry,
 * unobtainium_upgrade, creates UnobtainiumUpgradeRecipe.Serializer, and recipe files that name
 * that type are parsed through it.
 */
package com.solnelia.unobtainiumspellbook.registry;

import com.solnelia.unobtainiumspellbook.recipe.UnobtainiumUpgradeRecipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipeSerializers {

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "unobtainiumspellbook");

    public static final RegistryObject<RecipeSerializer<UnobtainiumUpgradeRecipe>> UNOBTAINIUM_UPGRADE =
            RECIPE_SERIALIZERS.register("unobtainium_upgrade", UnobtainiumUpgradeRecipe.Serializer::new);

    /**
     * Must run before UnobtainiumUpgradeRecipe.m_7707_ calls UNOBTAINIUM_UPGRADE.get(), or that
     * lookup finds nothing registered.
     */
    public static void register(IEventBus bus) {
        RECIPE_SERIALIZERS.register(bus);
    }
}
