// Stands in for Forge's RegisterEvent, fired by the host on the mod bus.
package net.minecraftforge.registries;

public class RegisterEvent {
}
