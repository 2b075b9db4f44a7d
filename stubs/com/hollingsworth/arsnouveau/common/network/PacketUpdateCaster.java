// Stands in for Ars Nouveau's packet that saves a spell into a slot of the held book.
package com.hollingsworth.arsnouveau.common.network;

import com.hollingsworth.arsnouveau.api.spell.Spell;

public record PacketUpdateCaster(Spell spell, int slot, String name, boolean mainHand) {
}
