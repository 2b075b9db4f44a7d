// Stands in for Minecraft's item renderer base; no rendering here.
package net.minecraft.client.renderer;

public class BlockEntityWithoutLevelRenderer {
}
