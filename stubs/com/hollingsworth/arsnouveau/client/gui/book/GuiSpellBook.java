// Stand-in: Ars Nouveau's spell book screen.
package com.hollingsworth.arsnouveau.client.gui.book;

import com.hollingsworth.arsnouveau.api.event.MaxManaCalcEvent;
import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;
import com.hollingsworth.arsnouveau.api.spell.ISpellCaster;
import com.hollingsworth.arsnouveau.api.spell.Spell;
import com.hollingsworth.arsnouveau.api.util.CasterUtil;
import com.hollingsworth.arsnouveau.client.gui.buttons.CraftingButton;
import com.hollingsworth.arsnouveau.client.gui.buttons.GlyphButton;
import com.hollingsworth.arsnouveau.client.gui.buttons.GuiSpellSlot;
import com.hollingsworth.arsnouveau.common.network.Networking;
import com.hollingsworth.arsnouveau.common.network.PacketUpdateCaster;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

public class GuiSpellBook extends Screen {
    public static final List<AbstractSpellPart> knownGlyphs = new ArrayList<>();
    private final InteractionHand hand;
    public final ItemStack bookStack;
    public int numLinks = 10, glyphsPerPage = 30, page, selectedSpellSlot, bookLeft, bookTop, bookBottom, maxManaCache;
    public int formTextRow, augmentTextRow, effectTextRow;
    public GuiSpellSlot selected_slot;
    public Button previousButton, nextButton, createButton;
    public final List<CraftingButton> craftingCells = new ArrayList<>();
    public final List<GlyphButton> glyphButtons = new ArrayList<>();
    public final List<AbstractSpellPart> displayedGlyphs = new ArrayList<>(knownGlyphs);
    public final List<String> validationErrors = new ArrayList<>();

    public GuiSpellBook(InteractionHand hand) {
        super(Component.m_237119_());
        this.hand = hand;
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        bookStack = player.m_21120_(hand);
        MaxManaCalcEvent event = new MaxManaCalcEvent(player, 100);
        MinecraftForge.EVENT_BUS.post(event);
        maxManaCache = event.getMax();
    }

    /**
     * Lays out the slot tabs, crafting cells and page buttons but places no glyph buttons, so
     * glyphButtons stays empty, unlike Ars Nouveau's screen, whose init also places a button for
     * each glyph on the current page.
     */
    @Override
    protected void m_7856_() {
        bookLeft = f_96543_ / 2 - 145;
        bookTop = f_96544_ / 2 - 97;
        bookBottom = bookTop + 194;
        ISpellCaster caster = CasterUtil.getCaster(bookStack);
        selectedSpellSlot = caster.getCurrentSlot();
        for (int slot = 0; slot < 10; slot++) {
            GuiSpellSlot spellSlot = m_142416_(new GuiSpellSlot(bookLeft + 281, bookTop + 1 + 15 * (slot + 1), slot, caster.getSpellName(slot), this::onSlotChange));
            if (slot == selectedSpellSlot) {
                selected_slot = spellSlot;
                spellSlot.isSelected = true;
            }
        }
        for (int index = 0; index < numLinks; index++) {
            craftingCells.add(m_142416_(new CraftingButton(bookLeft + 19 + 24 * (index % 10), bookTop + 150 + 24 * (index / 10), this::onCraftingSlotClick)));
        }
        previousButton = m_142416_(new Button(bookLeft - 5, bookBottom - 10, this::onPageDec));
        nextButton = m_142416_(new Button(bookLeft + 280, bookBottom - 10, this::onPageIncrease));
        m_142416_(new Button(bookLeft + 161, bookTop + 179, button -> craftingCells.forEach(cell -> cell.part = null)));
        createButton = m_142416_(new Button(bookLeft + 216, bookTop + 179, this::onCreateClick));
        resetPageState();
        updateCraftingSlots(selectedSpellSlot);
    }

    public void clearButtons(List<? extends Renderable> buttons) { f_169369_.removeAll(buttons); }

    public void updateNextPageButtons() {
        nextButton.f_93624_ = nextButton.f_93623_ = displayedGlyphs.size() > glyphsPerPage;
    }

    public void resetPageState() {
        page = 0;
        updateNextPageButtons();
        previousButton.f_93624_ = previousButton.f_93623_ = false;
    }

    public int getNumPages() { return (int) Math.ceil(displayedGlyphs.size() / (double) glyphsPerPage); }

    /**
     * Here the page handlers only change page, with no bounds check, while Ars Nouveau's handlers
     * also show or hide the page buttons and lay out that page's glyphs.
     */
    public void onPageIncrease(Button button) { page++; }

    public void onPageDec(Button button) { page--; }

    public void onSlotChange(Button button) {
        selected_slot.isSelected = false;
        selected_slot = (GuiSpellSlot) button;
        selected_slot.isSelected = true;
        selectedSpellSlot = selected_slot.slotNum;
        updateCraftingSlots(selectedSpellSlot);
    }

    public void updateCraftingSlots(int slot) {
        List<AbstractSpellPart> recipe = CasterUtil.getCaster(bookStack).getSpell(slot).recipe;
        for (int index = 0; index < craftingCells.size(); index++) {
            craftingCells.get(index).part = index < recipe.size() ? recipe.get(index) : null;
        }
    }

    public void onGlyphClick(Button button) {
        craftingCells.stream().filter(cell -> cell.part == null).findFirst()
                .ifPresent(cell -> cell.part = ((GlyphButton) button).abstractSpellPart);
    }

    public void onCraftingSlotClick(Button button) { ((CraftingButton) button).part = null; }

    private void onCreateClick(Button button) {
        Spell spell = new Spell();
        craftingCells.stream().filter(cell -> cell.part != null).forEach(cell -> spell.add(cell.part));
        String name = CasterUtil.getCaster(bookStack).getSpellName(selectedSpellSlot);
        Networking.sendToServer(new PacketUpdateCaster(spell, selectedSpellSlot, name, hand == InteractionHand.MAIN_HAND));
    }

    /**
     * Empty in this stub, while Ars Nouveau's screen draws the book background and its labels
     * here.
     */
    public void drawBackgroundElements(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {}

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        drawBackgroundElements(graphics, mouseX, mouseY, partialTicks);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
    }
}
