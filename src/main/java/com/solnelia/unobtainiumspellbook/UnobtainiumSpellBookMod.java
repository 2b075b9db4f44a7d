/*
 * Mod entry point. Its constructor takes the mod loading event bus and hands it to the item and
 * recipe-serializer registries, then subscribes creative-tab building on that same bus. It puts
 * the mana handlers on the global Forge bus instead, and registering the class object there
 * subscribes its static handler methods.
 */
package com.solnelia.unobtainiumspellbook;

import com.mojang.logging.LogUtils;
import com.solnelia.unobtainiumspellbook.event.CreativeTabEvents;
import com.solnelia.unobtainiumspellbook.event.ManaEvents;
import com.solnelia.unobtainiumspellbook.registry.ModItems;
import com.solnelia.unobtainiumspellbook.registry.ModRecipeSerializers;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(UnobtainiumSpellBookMod.MOD_ID)
public class UnobtainiumSpellBookMod
{
    public static final String MOD_ID = "unobtainiumspellbook";
    public static final Logger LOGGER = LogUtils.getLogger();

    public UnobtainiumSpellBookMod()
    {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModRecipeSerializers.register(modEventBus);
        modEventBus.addListener(CreativeTabEvents::buildCreativeTabs);

        MinecraftForge.EVENT_BUS.register(ManaEvents.class);

        LOGGER.info("Unobtainium Spell Book Loaded!");
    }
}
