// Stand-in: Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final Map<String, T> registry;
    private final String namespace;
    private final Map<String, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Map<String, T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(Map<String, T> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        entries.put(namespace + ":" + name, supplier);
        return new RegistryObject<>(registry, namespace + ":" + name);
    }

    /**
     * Fills the map on every RegisterEvent, unlike Forge, which acts only on the event for this
     * register's own registry.
     */
    public void register(IEventBus bus) {
        bus.addListener((RegisterEvent event) -> entries.forEach((id, supplier) -> registry.put(id, supplier.get())));
    }
}
