/*
 * Radial menu screen that places a RadialMenu's slots on a circle of radius 96 around the screen
 * center. Each frame it recomputes the hovered slot from the cursor's direction and highlights it.
 * A mouse click commits the hovered slot, and digit keys 1 to 9 commit a slot directly; both pass
 * the index to the menu's setCurrentSlot and close the screen.
 */
package com.solnelia.unobtainiumspellbook.client.gui;

import com.hollingsworth.arsnouveau.client.gui.radial_menu.RadialMenu;
import com.hollingsworth.arsnouveau.client.gui.radial_menu.RadialMenuSlot;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class UnobtainiumRadialMenuScreen<T> extends Screen {
    private final RadialMenu<T> radialMenu;
    private final List<RadialMenuSlot<T>> slots;
    /**
     * -1 means no slot, as when the cursor is inside the central dead zone.
     */
    private int selectedItem = -1;

    public UnobtainiumRadialMenuScreen(RadialMenu<T> radialMenu) {
        super(Component.m_237119_());
        this.radialMenu = radialMenu;
        // The slot list is read once here, so later changes to the menu's slots are not shown.
        this.slots = radialMenu.getRadialMenuSlots();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);

        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;
        int slotCount = this.slots.size();
        // An empty menu draws nothing, which also keeps getSelectedSlot from dividing and taking a
        // modulo by zero.
        if (slotCount == 0) {
            return;
        }

        this.selectedItem = this.getSelectedSlot(mouseX, mouseY, centerX, centerY, slotCount);

        for (int index = 0; index < slotCount; index++) {
            // Starting at minus pi/2 puts slot 0 at the top, and because screen y grows downward
            // the slots run clockwise; with 4 slots, index 1 has angle 0 and sits at (centerX +
            // 96, centerY).
            double angle = -Math.PI / 2.0 + (Math.PI * 2.0 * index / slotCount);
            int iconX = centerX + (int) (Math.cos(angle) * 96.0);
            int iconY = centerY + (int) (Math.sin(angle) * 96.0);
            RadialMenuSlot<T> slot = this.slots.get(index);
            int color = index == this.selectedItem ? 0xFFE6AA : 0xFFFFFF;

            // A 24-pixel square is centered on the slot, and the 16-pixel icon below is centered
            // inside it by the minus 8 offsets.
            graphics.m_280509_(iconX - 12, iconY - 12, iconX + 12, iconY + 12, index == this.selectedItem ? 0xAA5A3A1E : 0x66000000);
            T icon = slot.primarySlotIcon();
            if (icon != null) {
                this.radialMenu.drawIcon(icon, graphics, iconX - 8, iconY - 8, 16);
            }
            // The number shown is index + 1, matching the digit key that selects the slot in the
            // key handler.
            graphics.m_280137_(this.f_96547_, String.valueOf(index + 1), iconX, iconY + 12, color);
        }

        if (this.selectedItem >= 0 && this.selectedItem < slotCount) {
            String name = this.slots.get(this.selectedItem).slotName();
            if (name == null || name.isEmpty()) {
                // Unnamed spells fall back to a 1-based label such as "Spell 3".
                name = "Spell " + (this.selectedItem + 1);
            }
            graphics.m_280137_(this.f_96547_, name, centerX, centerY + 130, 0xFFFFFF);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Any mouse button commits whatever is hovered; a click inside the dead zone just closes
        // the screen.
        this.selectAndClose();
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Codes 49 to 57 are the character codes of digits 1 to 9, so key 1 maps to slot 0; slots
        // past the ninth can only be picked by mouse, and digits beyond the slot count fall
        // through to default handling.
        if (keyCode >= 49 && keyCode <= 57) {
            int selected = keyCode - 49;
            if (selected < this.slots.size()) {
                this.selectedItem = selected;
                this.selectAndClose();
                return true;
            }
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    /**
     * Returns -1 within 24 pixels of the center; otherwise atan2 plus pi/2 makes straight up zero,
     * negatives wrap by 2pi, and the angle's fraction of a full turn times slotCount gives the
     * sector. With 4 slots and the cursor to the right, pi/2 over 2pi times 4 gives 1, and the
     * modulo keeps rounding from ever reaching slotCount.
     */
    private int getSelectedSlot(int mouseX, int mouseY, int centerX, int centerY, int slotCount) {
        double distance = Math.hypot(mouseX - centerX, mouseY - centerY);
        if (distance < 24.0) {
            return -1;
        }

        double angle = Math.atan2(mouseY - centerY, mouseX - centerX) + Math.PI / 2.0;
        if (angle < 0.0) {
            angle += Math.PI * 2.0;
        }

        return (int) Math.floor(angle / (Math.PI * 2.0) * slotCount) % slotCount;
    }

    private void selectAndClose() {
        // Only an in-range selection is forwarded, but the screen closes in every case.
        if (this.selectedItem >= 0 && this.selectedItem < this.slots.size()) {
            this.radialMenu.setCurrentSlot(this.selectedItem);
        }
        Minecraft.m_91087_().m_91152_(null);
    }
}
