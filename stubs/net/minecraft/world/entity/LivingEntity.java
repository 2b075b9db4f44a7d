// Stand-in: Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class LivingEntity {
    public ItemStack mainHand = ItemStack.f_41583_;
    public ItemStack offHand = ItemStack.f_41583_;

    public ItemStack m_21205_() { return mainHand; }

    public ItemStack m_21206_() { return offHand; }

    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }
}
