// Stands in for Ars Nouveau's ISpellCaster: a book's spells, their names and the current slot.
package com.hollingsworth.arsnouveau.api.spell;

public interface ISpellCaster {
    Spell getSpell(int slot);

    String getSpellName(int slot);

    int getCurrentSlot();

    void setCurrentSlot(int slot);

    void setSpell(Spell spell, String name, int slot);
}
