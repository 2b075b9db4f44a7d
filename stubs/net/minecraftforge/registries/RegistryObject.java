// Stand-in: Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;

public class RegistryObject<T> implements Supplier<T> {
    private final Map<String, ?> registry;
    private final ResourceKey<T> key;

    public RegistryObject(Map<String, ?> registry, String id) {
        this.registry = registry;
        this.key = new ResourceKey<>(id);
    }

    /**
     * Returns null for an id not yet registered, unlike Forge, which throws.
     */
    @SuppressWarnings("unchecked")
    public T get() { return (T) registry.get(key.location()); }

    public ResourceKey<T> getKey() { return key; }
}
