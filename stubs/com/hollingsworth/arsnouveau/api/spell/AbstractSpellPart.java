// Stand-in: Ars Nouveau's AbstractSpellPart.
package com.hollingsworth.arsnouveau.api.spell;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class AbstractSpellPart {
    public final String name;
    public final int cost;
    public final Item glyphItem = new Item(new Item.Properties());

    protected AbstractSpellPart(String name, int cost) {
        this.name = name;
        this.cost = cost;
        ForgeRegistries.ITEMS.put("ars_nouveau:glyph_" + name, glyphItem);
    }
}
