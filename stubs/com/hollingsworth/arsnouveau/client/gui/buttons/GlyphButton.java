// Stand-in: Ars Nouveau's glyph button.
package com.hollingsworth.arsnouveau.client.gui.buttons;

import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;
import net.minecraft.client.gui.components.Button;

public class GlyphButton extends Button {
    public final AbstractSpellPart abstractSpellPart;

    public GlyphButton(int x, int y, AbstractSpellPart abstractSpellPart, OnPress onPress) {
        super(x, y, onPress);
        this.abstractSpellPart = abstractSpellPart;
    }
}
