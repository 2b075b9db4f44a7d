/*
 * Enlarges the Ars Nouveau spell book GUI to a taller book with 30 saved spell slots, 40 crafting
 * cells and 58 glyphs per browser page. The parent builds its usual widgets first; setup then
 * shifts everything up, pushes the lower controls down, adds slots 10 to 29, rebuilds the glyph
 * browser and crafting grid with its own geometry, and reloads the selected spell into the new
 * cells. The background, mana bar and labels are drawn at the new positions, and paging is redone
 * for the larger page size.
 */
package com.solnelia.unobtainiumspellbook.client.gui;

import com.hollingsworth.arsnouveau.api.spell.AbstractAugment;
import com.hollingsworth.arsnouveau.api.spell.AbstractCastMethod;
import com.hollingsworth.arsnouveau.api.spell.AbstractEffect;
import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;
import com.hollingsworth.arsnouveau.api.spell.Spell;
import com.hollingsworth.arsnouveau.api.util.CasterUtil;
import com.hollingsworth.arsnouveau.client.ClientInfo;
import com.hollingsworth.arsnouveau.client.gui.book.GuiSpellBook;
import com.hollingsworth.arsnouveau.client.gui.buttons.CraftingButton;
import com.hollingsworth.arsnouveau.client.gui.buttons.GlyphButton;
import com.hollingsworth.arsnouveau.client.gui.buttons.GuiSpellSlot;
import com.hollingsworth.arsnouveau.setup.registry.CreativeTabRegistry;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;

/**
 * Ars Nouveau spell book screen with extra saved spell slots, more crafting cells and a taller layout.
 */
public class UnobtainiumSpellBookScreen extends GuiSpellBook {

    /**
     * The template is drawn whole at 290 by EXTENDED_HEIGHT pixels.
     */
    private static final ResourceLocation EXTENDED_BACKGROUND = ResourceLocation.fromNamespaceAndPath(
            "unobtainiumspellbook", "textures/gui/spell_book_template.png");
    private static final ResourceLocation SPELL_NAME_PAPER = ResourceLocation.fromNamespaceAndPath(
            "ars_nouveau", "textures/gui/spell_name_paper.png");
    private static final ResourceLocation CLEAR_PAPER = ResourceLocation.fromNamespaceAndPath(
            "ars_nouveau", "textures/gui/clear_paper.png");
    private static final ResourceLocation CREATE_PAPER = ResourceLocation.fromNamespaceAndPath(
            "ars_nouveau", "textures/gui/create_paper.png");
    private static final ResourceLocation SEARCH_PAPER = ResourceLocation.fromNamespaceAndPath(
            "ars_nouveau", "textures/gui/search_paper.png");
    private static final ResourceLocation MANA_BAR_BORDER = ResourceLocation.fromNamespaceAndPath(
            "ars_nouveau", "textures/gui/manabar_gui_border.png");
    private static final ResourceLocation MANA_BAR_MANA = ResourceLocation.fromNamespaceAndPath(
            "ars_nouveau", "textures/gui/manabar_gui_mana.png");
    private static final int EXTENDED_HEIGHT = 274;
    /**
     * Laid out as 4 rows of GLYPH_COLUMNS cells by rebuildCraftingCells.
     */
    private static final int GLYPH_SLOT_COUNT = 40;
    private static final int EXTENDED_GLYPHS_PER_PAGE = 58;
    private static final int GLYPH_BROWSER_ROWS_PER_SIDE = 7;
    private static final int GLYPH_BROWSER_COLUMNS = 6;
    /**
     * addExtraSavedSpellSlots creates slots from 10 up to this count.
     */
    private static final int SAVED_SPELL_SLOT_COUNT = 30;
    private static final int GLYPH_COLUMNS = 10;
    /**
     * Applied both to the moved widgets and to the background papers, which sit at LOWER_CONTROL_Y
     * + 80 = 259.
     */
    private static final int BOTTOM_CONTROL_OFFSET = 80;
    /**
     * Added to bookTop, bookBottom and every parent widget, so all later layout computed from
     * bookTop is 55 pixels higher.
     */
    private static final int GUI_Y_OFFSET = -55;
    private static final int SAVED_SPELL_COLUMN_SPACING = 14;
    private static final int LOWER_CONTROL_Y = 179;
    private static final int EXTENSION_START_Y = 174;
    private static final int LOWER_CONTROL_COVER_HEIGHT = 29;

    public UnobtainiumSpellBookScreen(InteractionHand hand) {
        // The crafting-cell count and glyph page size are replaced right after construction,
        // before the screen builds its widgets.
        super(hand);
        numLinks = GLYPH_SLOT_COUNT;
        glyphsPerPage = EXTENDED_GLYPHS_PER_PAGE;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Moving up must come first: moveBottomControlsDown compares widget y against bookTop +
        // 170, and both values already carry the same -55 shift.
        moveGuiUp();
        moveBottomControlsDown();
        // New widgets are added only after both moves, so they are placed once with the final
        // bookTop and never offset twice.
        addExtraSavedSpellSlots();
        drawFirstSpellColumnLast();
        layoutExtendedGlyphs(page);
        rebuildCraftingCells();
        // Loads the selected spell into the rebuilt cells, since the parent's cells were discarded
        // in rebuildCraftingCells.
        updateCraftingSlots(selectedSpellSlot);
    }

    public static void open(InteractionHand hand) {
        Minecraft.m_91087_().m_91152_(new UnobtainiumSpellBookScreen(hand));
    }

    @Override
    public void drawBackgroundElements(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // Coordinates in this method are relative to the book's corner, which is why
        // drawLabelAbove subtracts bookLeft and bookTop.
        graphics.m_280163_(EXTENDED_BACKGROUND, 0, 0, 0, 0, 290, EXTENDED_HEIGHT, 290, EXTENDED_HEIGHT);
        drawSpellPartLabels(graphics);
        graphics.m_280163_(SEARCH_PAPER, 203, 0, 0, 0, 72, 15, 72, 15);
        int movedControlY = LOWER_CONTROL_Y + BOTTOM_CONTROL_OFFSET;
        graphics.m_280163_(SPELL_NAME_PAPER, 16, movedControlY, 0, 0, 109, 15, 109, 15);
        graphics.m_280163_(CLEAR_PAPER, 161, movedControlY, 0, 0, 47, 15, 47, 15);
        graphics.m_280163_(CREATE_PAPER, 216, movedControlY, 0, 0, 56, 15, 56, 15);
        drawMovedControlLabels(graphics, movedControlY);
        drawManaBarBelowBook(graphics, partialTicks);
    }

    @Override
    public void onSlotChange(Button button) {
        // Falls back to the clicked slot when none is selected yet, so selected_slot is set before
        // the parent's handler runs.
        if (selected_slot == null && button instanceof GuiSpellSlot guiSpellSlot) {
            selected_slot = guiSpellSlot;
        }
        super.onSlotChange(button);
    }

    @Override
    public int getNumPages() {
        // Ceiling of the page count: 100 sorted glyphs give 100 / 58 = 1.72, so 2 pages; none give
        // 0.
        return (int) Math.ceil(getSortedDisplayedGlyphs().size() / (double) EXTENDED_GLYPHS_PER_PAGE);
    }

    @Override
    public void resetPageState() {
        updateNextPageButtons();
        page = 0;
        previousButton.f_93624_ = false;
        previousButton.f_93623_ = false;
        layoutExtendedGlyphs(page);
    }

    @Override
    public void onPageIncrease(Button button) {
        // Refuses to step past the last page as counted by getNumPages.
        if (page + 1 >= getNumPages()) {
            return;
        }

        page++;
        // The next button stays only while glyphs remain beyond the new page; with 130 glyphs,
        // moving to page 1 checks 130 > 116 and keeps it.
        nextButton.f_93624_ = displayedGlyphs.size() > EXTENDED_GLYPHS_PER_PAGE * (page + 1);
        nextButton.f_93623_ = nextButton.f_93624_;
        previousButton.f_93623_ = true;
        previousButton.f_93624_ = true;
        layoutExtendedGlyphs(page);
    }

    @Override
    public void onPageDec(Button button) {
        // Already on the first page, so the index is pinned to 0 and the layout left alone.
        if (page <= 0) {
            page = 0;
            return;
        }

        page--;
        previousButton.f_93623_ = page != 0;
        previousButton.f_93624_ = previousButton.f_93623_;
        nextButton.f_93623_ = displayedGlyphs.size() > EXTENDED_GLYPHS_PER_PAGE * (page + 1);
        nextButton.f_93624_ = nextButton.f_93623_;
        layoutExtendedGlyphs(page);
    }

    /**
     * Replaces the parent's cells with 40 buttons on a 24-pixel pitch, with a 14-pixel gap after
     * the fifth column; index 17 is row 1, column 7, so x = bookLeft + 19 + 168 + 14 and y =
     * bookTop + 171.
     */
    private void rebuildCraftingCells() {
        clearButtons(craftingCells);
        craftingCells.clear();

        for (int index = 0; index < GLYPH_SLOT_COUNT; index++) {
            int row = index / GLYPH_COLUMNS;
            int column = index % GLYPH_COLUMNS;
            int centerGap = column >= 5 ? 14 : 0;
            int x = bookLeft + 19 + 24 * column + centerGap;
            int y = bookTop + 147 + 24 * row;
            CraftingButton button = new CraftingButton(x, y, this::onCraftingSlotClick);
            m_142416_(button);
            craftingCells.add(button);
        }
    }

    /**
     * Widgets at or below bookTop + 170 move down 80 pixels; the scan covers the renderables list,
     * so only widgets already present are moved.
     */
    private void moveBottomControlsDown() {
        for (Renderable renderable : f_169369_) {
            if (renderable instanceof AbstractWidget widget
                    && widget.m_252907_() >= bookTop + 170) {
                widget.m_253211_(widget.m_252907_() + BOTTOM_CONTROL_OFFSET);
            }
        }
    }

    private void moveGuiUp() {
        bookTop += GUI_Y_OFFSET;
        bookBottom += GUI_Y_OFFSET;

        for (Renderable renderable : f_169369_) {
            if (renderable instanceof AbstractWidget widget) {
                widget.m_253211_(widget.m_252907_() + GUI_Y_OFFSET);
            }
        }
    }

    private void addExtraSavedSpellSlots() {
        // Slots 10 to 14 continue column 0 at rows 10 to 14, while slots 15 to 29 fill column 1
        // from row 0; slot 10 lands at bookTop + 166, and slot 15 at bookLeft + 295, bookTop + 16.
        for (int slot = 10; slot < SAVED_SPELL_SLOT_COUNT; slot++) {
            // Without a player, names are left empty instead of being read from the book's caster.
            String spellName = getMinecraft().f_91074_ == null
                    ? ""
                    : CasterUtil.getCaster(bookStack).getSpellName(slot);
            int column = slot < 15 ? 0 : 1;
            int row = slot < 15 ? slot : slot - 15;
            GuiSpellSlot spellSlot = new GuiSpellSlot(
                    bookLeft + 281 + SAVED_SPELL_COLUMN_SPACING * column,
                    bookTop + 1 + 15 * (row + 1),
                    slot,
                    spellName,
                    this::onSlotChange
            );

            // Marks the restored selection when it falls among the added slots.
            if (slot == selectedSpellSlot) {
                selected_slot = spellSlot;
                spellSlot.isSelected = true;
            }

            m_142416_(spellSlot);
        }
    }

    /**
     * Removes every spell slot from the renderables and re-appends them with slots 15 and up first
     * and slots below 15 last. Renderables draw in list order, so the first column is drawn over
     * the second and over all other widgets; the stable sort keeps each group's order.
     */
    private void drawFirstSpellColumnLast() {
        List<GuiSpellSlot> spellSlots = new ArrayList<>();
        f_169369_.removeIf(renderable -> {
            if (renderable instanceof GuiSpellSlot spellSlot) {
                spellSlots.add(spellSlot);
                return true;
            }
            return false;
        });
        spellSlots.sort(Comparator.comparingInt(spellSlot -> spellSlot.slotNum < 15 ? 1 : 0));
        f_169369_.addAll(spellSlots);
    }

    private void drawMovedControlLabels(GuiGraphics graphics, int movedControlY) {
        int textColor = 0x808080;
        // The create label turns red while the recipe has validation errors.
        int createColor = validationErrors.isEmpty() ? textColor : 0xFF5555;
        graphics.m_280056_(f_96547_, Component.m_237115_("ars_nouveau.spell_book_gui.clear").getString(), 177, movedControlY + 4, textColor, false);
        graphics.m_280614_(f_96547_, Component.m_237115_("ars_nouveau.spell_book_gui.create"), 233, movedControlY + 4, createColor, false);
    }

    private void drawSpellPartLabels(GuiGraphics graphics) {
        // Labels show only on page 0, the only page where layoutExtendedGlyphs leaves a spare row
        // above each category.
        if (page != 0) {
            return;
        }

        GlyphButton firstForm = firstVisibleGlyph(AbstractCastMethod.class);
        GlyphButton firstAugment = firstVisibleGlyph(AbstractAugment.class);
        GlyphButton firstEffect = firstVisibleGlyph(AbstractEffect.class);

        if (firstForm != null) {
            drawLabelAbove(graphics, "ars_nouveau.spell_book_gui.form", firstForm);
        }
        if (firstAugment != null) {
            drawLabelAbove(graphics, "ars_nouveau.spell_book_gui.augment", firstAugment);
        }
        if (firstEffect != null) {
            drawLabelAbove(graphics, "ars_nouveau.spell_book_gui.effect", firstEffect);
        }
    }

    /**
     * Returns the first button on the current page whose part is of the type, or null if the page
     * has none.
     */
    private GlyphButton firstVisibleGlyph(Class<?> type) {
        for (GlyphButton glyphButton : glyphButtons) {
            if (type.isInstance(glyphButton.abstractSpellPart)) {
                return glyphButton;
            }
        }
        return null;
    }

    private void drawLabelAbove(GuiGraphics graphics, String translationKey, GlyphButton firstGlyph) {
        int x = firstGlyph.m_252754_() - bookLeft;
        // Places the label 18 pixels above the glyph, converted to book-relative coordinates.
        int y = firstGlyph.m_252907_() - bookTop - 18;
        graphics.m_280056_(f_96547_, Component.m_237115_(translationKey).getString(), x, y, 0x808080, false);
    }

    /**
     * Rebuilds the glyph buttons for one page of the sorted list, filling rows of six columns. The
     * first glyph of each category starts a new row: one row down for forms, and two rows down for
     * augments and effects on page 0 so drawSpellPartLabels has room. After seven rows it moves to
     * the right side at row 0, and overflow on the right side drops the rest of the page. On page
     * 0, 3 forms then 10 augments put the forms at row 1 and augments 1 to 6 at row 3, and the
     * seventh augment wraps to row 4.
     */
    private void layoutExtendedGlyphs(int pageIndex) {
        clearButtons(glyphButtons);
        glyphButtons.clear();
        formTextRow = 0;
        augmentTextRow = 0;
        effectTextRow = 0;

        List<AbstractSpellPart> sortedGlyphs = getSortedDisplayedGlyphs();
        // Both bounds are clamped to the list size, so a page past the end yields an empty slice
        // instead of an exception.
        int fromIndex = Math.min(EXTENDED_GLYPHS_PER_PAGE * pageIndex, sortedGlyphs.size());
        int toIndex = Math.min(fromIndex + EXTENDED_GLYPHS_PER_PAGE, sortedGlyphs.size());
        List<AbstractSpellPart> pageGlyphs = sortedGlyphs.subList(fromIndex, toIndex);

        int side = 0;
        int column = 0;
        int row = 0;
        int textRow = 0;
        boolean sawForm = false;
        boolean sawAugment = false;
        boolean sawEffect = false;
        int categoryGap = pageIndex == 0 ? 2 : 1;

        for (AbstractSpellPart spellPart : pageGlyphs) {
            if (!sawForm && spellPart instanceof AbstractCastMethod) {
                sawForm = true;
                row++;
                textRow++;
                // The text rows are recorded only on page 0; other pages leave them 0.
                formTextRow = pageIndex == 0 ? textRow : 0;
                column = 0;
            } else if (!sawAugment && spellPart instanceof AbstractAugment) {
                sawAugment = true;
                row += categoryGap;
                textRow += categoryGap;
                augmentTextRow = pageIndex == 0 ? textRow - 1 : 0;
                column = 0;
            } else if (!sawEffect && spellPart instanceof AbstractEffect) {
                sawEffect = true;
                row += categoryGap;
                textRow += categoryGap;
                effectTextRow = pageIndex == 0 ? textRow - 1 : 0;
                column = 0;
            } else if (column >= GLYPH_BROWSER_COLUMNS) {
                row++;
                textRow++;
                column = 0;
            }

            if (row >= GLYPH_BROWSER_ROWS_PER_SIDE) {
                if (side == 1) {
                    return;
                }
                side = 1;
                row = 0;
                column = 0;
            }

            int x = bookLeft + 20 + side * 134 + 20 * (column % GLYPH_BROWSER_COLUMNS);
            int y = bookTop + 20 + 18 * row;
            GlyphButton glyphButton = new GlyphButton(x, y, spellPart, this::onGlyphClick);
            m_142416_(glyphButton);
            glyphButtons.add(glyphButton);
            column++;
        }
    }

    /**
     * Keeps only forms, augments and effects from displayedGlyphs and drops anything else; the
     * final order comes from COMPARE_TYPE_THEN_NAME, and the concatenation order only settles ties
     * since the sort is stable.
     */
    private List<AbstractSpellPart> getSortedDisplayedGlyphs() {
        List<AbstractSpellPart> sortedGlyphs = new ArrayList<>();
        sortedGlyphs.addAll(displayedGlyphs.stream().filter(AbstractCastMethod.class::isInstance).toList());
        sortedGlyphs.addAll(displayedGlyphs.stream().filter(AbstractAugment.class::isInstance).toList());
        sortedGlyphs.addAll(displayedGlyphs.stream().filter(AbstractEffect.class::isInstance).toList());
        sortedGlyphs.sort(CreativeTabRegistry.COMPARE_TYPE_THEN_NAME);
        return sortedGlyphs;
    }

    private void drawManaBarBelowBook(GuiGraphics graphics, float partialTicks) {
        int currentCost = getCurrentRecipeCost();
        // The bar shows mana left after the recipe's cost: with max 1000 and cost 250 it is 96 *
        // 750 / 1000 = 72 pixels, and it is clamped to 0 when the cost exceeds the max. A
        // non-positive max gives 0, avoiding division by zero.
        int manaWidth = maxManaCache <= 0
                ? 0
                : (int) Mth.m_14036_(96.0F * (maxManaCache - currentCost) / maxManaCache, 0.0F, 96.0F);
        int barX = 89;
        int barY = 282;
        // Animates the fill by stepping through 33 frames 6 pixels tall, one every 3 ticks; at
        // tick 102, 102 / 3 = 34, 34 mod 33 = 1, so the offset is 6.
        int textureOffset = (int) ((ClientInfo.ticksInGame + partialTicks) / 3.0F % 33.0F) * 6;

        // The scale and translate apply only until the matching pop, so later drawing is
        // unaffected.
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_85841_(1.2f, 1.2f, 1.2f);
        graphics.m_280168_().m_252880_(-25f, -30.0f, 0f);

        graphics.m_280163_(MANA_BAR_BORDER, barX, barY - 18, 0, 0, 108, 18, 256, 256);
        graphics.m_280163_(MANA_BAR_MANA, barX + 9, barY - 9, 0, textureOffset, manaWidth, 6, 256, 256);
        // The border's second region is drawn after the fill so it overlays the mana strip.
        graphics.m_280163_(MANA_BAR_BORDER, barX, barY - 17, 0, 18, 108, 20, 256, 256);
        graphics.m_280168_().m_85849_();
    }

    /**
     * Builds a throwaway spell from the non-empty cells in cell order and returns its cost; an
     * empty grid gives the cost of an empty spell.
     */
    private int getCurrentRecipeCost() {
        Spell spell = new Spell();
        for (CraftingButton craftingCell : craftingCells) {
            if (craftingCell.getAbstractSpellPart() != null) {
                spell.add(craftingCell.getAbstractSpellPart());
            }
        }
        return spell.getCost();
    }

}
