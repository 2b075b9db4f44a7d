// Stand-in: Ars Nouveau's CraftingButton.
package com.hollingsworth.arsnouveau.client.gui.buttons;

import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;
import net.minecraft.client.gui.components.Button;

public class CraftingButton extends Button {
    public AbstractSpellPart part;

    public CraftingButton(int x, int y, OnPress onPress) { super(x, y, onPress); }

    public AbstractSpellPart getAbstractSpellPart() { return part; }
}
