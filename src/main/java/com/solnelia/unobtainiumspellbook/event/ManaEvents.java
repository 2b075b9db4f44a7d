/*
 * Ars Nouveau mana-calculation handlers that boost any living entity holding the book in either
 * hand. Maximum mana is doubled and regeneration gets a flat bonus.
 */
package com.solnelia.unobtainiumspellbook.event;

import com.hollingsworth.arsnouveau.api.event.ManaRegenCalcEvent;
import com.hollingsworth.arsnouveau.api.event.MaxManaCalcEvent;
import com.solnelia.unobtainiumspellbook.registry.ModItems;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ManaEvents {
    @SubscribeEvent
    public static void onMaxManaCalc(MaxManaCalcEvent event) {
        if (isHoldingUnobtainiumSpellBook(event.getEntity())) {
            // Multiplies whatever max has been computed so far, so a max of 150 becomes 300.
            event.setMax(event.getMax() * 2);
        }
    }

    @SubscribeEvent
    public static void onManaRegenCalc(ManaRegenCalcEvent event) {
        if (isHoldingUnobtainiumSpellBook(event.getEntity())) {
            // The bonus is flat, so a regen of 5.0 becomes 25.0.
            event.setRegen(event.getRegen() + 20D);
        }
    }

    /**
     * Returns true if either the m_21205_ stack or the m_21206_ stack is the book.
     */
    private static boolean isHoldingUnobtainiumSpellBook(LivingEntity entity) {
        return isUnobtainiumSpellBook(entity.m_21205_())
                || isUnobtainiumSpellBook(entity.m_21206_());
    }

    private static boolean isUnobtainiumSpellBook(ItemStack stack) {
        // get() resolves the deferred registry entry, so this needs the items to be registered
        // first.
        return stack.m_150930_(ModItems.UNOBTAINIUM_SPELL_BOOK.get());
    }
}
