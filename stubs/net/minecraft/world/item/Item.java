// Stand-in: Minecraft's Item, with Forge's additions.
package net.minecraft.world.item;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    public final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    public ItemStack m_7968_() { return new ItemStack(this); }

    /**
     * Always false in this stub, unlike Forge, which checks whether the item has durability.
     */
    public boolean isDamageable(ItemStack stack) { return false; }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}

    @Override
    public String toString() {
        return ForgeRegistries.ITEMS.entrySet().stream().filter(entry -> entry.getValue() == this)
                .map(Map.Entry::getKey).findFirst().orElse("unregistered item");
    }

    public static class Properties {
        public int stacksTo = 64;
        public boolean fireResistant;

        public Properties m_41487_(int size) {
            stacksTo = size;
            return this;
        }

        public Properties m_41486_() {
            fireResistant = true;
            return this;
        }
    }
}
