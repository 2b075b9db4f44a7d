// Stand-in: Ars Nouveau's AbstractAugment spell part.
package com.hollingsworth.arsnouveau.api.spell;

public abstract class AbstractAugment extends AbstractSpellPart {
    protected AbstractAugment(String name, int cost) { super(name, cost); }
}
