// Stand-in: Ars Nouveau's ItemsRegistry.
package com.hollingsworth.arsnouveau.setup.registry;

import com.hollingsworth.arsnouveau.api.spell.SpellTier;
import com.hollingsworth.arsnouveau.common.items.SpellBook;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemsRegistry {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ars_nouveau");
    public static final RegistryObject<Item> ARCHMAGE_SPELLBOOK = ITEMS.register("archmage_spell_book",
            () -> new SpellBook(new Item.Properties().m_41487_(1), SpellTier.THREE));
}
