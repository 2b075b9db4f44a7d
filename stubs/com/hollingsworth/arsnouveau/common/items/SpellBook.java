// Stand-in: Ars Nouveau's SpellBook, its caster kept in the stack's tag.
package com.hollingsworth.arsnouveau.common.items;

import com.hollingsworth.arsnouveau.api.spell.ISpellCaster;
import com.hollingsworth.arsnouveau.api.spell.Spell;
import com.hollingsworth.arsnouveau.api.spell.SpellTier;
import com.hollingsworth.arsnouveau.client.renderer.item.SpellBookRenderer;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class SpellBook extends Item {
    public final SpellTier tier;

    public SpellBook(Properties properties, SpellTier tier) {
        super(properties);
        this.tier = tier;
    }

    public ISpellCaster getSpellCaster(ItemStack stack) { return new BookCaster(stack); }

    public ISpellCaster getSpellCaster(CompoundTag tag) { return new BookCaster(tag); }

    /**
     * Does nothing here, while in Ars Nouveau these key handlers open the spell book screen and
     * the radial spell menu.
     */
    public void onOpenBookMenuKeyPressed(ItemStack stack, Player player) {}

    public void onRadialKeyPressed(ItemStack stack, Player player) {}

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("Tier " + (tier.ordinal() + 1)));
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        SpellBookRenderer renderer = new SpellBookRenderer();
        consumer.accept(() -> renderer);
    }

    public static class BookCaster implements ISpellCaster {
        private final CompoundTag tag;

        public BookCaster(ItemStack stack) { this(stack.getOrCreateTag()); }

        public BookCaster(CompoundTag tag) { this.tag = tag; }

        public int getMaxSlots() { return 10; }

        @SuppressWarnings("unchecked")
        public Spell getSpell(int slot) { return new Spell((List) tag.getOrDefault("spell" + slot, List.of())); }

        public String getSpellName(int slot) { return (String) tag.getOrDefault("name" + slot, ""); }

        public int getCurrentSlot() { return (int) tag.getOrDefault("slot", 0); }

        public void setCurrentSlot(int slot) { tag.put("slot", slot); }

        public void setSpell(Spell spell, String name, int slot) {
            if (slot < getMaxSlots()) {
                tag.put("spell" + slot, List.copyOf(spell.recipe));
                tag.put("name" + slot, name);
            }
        }
    }
}
