// Stand-in: Minecraft's Component; a translatable one keeps its key.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Component {
    private final String text;
    public ChatFormatting style;

    private Component(String text) { this.text = text; }

    public static Component m_237119_() { return new Component(""); }

    public static Component m_237113_(String text) { return new Component(text); }

    public static Component m_237115_(String key) { return new Component(key); }

    /**
     * Overwrites any earlier format, unlike Minecraft, which merges each format into the existing
     * style.
     */
    public Component m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public String getString() { return text; }
}
