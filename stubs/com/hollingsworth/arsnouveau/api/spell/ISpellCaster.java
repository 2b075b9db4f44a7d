// Stand-in: Ars Nouveau's ISpellCaster.
package com.hollingsworth.arsnouveau.api.spell;

public interface ISpellCaster {
    Spell getSpell(int slot);

    String getSpellName(int slot);

    int getCurrentSlot();

    void setCurrentSlot(int slot);

    void setSpell(Spell spell, String name, int slot);
}
