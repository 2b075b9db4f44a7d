/*
 * Adds the registered book to Ars Nouveau's BLOCKS creative tab while tab contents are built;
 * every other tab is left untouched.
 */
package com.solnelia.unobtainiumspellbook.event;

import com.hollingsworth.arsnouveau.setup.registry.CreativeTabRegistry;
import com.solnelia.unobtainiumspellbook.registry.ModItems;

import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;

public class CreativeTabEvents {
    public static void buildCreativeTabs(BuildCreativeModeTabContentsEvent event) {
        // The keys are compared with ==, so this only matches when the event carries the same key
        // instance the registry holds.
        if (event.getTabKey() == CreativeTabRegistry.BLOCKS.getKey()) {
            event.accept(ModItems.UNOBTAINIUM_SPELL_BOOK);
        }
    }
}
