/*
 * Checks the unobtainium spell book mod against the host in ForgeHost: registration and
 * creative-tab placement, the caster's thirty slots and tooltip, mana bonuses from either hand,
 * the upgrade recipe before and after a buffer round trip, the open-book screen, the radial menu
 * and the client renderer. Every test shares one LocalPlayer, which loadMod installs as
 * Minecraft's player, so hand contents carry over from one test to the next unless a test resets
 * them through holdBook. Screen checks read the text lines that the GuiGraphics stub records for
 * each draw call.
 */
package com.solnelia.unobtainiumspellbook;

import static org.junit.jupiter.api.Assertions.*;

import com.hollingsworth.arsnouveau.api.event.ManaRegenCalcEvent;
import com.hollingsworth.arsnouveau.api.event.MaxManaCalcEvent;
import com.hollingsworth.arsnouveau.api.spell.AbstractSpellPart;
import com.hollingsworth.arsnouveau.api.spell.Spell;
import com.hollingsworth.arsnouveau.api.util.CasterUtil;
import com.hollingsworth.arsnouveau.client.gui.book.GuiSpellBook;
import com.hollingsworth.arsnouveau.client.gui.buttons.GuiSpellSlot;
import com.hollingsworth.arsnouveau.common.items.SpellBook;
import com.hollingsworth.arsnouveau.common.network.Networking;
import com.hollingsworth.arsnouveau.setup.registry.CreativeTabRegistry;
import com.hollingsworth.arsnouveau.setup.registry.ItemsRegistry;
import com.solnelia.unobtainiumspellbook.client.gui.UnobtainiumSpellBookScreen;
import com.solnelia.unobtainiumspellbook.client.renderer.UnobtainiumSpellBookRenderer;
import com.solnelia.unobtainiumspellbook.item.UnobtainiumSpellBookItem;
import com.solnelia.unobtainiumspellbook.recipe.UnobtainiumUpgradeRecipe;
import com.solnelia.unobtainiumspellbook.registry.ModItems;
import com.solnelia.unobtainiumspellbook.registry.ModRecipeSerializers;
import host.ForgeHost;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UnobtainiumSpellBookTest {
    /**
     * One player for the whole class, so a test that does not call holdBook sees whatever an
     * earlier test left in its hands.
     */
    private static final LocalPlayer PLAYER = new LocalPlayer();
    /**
     * Holds the knownGlyphs list object itself, so the 80 glyphs that ForgeHost.load adds in
     * loadMod show up here: 30 forms, then 40 augments, then 10 effects.
     */
    private static final List<AbstractSpellPart> GLYPHS = GuiSpellBook.knownGlyphs;

    @BeforeAll
    static void loadMod() {
        // Must run before any test, because it registers the items, serializer and glyphs that
        // every test looks up.
        ForgeHost.load();
        // The mod's client code and the Networking stub both reach the player through this field,
        // so this player's stacks are the ones they read and change.
        Minecraft.m_91087_().f_91074_ = PLAYER;
    }

    /**
     * Puts a fresh book in the main hand and empties the off hand, so spells and hand contents
     * left by earlier tests are gone; the cast shows that the mod's item is a SpellBook.
     */
    private static SpellBook holdBook() {
        PLAYER.mainHand = ModItems.UNOBTAINIUM_SPELL_BOOK.get().m_7968_();
        PLAYER.offHand = ItemStack.f_41583_;
        return (SpellBook) PLAYER.mainHand.getItem();
    }

    /**
     * Renders whatever screen is open, with 0 partial ticks, and returns the recorded draw lines;
     * it needs a screen to be open first.
     */
    private static List<String> render(int mouseX, int mouseY) {
        var graphics = new GuiGraphics();
        Minecraft.m_91087_().screen.m_88315_(graphics, mouseX, mouseY, 0);
        return graphics.drawn;
    }

    @Test
    void loadingRegistersTheBookAndSerializerAndPutsTheBookInArsNouveausTabOnly() {
        assertInstanceOf(UnobtainiumSpellBookItem.class, ForgeRegistries.ITEMS.get("unobtainiumspellbook:unobtainium_spell_book"));
        assertInstanceOf(UnobtainiumUpgradeRecipe.Serializer.class, ForgeRegistries.RECIPE_SERIALIZERS.get("unobtainiumspellbook:unobtainium_upgrade"));
        // The Ars Nouveau BLOCKS tab should receive the book, and the combat tab serves as a
        // control that must stay empty.
        var arsTab = new BuildCreativeModeTabContentsEvent(CreativeTabRegistry.BLOCKS.getKey());
        var otherTab = new BuildCreativeModeTabContentsEvent(new ResourceKey<>("minecraft:combat"));
        FMLJavaModLoadingContext.get().getModEventBus().post(arsTab);
        FMLJavaModLoadingContext.get().getModEventBus().post(otherTab);
        // Exactly one entry is expected, so adding the book twice or adding any other item fails
        // the test.
        assertEquals(List.of(ModItems.UNOBTAINIUM_SPELL_BOOK.get()), arsTab.entries);
        assertEquals(List.of(), otherTab.entries);
    }

    @Test
    void theCasterHoldsThirtySpellsAndTheTooltipEndsWithTheBooksLines() {
        SpellBook item = holdBook();
        // Slot 29 is the last of thirty slots numbered from 0.
        item.getSpellCaster(PLAYER.mainHand).setSpell(new Spell(GLYPHS.subList(0, 2)), "Last", 29);
        // This caster is rebuilt from the stack's m_41783_, so the spell must have been written
        // into the stack, not only into the first caster object.
        assertEquals(GLYPHS.subList(0, 2), item.getSpellCaster(PLAYER.mainHand.m_41783_()).getSpell(29).recipe);
        List<Component> tooltip = new ArrayList<>();
        item.m_7373_(PLAYER.mainHand, null, tooltip, null);
        // Only the last eight lines are compared, so the lines that come before them are free to
        // change.
        assertEquals(List.of("Tier 3", "", "Unobtainium Spell Book", "40 Glyph Slots", "Tier III Spell Book", "20 Mana Regeneration", "100% Max Mana",
                "Unbreakable"), tooltip.subList(tooltip.size() - 8, tooltip.size()).stream().map(Component::getString).toList());
    }

    @Test
    void holdingTheBookInEitherHandDoublesMaxManaAndAddsTwentyRegen() {
        holdBook();
        // From the base values of 100 and 5, the book doubles max mana to 200 and adds 20
        // regeneration to give 25.
        assertMana(200, 25);
        PLAYER.offHand = PLAYER.mainHand;
        PLAYER.mainHand = ItemStack.f_41583_;
        assertMana(200, 25);
        // The main hand is now empty and the off hand holds a plain archmage book, so both values
        // must fall back to the base 100 and 5.
        PLAYER.offHand = ItemsRegistry.ARCHMAGE_SPELLBOOK.get().m_7968_();
        assertMana(100, 5);
    }

    /**
     * Posts both events with base values of 100 max and 5 regen. Joining them into one string
     * makes a single failure show both numbers; regen is a double, so the expected and actual
     * strings both read, for example, "200 25.0".
     */
    private static void assertMana(int max, double regen) {
        var maxEvent = new MaxManaCalcEvent(PLAYER, 100);
        var regenEvent = new ManaRegenCalcEvent(PLAYER, 5);
        MinecraftForge.EVENT_BUS.post(maxEvent);
        MinecraftForge.EVENT_BUS.post(regenEvent);
        assertEquals(max + " " + regen, maxEvent.getMax() + " " + regenEvent.getRegen());
    }

    @Test
    void theUpgradeRecipeCarriesACopyOfTheArchmageBooksSpellsThroughTheSync() {
        // Parses the recipe JSON resource through the serializer that its "type" field names.
        var recipe = (UnobtainiumUpgradeRecipe) ForgeHost.readRecipe();
        var buffer = new FriendlyByteBuf();
        // Writing to the buffer and reading back under the same id copies the recipe the way a
        // network sync would, so the synced recipe must craft exactly as the parsed one does.
        ModRecipeSerializers.UNOBTAINIUM_UPGRADE.get().m_6178_(buffer, recipe);
        var synced = ModRecipeSerializers.UNOBTAINIUM_UPGRADE.get().m_8005_(recipe.m_6423_(), buffer);
        ItemStack archmageBook = ItemsRegistry.ARCHMAGE_SPELLBOOK.get().m_7968_();
        // Puts a named spell in slot 3 of the source book, so the test can check that the spell
        // reaches the result.
        CasterUtil.getCaster(archmageBook).setSpell(new Spell(GLYPHS.subList(3, 5)), "Blink", 3);
        for (var crafting : List.of(recipe, synced)) {
            var grid = ForgeHost.craftingGrid(archmageBook);
            assertTrue(crafting.m_5818_(grid, null));
            ItemStack result = crafting.m_5874_(grid, null);
            assertSame(ModItems.UNOBTAINIUM_SPELL_BOOK.get(), result.getItem());
            assertEquals("Blink", CasterUtil.getCaster(result).getSpellName(3));
            assertEquals(GLYPHS.subList(3, 5), CasterUtil.getCaster(result).getSpell(3).recipe);
            // Changing the result, including during the first pass, must not reach the archmage
            // book; the second pass and the final check both still expect "Blink".
            CasterUtil.getCaster(result).setSpell(new Spell(), "Changed", 3);
        }
        assertEquals("Blink", CasterUtil.getCaster(archmageBook).getSpellName(3));
        // A source book with no spells must give a result whose m_41782_ is false.
        assertFalse(synced.m_5874_(ForgeHost.craftingGrid(ItemsRegistry.ARCHMAGE_SPELLBOOK.get().m_7968_()), null).m_41782_());
    }

    @Test
    void theOpenBookKeyOpensThirtySlotsFortyCellsAndPagesOfFiftyEightGlyphs() {
        // The open-book key on the held book has to open the mod's own screen, not the base one.
        holdBook().onOpenBookMenuKeyPressed(PLAYER.mainHand, PLAYER);
        var screen = assertInstanceOf(UnobtainiumSpellBookScreen.class, Minecraft.m_91087_().screen);
        // Only the GuiSpellSlot widgets among f_169369_ count as saved-spell slots.
        var slots = screen.f_169369_.stream().filter(GuiSpellSlot.class::isInstance).map(GuiSpellSlot.class::cast).toList();
        assertEquals(30, slots.size());
        assertEquals(40, screen.craftingCells.size());
        // 58 glyphs fit on page 1, so page 2 holds 80 - 58 = 22; only the next button shows on
        // page 1 and only the previous button on page 2.
        assertPage(screen, 58, false, true);
        screen.nextButton.press();
        assertPage(screen, 22, true, false);
        // Taking the glyphs in list order, page 1 has 30 forms and 28 augments, which leaves 12
        // augments and 10 effects for page 2: two superclasses.
        assertEquals(2, screen.glyphButtons.stream().map(button -> button.abstractSpellPart.getClass().getSuperclass()).distinct().count());

        // Selecting slot 25 first makes the create button save into slot 25.
        slots.stream().filter(slot -> slot.slotNum == 25).findFirst().get().press();
        List<AbstractSpellPart> clicked = List.of(screen.glyphButtons.get(0).abstractSpellPart, screen.glyphButtons.get(12).abstractSpellPart);
        screen.glyphButtons.get(0).press();
        screen.glyphButtons.get(12).press();
        // Clicked glyphs fill the crafting cells in click order, starting at cell 0.
        assertEquals(clicked, List.of(screen.craftingCells.get(0).part, screen.craftingCells.get(1).part));
        // The bar is 96 px at full mana, scaled by the mana left out of the doubled 200.
        // Multiplying before dividing keeps integer precision: a cost of 25 gives 96 * 175 / 200 =
        // 84, whereas 175 / 200 would truncate to 0.
        int manaWidth = 96 * (200 - new Spell(clicked).getCost()) / 200;
        assertTrue(render(0, 0).contains("blit ars_nouveau:textures/gui/manabar_gui_mana.png " + manaWidth + "x6 at 98,273"));
        screen.createButton.press();
        // Create writes the cells into slot 25 of the stack in the player's hand.
        assertEquals(clicked, CasterUtil.getCaster(PLAYER.mainHand).getSpell(25).recipe);
    }

    private static void assertPage(GuiSpellBook screen, int glyphs, boolean previous, boolean next) {
        // Counts distinct button positions rather than buttons, so several buttons placed on one
        // spot count once.
        assertEquals(glyphs, screen.glyphButtons.stream().map(button -> button.m_252754_() + "," + button.m_252907_()).distinct().count());
        // f_93624_ is each button's visibility flag; joining the two flags reports both in one
        // failure.
        assertEquals(previous + " " + next, screen.previousButton.f_93624_ + " " + screen.nextButton.f_93624_);
    }

    @Test
    void theRadialKeyPicksASlotByNumberKeyOrClickAndNothingInTheCentre() {
        SpellBook item = holdBook();
        var caster = CasterUtil.getCaster(PLAYER.mainHand);
        // Puts a three-glyph spell named Bolt into slot 2.
        caster.setSpell(new Spell(List.of(GLYPHS.get(0), GLYPHS.get(75), GLYPHS.get(76))), "Bolt", 2);
        // Clears the shared packet log, because earlier tests may have sent packets.
        Networking.received.clear();
        item.onRadialKeyPressed(PLAYER.mainHand, PLAYER);
        List<String> drawn = renderAtSlot(2);
        assertEquals(31, drawn.stream().filter(line -> line.startsWith("text")).count());
        assertTrue(drawn.contains("text 'Bolt' at 240,265"));
        // Exactly one item is drawn in this frame.
        assertEquals(List.of("item ars_nouveau:glyph_effect_75 at 271,40"), drawn.stream().filter(line -> line.startsWith("item")).toList());
        // 51 is GLFW's code for the 3 key, which picks slot 2 because slots are numbered from 0.
        Minecraft.m_91087_().screen.m_7933_(51, 0, 0);
        assertEquals(2, caster.getCurrentSlot());
        // Exactly one packet is sent, and it carries slot 2's name and its three glyphs.
        assertEquals("[PacketUpdateCaster for slot 2 ('Bolt', 3 glyphs)]", Networking.received.toString());

        item.onRadialKeyPressed(PLAYER.mainHand, PLAYER);
        renderAtSlot(7);
        // Although the click is at 0,0, it selects slot 7, the sector hovered in the last render;
        // the later check for slot 7 depends on this.
        Minecraft.m_91087_().screen.m_6375_(0, 0, 0);
        Networking.received.clear();
        item.onRadialKeyPressed(PLAYER.mainHand, PLAYER);
        render(240, 135);
        // A click on the centre, which is also where the last render put the mouse, must pick
        // nothing and send no packet.
        Minecraft.m_91087_().screen.m_6375_(240, 135, 0);
        assertEquals(7 + "" + List.of(), caster.getCurrentSlot() + "" + Networking.received);
        // The menu closes even though nothing was picked.
        assertNull(Minecraft.m_91087_().screen);
    }

    private static List<String> renderAtSlot(int slot) {
        // Splits the circle into 30 equal sectors starting at the top and aims at the middle of
        // the given one. For slot 2 the angle is 2π·2.5/30 − π/2 = −π/3, which gives x 240 + 48 =
        // 288 and y 135 + (int) −83.1 = 52 at radius 96.
        double angle = Math.PI * 2 * (slot + 0.5) / 30 - Math.PI / 2;
        return render(240 + (int) (Math.cos(angle) * 96), 135 + (int) (Math.sin(angle) * 96));
    }

    @Test
    void theItemHandsForgeItsOwnRendererWithItsOwnTexture() {
        SpellBook item = holdBook();
        // Passes the test only if the mod supplies its own renderer and that renderer's texture
        // file exists on the classpath under assets/<namespace>/<path>.
        item.initializeClient(extensions -> {
            var texture = assertInstanceOf(UnobtainiumSpellBookRenderer.class, extensions.getCustomRenderer()).getTextureLocation(item);
            assertNotNull(getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()));
        });
    }
}
