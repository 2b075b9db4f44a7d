// Stand-in: Ars Nouveau's IManaEquipment.
package com.hollingsworth.arsnouveau.api.mana;

import net.minecraft.world.item.ItemStack;

public interface IManaEquipment {
    int getMaxManaBoost(ItemStack stack);

    int getManaRegenBonus(ItemStack stack);
}
