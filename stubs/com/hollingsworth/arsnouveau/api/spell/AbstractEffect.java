// Stand-in: Ars Nouveau's AbstractEffect spell part.
package com.hollingsworth.arsnouveau.api.spell;

public abstract class AbstractEffect extends AbstractSpellPart {
    protected AbstractEffect(String name, int cost) { super(name, cost); }
}
