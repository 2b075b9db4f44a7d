/*
 * Ars Nouveau book caster for the unobtainium book. It is built from an item stack or a saved tag
 * just like its parent, and it only changes the slot count to 30.
 */
package com.solnelia.unobtainiumspellbook.item;

import com.hollingsworth.arsnouveau.common.items.SpellBook;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class UnobtainiumBookCaster extends SpellBook.BookCaster {

    public UnobtainiumBookCaster(ItemStack stack) {
        super(stack);
    }

    public UnobtainiumBookCaster(CompoundTag tag) {
        super(tag);
    }

    @Override
    public int getMaxSlots() {
        return 30;
    }
}
