// Stand-in: Ars Nouveau's PacketUpdateCaster.
package com.hollingsworth.arsnouveau.common.network;

import com.hollingsworth.arsnouveau.api.spell.Spell;

public record PacketUpdateCaster(Spell spell, int slot, String name, boolean mainHand) {
    @Override
    public String toString() { return "PacketUpdateCaster for slot " + slot + " ('" + name + "', " + spell.recipe.size() + " glyphs)"; }
}
