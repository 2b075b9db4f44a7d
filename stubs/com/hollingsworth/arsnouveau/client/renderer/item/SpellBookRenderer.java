// Stand-in: Ars Nouveau's SpellBookRenderer.
package com.hollingsworth.arsnouveau.client.renderer.item;

import com.hollingsworth.arsnouveau.common.items.SpellBook;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.resources.ResourceLocation;

public class SpellBookRenderer extends BlockEntityWithoutLevelRenderer {
    public ResourceLocation getTextureLocation(SpellBook book) {
        return ResourceLocation.fromNamespaceAndPath("ars_nouveau", "textures/item/spellbook_tier_" + (book.tier.ordinal() + 1) + ".png");
    }
}
