// Stand-in: Ars Nouveau's saved-spell slot.
package com.hollingsworth.arsnouveau.client.gui.buttons;

import net.minecraft.client.gui.components.Button;

public class GuiSpellSlot extends Button {
    public final int slotNum;
    public final String spellName;
    public boolean isSelected;

    public GuiSpellSlot(int x, int y, int slotNum, String spellName, OnPress onPress) {
        super(x, y, onPress);
        this.slotNum = slotNum;
        this.spellName = spellName;
    }
}
