// Stand-in: Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
    /**
     * Deep-copies only nested CompoundTags and shares other values, unlike Minecraft's full copy.
     */
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        forEach((key, value) -> copy.put(key, value instanceof CompoundTag tag ? tag.m_6426_() : value));
        return copy;
    }
}
