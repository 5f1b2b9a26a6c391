// Stand-in for Minecraft 1.21.1's Gui, the HUD: draws the hotbar along the bottom of the window.
package net.minecraft;

public class class_329 {
    private final class_310 minecraft;

    public class_329(class_310 minecraft) {
        this.minecraft = minecraft;
    }

    public void renderItemHotbar(class_332 guiGraphics, class_9779 deltaTracker) {
        class_1657 player = minecraft.field_1724;
        for (int i = 0; i < 9; i++) {
            method_1762(guiGraphics, 160 - 90 + i * 20 + 2, 240 - 16 - 3, deltaTracker, player, player.method_31548().items.get(i), i + 1);
        }
    }

    /** Draws one hotbar slot. */
    private void method_1762(class_332 guiGraphics, int x, int y, class_9779 deltaTracker, class_1657 player, class_1799 stack, int seed) {
        // Unlike the game, draws no pick-up bob.
        if (!stack.method_7960()) {
            guiGraphics.renderItem(stack, x, y);
            guiGraphics.method_51431(minecraft.field_1772, stack, x, y);
        }
    }
}
