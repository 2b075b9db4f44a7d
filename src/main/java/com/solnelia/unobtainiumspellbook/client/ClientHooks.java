/*
 * Client-side entry points that open the extended spell book screen, or a radial menu for picking
 * the current spell slot of the book in the given hand. The radial menu is built from an
 * UnobtainiumBookCaster wrapped around the held stack, with one menu slot per caster slot.
 * Choosing a slot updates that caster and also sends PacketUpdateCaster to the server, so the
 * chosen slot is applied on both sides.
 */
package com.solnelia.unobtainiumspellbook.client;

import com.hollingsworth.arsnouveau.api.spell.AbstractCastMethod;
import com.hollingsworth.arsnouveau.api.spell.AbstractEffect;
import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;
import com.hollingsworth.arsnouveau.api.spell.Spell;
import com.hollingsworth.arsnouveau.client.gui.radial_menu.RadialMenu;
import com.hollingsworth.arsnouveau.client.gui.radial_menu.RadialMenuSlot;
import com.hollingsworth.arsnouveau.common.network.Networking;
import com.hollingsworth.arsnouveau.common.network.PacketUpdateCaster;
import com.solnelia.unobtainiumspellbook.client.gui.UnobtainiumRadialMenuScreen;
import com.solnelia.unobtainiumspellbook.client.gui.UnobtainiumSpellBookScreen;
import com.solnelia.unobtainiumspellbook.item.UnobtainiumBookCaster;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public final class ClientHooks {
    private ClientHooks() {
    }

    public static void openSpellBook(InteractionHand hand) {
        UnobtainiumSpellBookScreen.open(hand);
    }

    public static void openRadialMenu(InteractionHand hand) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // With no local player there is no held stack to read, so no menu opens.
        if (player == null) {
            return;
        }

        ItemStack stack = player.m_21120_(hand);
        // The lambdas below capture this one caster, so a selection updates the same wrapper whose
        // slots were listed.
        UnobtainiumBookCaster caster = new UnobtainiumBookCaster(stack);
        RadialMenu<AbstractSpellPart> radialMenu = new RadialMenu<>(slot -> setCurrentSlot(hand, caster, slot), getRadialMenuSlots(caster), (spellPart, graphics, x, y, size, transparent) -> {
            // Slots whose spell has no effect carry a null icon and draw nothing.
            if (spellPart != null && spellPart.glyphItem != null) {
                graphics.m_280480_(spellPart.glyphItem.m_7968_(), x, y);
            }
        }, 0);

        Minecraft.m_91087_().m_91152_(new UnobtainiumRadialMenuScreen<>(radialMenu));
    }

    private static void setCurrentSlot(InteractionHand hand, UnobtainiumBookCaster caster, int slot) {
        caster.setCurrentSlot(slot);
        // The last argument tells the server whether the book is in the main hand, so it updates
        // the right stack.
        Networking.sendToServer(new PacketUpdateCaster(caster.getSpell(slot), slot, caster.getSpellName(slot), hand == InteractionHand.MAIN_HAND));
    }

    /**
     * Scans each spell's recipe in order, collecting cast methods until the first effect, which
     * becomes the icon and ends the scan; for a recipe of Projectile, Amplify, Break, Explosion
     * this yields cast methods [Projectile] and icon Break, with the augment and the second effect
     * ignored.
     */
    private static List<RadialMenuSlot<AbstractSpellPart>> getRadialMenuSlots(UnobtainiumBookCaster caster) {
        List<RadialMenuSlot<AbstractSpellPart>> slots = new ArrayList<>();
        for (int index = 0; index < caster.getMaxSlots(); index++) {
            Spell spell = caster.getSpell(index);
            AbstractSpellPart effect = null;
            List<AbstractSpellPart> castMethods = new ArrayList<>();
            for (AbstractSpellPart spellPart : spell.recipe) {
                if (spellPart instanceof AbstractCastMethod) {
                    castMethods.add(spellPart);
                }
                if (spellPart instanceof AbstractEffect) {
                    effect = spellPart;
                    break;
                }
            }
            slots.add(new RadialMenuSlot<>(caster.getSpellName(index), effect, castMethods));
        }
        return slots;
    }
}
