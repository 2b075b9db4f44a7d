// Stand-in: Ars Nouveau's CasterUtil.
package com.hollingsworth.arsnouveau.api.util;

import com.hollingsworth.arsnouveau.api.spell.ISpellCaster;
import com.hollingsworth.arsnouveau.common.items.SpellBook;
import net.minecraft.world.item.ItemStack;

public class CasterUtil {
    public static ISpellCaster getCaster(ItemStack stack) { return ((SpellBook) stack.getItem()).getSpellCaster(stack); }
}
