// Stand-in: Minecraft's Button.
package net.minecraft.client.gui.components;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    public Button(int x, int y, OnPress onPress) {
        super(x, y);
        this.onPress = onPress;
    }

    public void press() { onPress.onPress(this); }

    public interface OnPress {
        void onPress(Button button);
    }
}
