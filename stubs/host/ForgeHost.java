// Host example: plays Forge and the game once, calling the mod, and prints what comes back.
package host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hollingsworth.arsnouveau.api.event.ManaRegenCalcEvent;
import com.hollingsworth.arsnouveau.api.event.MaxManaCalcEvent;
import com.hollingsworth.arsnouveau.api.spell.*;
import com.hollingsworth.arsnouveau.api.util.CasterUtil;
import com.hollingsworth.arsnouveau.client.gui.book.GuiSpellBook;
import com.hollingsworth.arsnouveau.client.gui.buttons.GuiSpellSlot;
import com.hollingsworth.arsnouveau.client.renderer.item.SpellBookRenderer;
import com.hollingsworth.arsnouveau.common.items.SpellBook;
import com.hollingsworth.arsnouveau.common.network.Networking;
import com.hollingsworth.arsnouveau.setup.registry.CreativeTabRegistry;
import com.hollingsworth.arsnouveau.setup.registry.ItemsRegistry;
import com.solnelia.unobtainiumspellbook.UnobtainiumSpellBookMod;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ForgeHost {
    public static void load() {
        // Forces the client side by hand; in Forge, the dist comes from the running game.
        DistExecutor.dist = Dist.CLIENT;
        ItemsRegistry.ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
        // Registers the nether star by hand, which Minecraft normally registers itself.
        ForgeRegistries.ITEMS.put("minecraft:nether_star", new Item(new Item.Properties()));
        new UnobtainiumSpellBookMod();
        // Posts a single RegisterEvent by hand, whereas Forge fires RegisterEvent once for each
        // registry while loading.
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        for (int i = 0; i < 80; i++) {
            GuiSpellBook.knownGlyphs.add(i < 30 ? new AbstractCastMethod("form_" + i, 10) {}
                    : i < 70 ? new AbstractAugment("augment_" + i, 5) {} : new AbstractEffect("effect_" + i, 20) {});
        }
    }

    private static final JsonObject RECIPE = JsonParser.parseReader(new InputStreamReader(
            ForgeHost.class.getResourceAsStream("/data/unobtainiumspellbook/recipes/unobtainium_spell_book.json"))).getAsJsonObject();

    public static ShapedRecipe readRecipe() {
        return (ShapedRecipe) ForgeRegistries.RECIPE_SERIALIZERS.get(RECIPE.get("type").getAsString())
                .m_6729_(ResourceLocation.fromNamespaceAndPath("unobtainiumspellbook", "unobtainium_spell_book"), RECIPE);
    }

    public static CraftingContainer craftingGrid(ItemStack archmageBook) {
        CraftingContainer grid = new CraftingContainer(3, 3);
        for (int slot = 0; slot < 9; slot++) {
            String symbol = RECIPE.getAsJsonArray("pattern").get(slot / 3).getAsString().substring(slot % 3, slot % 3 + 1);
            Item item = ForgeRegistries.ITEMS.get(RECIPE.getAsJsonObject("key").getAsJsonObject(symbol).get("item").getAsString());
            grid.set(slot, archmageBook.m_150930_(item) ? archmageBook : new ItemStack(item));
        }
        return grid;
    }

    public static void main(String[] args) {
        load();
        System.out.println("Items: " + ForgeRegistries.ITEMS.keySet().stream().filter(id -> !id.contains("glyph")).toList()
                + "\nRecipe serializers: " + ForgeRegistries.RECIPE_SERIALIZERS.keySet());
        for (ResourceKey<?> tab : List.of(CreativeTabRegistry.BLOCKS.getKey(), new ResourceKey<>("minecraft:combat"))) {
            var event = new BuildCreativeModeTabContentsEvent(tab);
            FMLJavaModLoadingContext.get().getModEventBus().post(event);
            System.out.println("Creative tab " + tab.location() + ": " + event.entries);
        }

        ShapedRecipe recipe = readRecipe();
        ItemStack archmageBook = ItemsRegistry.ARCHMAGE_SPELLBOOK.get().m_7968_();
        CasterUtil.getCaster(archmageBook).setSpell(new Spell(GuiSpellBook.knownGlyphs.subList(29, 31)).add(GuiSpellBook.knownGlyphs.get(75)), "Fireball", 0);
        CraftingContainer grid = craftingGrid(archmageBook);
        ItemStack book = recipe.m_5874_(grid, null);
        ISpellCaster caster = CasterUtil.getCaster(book);
        System.out.println(recipe.getClass().getSimpleName() + " matches: " + recipe.m_5818_(grid, null) + "; crafted "
                + book.getItem() + " with spell '" + caster.getSpellName(0) + "' of " + caster.getSpell(0).recipe.size() + " glyphs");

        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_ = new LocalPlayer();
        for (ItemStack held : List.of(ItemStack.f_41583_, book)) {
            player.mainHand = held;
            var max = new MaxManaCalcEvent(player, 100);
            var regen = new ManaRegenCalcEvent(player, 5);
            MinecraftForge.EVENT_BUS.post(max);
            MinecraftForge.EVENT_BUS.post(regen);
            System.out.println("Holding " + (held.m_41619_() ? "nothing" : held.getItem()) + ": max mana " + max.getMax() + ", regen " + regen.getRegen());
        }

        SpellBook item = (SpellBook) book.getItem();
        List<Component> tooltip = new ArrayList<>();
        item.m_7373_(book, null, tooltip, null);
        System.out.println("Tooltip:");
        tooltip.forEach(line -> System.out.println("  " + (line.style == null ? "" : "[" + line.style + "] ") + line.getString()));

        item.onOpenBookMenuKeyPressed(book, player);
        GuiSpellBook screen = (GuiSpellBook) minecraft.screen;
        System.out.println("Open-book key: saved-spell slots " + screen.f_169369_.stream().filter(GuiSpellSlot.class::isInstance)
                .map(slot -> ((GuiSpellSlot) slot).slotNum + "'" + ((GuiSpellSlot) slot).spellName + "'").toList() + "; cells: " + screen.craftingCells.size()
                + "; glyph buttons on page 1: " + screen.glyphButtons.size() + " of " + GuiSpellBook.knownGlyphs.size() + "; pages: " + screen.getNumPages());
        print(0, 0);

        item.onRadialKeyPressed(book, player);
        print(241, 39);
        minecraft.screen.m_7933_(51, 0, 0);
        System.out.println("Key 3: the book's current slot is " + caster.getCurrentSlot() + "; the server got " + Networking.received);

        item.initializeClient(extensions -> {
            ResourceLocation texture = ((SpellBookRenderer) extensions.getCustomRenderer()).getTextureLocation(item);
            System.out.println(extensions.getCustomRenderer().getClass().getSimpleName() + " draws " + texture + ", on the classpath: "
                    + (ForgeHost.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null));
        });
    }

    private static void print(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.m_91087_().screen.m_88315_(graphics, mouseX, mouseY, 0);
        System.out.println(Minecraft.m_91087_().screen.getClass().getSimpleName() + " drew:");
        graphics.drawn.stream().filter(line -> !line.startsWith("fill")).forEach(line -> System.out.println("  " + line));
    }
}
