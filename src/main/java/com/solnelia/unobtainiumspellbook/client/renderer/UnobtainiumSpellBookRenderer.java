/*
 * Reuses Ars Nouveau's spell book renderer but gives every book it draws the same fixed texture
 * from the unobtainiumspellbook namespace, whichever SpellBook is passed in.
 */
package com.solnelia.unobtainiumspellbook.client.renderer;

import com.hollingsworth.arsnouveau.client.renderer.item.SpellBookRenderer;
import com.hollingsworth.arsnouveau.common.items.SpellBook;

import net.minecraft.resources.ResourceLocation;

public class UnobtainiumSpellBookRenderer extends SpellBookRenderer {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "unobtainiumspellbook",
            "textures/item/unobtainium_spell_book.png"
    );

    @Override
    public ResourceLocation getTextureLocation(SpellBook spellBook) {
        return TEXTURE;
    }
}
