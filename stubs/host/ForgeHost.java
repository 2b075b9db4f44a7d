// Host example: does Forge's and the game's part once each (loads the mod, fires its events, calls its item, recipe and screens) and prints what comes back.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hollingsworth.arsnouveau.api.event.ManaRegenCalcEvent;
import com.hollingsworth.arsnouveau.api.event.MaxManaCalcEvent;
import com.hollingsworth.arsnouveau.api.spell.AbstractAugment;
import com.hollingsworth.arsnouveau.api.spell.AbstractCastMethod;
import com.hollingsworth.arsnouveau.api.spell.AbstractEffect;
import com.hollingsworth.arsnouveau.api.spell.ISpellCaster;
import com.hollingsworth.arsnouveau.api.spell.Spell;
import com.hollingsworth.arsnouveau.api.util.CasterUtil;
import com.hollingsworth.arsnouveau.client.gui.book.GuiSpellBook;
import com.hollingsworth.arsnouveau.client.gui.buttons.GuiSpellSlot;
import com.hollingsworth.arsnouveau.client.renderer.item.SpellBookRenderer;
import com.hollingsworth.arsnouveau.common.items.SpellBook;
import com.hollingsworth.arsnouveau.common.network.Networking;
import com.hollingsworth.arsnouveau.common.network.PacketUpdateCaster;
import com.hollingsworth.arsnouveau.setup.registry.CreativeTabRegistry;
import com.hollingsworth.arsnouveau.setup.registry.ItemsRegistry;
import com.solnelia.unobtainiumspellbook.UnobtainiumSpellBookMod;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.RegistryAccess;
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
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ForgeHost {
    public static final String RECIPE = "/data/unobtainiumspellbook/recipes/unobtainium_spell_book.json";

    public static void load() {
        DistExecutor.dist = Dist.CLIENT;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ItemsRegistry.ITEMS.register(modBus);
        ForgeRegistries.ITEMS.put("minecraft:nether_star", new Item(new Item.Properties()));
        System.out.println("Loading mod " + UnobtainiumSpellBookMod.class.getAnnotation(Mod.class).value());
        new UnobtainiumSpellBookMod();
        modBus.post(new RegisterEvent());
        for (int i = 0; i < 80; i++) {
            GuiSpellBook.knownGlyphs.add(i < 30 ? new AbstractCastMethod("form_" + i, 10) {}
                    : i < 70 ? new AbstractAugment("augment_" + i, 5) {} : new AbstractEffect("effect_" + i, 20) {});
        }
    }

    public static JsonObject recipeJson() {
        return JsonParser.parseReader(new InputStreamReader(ForgeHost.class.getResourceAsStream(RECIPE))).getAsJsonObject();
    }

    public static CraftingContainer craftingGrid(JsonObject json, ItemStack archmageBook) {
        JsonArray pattern = json.getAsJsonArray("pattern");
        CraftingContainer grid = new CraftingContainer(3, 3);
        for (int slot = 0; slot < 9; slot++) {
            String id = json.getAsJsonObject("key").getAsJsonObject(pattern.get(slot / 3).getAsString().substring(slot % 3, slot % 3 + 1)).get("item").getAsString();
            grid.set(slot, archmageBook.m_150930_(ForgeRegistries.ITEMS.get(id)) ? archmageBook : new ItemStack(ForgeRegistries.ITEMS.get(id)));
        }
        return grid;
    }

    public static void main(String[] args) {
        load();
        System.out.println("Items: " + ForgeRegistries.ITEMS.keySet().stream().filter(id -> !id.contains("glyph")).toList());
        System.out.println("Recipe serializers: " + ForgeRegistries.RECIPE_SERIALIZERS.keySet());
        for (ResourceKey<?> tab : List.of(CreativeTabRegistry.BLOCKS.getKey(), new ResourceKey<>("minecraft:tools_and_utilities"))) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            FMLJavaModLoadingContext.get().getModEventBus().post(event);
            System.out.println("Creative tab " + tab.location() + ": " + event.entries);
        }

        JsonObject json = recipeJson();
        ShapedRecipe recipe = (ShapedRecipe) ForgeRegistries.RECIPE_SERIALIZERS.get(json.get("type").getAsString())
                .m_6729_(ResourceLocation.fromNamespaceAndPath("unobtainiumspellbook", "unobtainium_spell_book"), json);
        ItemStack archmageBook = ItemsRegistry.ARCHMAGE_SPELLBOOK.get().m_7968_();
        CasterUtil.getCaster(archmageBook).setSpell(new Spell(GuiSpellBook.knownGlyphs.subList(29, 31)).add(GuiSpellBook.knownGlyphs.get(75)), "Fireball", 0);
        CraftingContainer grid = craftingGrid(json, archmageBook);
        ItemStack book = recipe.m_5874_(grid, RegistryAccess.f_243945_);
        ISpellCaster caster = CasterUtil.getCaster(book);
        System.out.println("Recipe " + recipe.getClass().getSimpleName() + " matches: " + recipe.m_5818_(grid, null) + "; crafted "
                + book.getItem() + " holding spell '" + caster.getSpellName(0) + "' of " + caster.getSpell(0).recipe.size() + " glyphs");

        LocalPlayer player = new LocalPlayer();
        Minecraft.m_91087_().f_91074_ = player;
        for (ItemStack held : List.of(ItemStack.f_41583_, book)) {
            player.mainHand = held;
            MaxManaCalcEvent max = new MaxManaCalcEvent(player, 100);
            ManaRegenCalcEvent regen = new ManaRegenCalcEvent(player, 5);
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
        GuiSpellBook screen = (GuiSpellBook) Minecraft.m_91087_().screen;
        System.out.println("Open-book key opened " + screen.getClass().getSimpleName() + " with slots:");
        screen.f_169369_.stream().filter(GuiSpellSlot.class::isInstance).map(GuiSpellSlot.class::cast)
                .forEach(slot -> System.out.println("  slot " + slot.slotNum + " at " + slot.m_252754_() + "," + slot.m_252907_() + " '" + slot.spellName + "'"));
        System.out.println("Cells: " + screen.craftingCells.size() + "; glyph buttons on page 1: " + screen.glyphButtons.size() + " of "
                + GuiSpellBook.knownGlyphs.size() + " known; pages: " + screen.getNumPages());
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        System.out.println("Its render drew:");
        graphics.drawn.forEach(line -> System.out.println("  " + line));

        item.onRadialKeyPressed(book, player);
        graphics = new GuiGraphics();
        Minecraft.m_91087_().screen.m_88315_(graphics, 241, 39, 0);
        System.out.println("Radial key opened " + Minecraft.m_91087_().screen.getClass().getSimpleName() + "; it drew:");
        graphics.drawn.stream().filter(line -> !line.startsWith("fill")).forEach(line -> System.out.println("  " + line));
        Minecraft.m_91087_().screen.m_7933_(51, 0, 0);
        PacketUpdateCaster packet = (PacketUpdateCaster) Networking.received.get(0);
        System.out.println("Key 3: the book's current slot is " + caster.getCurrentSlot() + "; the server got " + Networking.received.size()
                + " packet, for slot " + packet.slot() + " ('" + packet.name() + "', " + packet.spell().recipe.size() + " glyphs)");

        item.initializeClient(extensions -> {
            SpellBookRenderer renderer = (SpellBookRenderer) extensions.getCustomRenderer();
            ResourceLocation texture = renderer.getTextureLocation(item);
            System.out.println("Renderer " + renderer.getClass().getSimpleName() + " draws " + texture + " (on the classpath: "
                    + (ForgeHost.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null) + ")");
        });
    }
}
