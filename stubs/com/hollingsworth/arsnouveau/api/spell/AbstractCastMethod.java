// Stand-in: Ars Nouveau's AbstractCastMethod spell part.
package com.hollingsworth.arsnouveau.api.spell;

public abstract class AbstractCastMethod extends AbstractSpellPart {
    protected AbstractCastMethod(String name, int cost) { super(name, cost); }
}
