// Stand-in: Ars Nouveau's networking, with the integrated server's side.
package com.hollingsworth.arsnouveau.common.network;

import com.hollingsworth.arsnouveau.api.spell.ISpellCaster;
import com.hollingsworth.arsnouveau.api.util.CasterUtil;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;

public class Networking {
    public static final List<Object> received = new ArrayList<>();

    /**
     * Records the packet and applies caster updates locally instead of sending them over the
     * network.
     */
    public static void sendToServer(Object packet) {
        received.add(packet);
        if (packet instanceof PacketUpdateCaster update) {
            InteractionHand hand = update.mainHand() ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
            ISpellCaster caster = CasterUtil.getCaster(Minecraft.m_91087_().f_91074_.m_21120_(hand));
            caster.setSpell(update.spell(), update.name(), update.slot());
            caster.setCurrentSlot(update.slot());
        }
    }
}
