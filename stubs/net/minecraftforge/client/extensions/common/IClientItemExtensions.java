// Stand-in: Forge's IClientItemExtensions.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface IClientItemExtensions {
    /**
     * Abstract here, unlike Forge, which supplies a default renderer.
     */
    BlockEntityWithoutLevelRenderer getCustomRenderer();
}
