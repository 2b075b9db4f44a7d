/*
 * Defines the unobtainium book as a tier-three Ars Nouveau SpellBook whose casters are
 * UnobtainiumBookCaster instances, so its slot count comes from that caster. Presses of the
 * book-menu key and the radial key work out which hand holds the stack, then forward to
 * ClientHooks on the client distribution only. Its own equipment mana bonuses are zero; the
 * held-book mana effects are applied by the mana event handlers instead. A client extension
 * supplies the custom renderer, and the tooltip adds fixed lines after the parent's.
 */
package com.solnelia.unobtainiumspellbook.item;

import com.hollingsworth.arsnouveau.api.mana.IManaEquipment;
import com.hollingsworth.arsnouveau.api.spell.ISpellCaster;
import com.hollingsworth.arsnouveau.api.spell.SpellTier;
import com.hollingsworth.arsnouveau.common.items.SpellBook;
import com.solnelia.unobtainiumspellbook.client.ClientHooks;
import com.solnelia.unobtainiumspellbook.client.renderer.UnobtainiumSpellBookRenderer;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.DistExecutor;

public class UnobtainiumSpellBookItem extends SpellBook implements IManaEquipment {

    public UnobtainiumSpellBookItem() {
        super(new Properties().m_41487_(1).m_41486_(), SpellTier.THREE);
    }

    /**
     * Returning false for every stack marks the book as never damageable.
     */
    @Override public boolean isDamageable(ItemStack stack) { return false; }

    @Override
    public ISpellCaster getSpellCaster(ItemStack stack) {
        // Both factory overloads return the same caster type, so a book rebuilt from a stack or
        // from a tag gets the same slot limit.
        return new UnobtainiumBookCaster(stack);
    }

    @Override
    public ISpellCaster getSpellCaster(CompoundTag tag) {
        return new UnobtainiumBookCaster(tag);
    }

    @Override
    public void onOpenBookMenuKeyPressed(ItemStack stack, Player player) {
        // This is an identity check: only the exact object that m_21205_ returns counts as main
        // hand, and every other case, including an equal copy, falls back to OFF_HAND.
        InteractionHand hand = (player.m_21205_() == stack) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
        // The nested lambda postpones touching ClientHooks until the client dist is confirmed, so
        // a dedicated server never loads those client classes.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHooks.openSpellBook(hand));
    }

    @Override
    public void onRadialKeyPressed(ItemStack stack, Player player) {
        InteractionHand hand = (player.m_21205_() == stack) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHooks.openRadialMenu(hand));
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // One renderer instance is made per extension and returned on every getCustomRenderer
            // call.
            private final BlockEntityWithoutLevelRenderer renderer = new UnobtainiumSpellBookRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        });
    }

    /**
     * Zero here because the held-book boosts are applied through ManaEvents instead of the
     * equipment interface.
     */
    @Override public int getMaxManaBoost(ItemStack stack) { return 0; }
    @Override public int getManaRegenBonus(ItemStack stack) { return 0; }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        // The parent's lines come first. The empty component then separates them from the fixed
        // literal lines below, which are not translated.
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237119_());
        tooltip.add(Component.m_237113_("Unobtainium Spell Book").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237113_("40 Glyph Slots").m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237113_("Tier III Spell Book").m_130940_(ChatFormatting.LIGHT_PURPLE));
        tooltip.add(Component.m_237113_("20 Mana Regeneration").m_130940_(ChatFormatting.BLUE));
        tooltip.add(Component.m_237113_("100% Max Mana").m_130940_(ChatFormatting.BLUE));
        tooltip.add(Component.m_237113_("Unbreakable").m_130940_(ChatFormatting.GRAY));
    }
}
