// Stand-in: Minecraft's NonNullList.
package net.minecraft.core;

import java.util.ArrayList;

/**
 * Accepts null elements, unlike Minecraft's, which rejects them.
 */
public class NonNullList<E> extends ArrayList<E> {
}
