// Stand-in: Minecraft's FriendlyByteBuf, values kept as text.
package net.minecraft.network;

import java.util.ArrayDeque;

public class FriendlyByteBuf {
    private final ArrayDeque<String> values = new ArrayDeque<>();

    public void write(Object value) { values.add(String.valueOf(value)); }

    public String read() { return values.remove(); }
}
