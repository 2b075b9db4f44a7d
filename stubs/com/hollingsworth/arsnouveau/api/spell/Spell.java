// Stand-in: Ars Nouveau's Spell.
package com.hollingsworth.arsnouveau.api.spell;

import java.util.ArrayList;
import java.util.List;

public class Spell {
    public final List<AbstractSpellPart> recipe;

    public Spell() { this(List.of()); }

    public Spell(List<AbstractSpellPart> recipe) { this.recipe = new ArrayList<>(recipe); }

    public Spell add(AbstractSpellPart part) {
        recipe.add(part);
        return this;
    }

    public int getCost() { return recipe.stream().mapToInt(part -> part.cost).sum(); }
}
