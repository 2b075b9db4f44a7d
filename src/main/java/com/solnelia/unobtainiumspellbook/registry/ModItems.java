/*
 * Deferred item register for the unobtainiumspellbook namespace with a single spell book entry.
 * register must attach it to an event bus before anything calls UNOBTAINIUM_SPELL_BOOK.get(), as
 * ManaEvents and the item code do.
 */
package com.solnelia.unobtainiumspellbook.registry;

import com.solnelia.unobtainiumspellbook.item.UnobtainiumSpellBookItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "unobtainiumspellbook");

    public static final RegistryObject<Item> UNOBTAINIUM_SPELL_BOOK = ITEMS.register("unobtainium_spell_book",
            UnobtainiumSpellBookItem::new);

    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
