// Stands in for Minecraft's network buffer: values written as text and read back in order.
package net.minecraft.network;

import java.util.ArrayDeque;

public class FriendlyByteBuf {
    private final ArrayDeque<String> values = new ArrayDeque<>();

    public void write(Object value) { values.add(String.valueOf(value)); }

    public String read() { return values.remove(); }
}
