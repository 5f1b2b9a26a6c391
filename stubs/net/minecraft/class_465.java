// Stand-in for Minecraft 1.21.1's AbstractContainerScreen: a 176 by 166 screen in the middle of the
// 320 by 240 window, its slots placed relative to its left and top.
package net.minecraft;

public abstract class class_465<T extends class_1703> {
    protected final T menu;
    /**
     * Fixed here; the game sets these in init from the screen size.
     */
    protected final int leftPos = (320 - 176) / 2;
    protected final int topPos = (240 - 166) / 2;

    protected class_465(T menu) {
        this.menu = menu;
    }

    /**
     * Draws no background or labels, unlike the game.
     */
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        class_4587 pose = guiGraphics.method_51448();
        pose.method_22903();
        pose.method_46416(leftPos, topPos, 0);
        for (class_1735 slot : menu.slots) {
            if (slot.method_7682()) method_2385(guiGraphics, slot);
        }
        class_1799 carried = menu.getCarried();
        if (!carried.method_7960()) {
            // labelled as the game labels a carried stack while it is spread over slots
            method_2382(guiGraphics, carried, mouseX - leftPos - 8, mouseY - topPos - 8, "\u00a7e" + carried.count);
        }
        pose.method_22909();
    }

    /** Draws the stack on the cursor. */
    private void method_2382(class_332 guiGraphics, class_1799 stack, int x, int y, String text) {
        guiGraphics.method_51448().method_22903();
        guiGraphics.method_51448().method_46416(0, 0, 232);
        guiGraphics.renderItem(stack, x, y);
        guiGraphics.method_51432(class_310.method_1551().field_1772, stack, x, y, text);
        guiGraphics.method_51448().method_22909();
    }

    private void method_2385(class_332 guiGraphics, class_1735 slot) {
        class_1799 stack = slot.method_7677();
        guiGraphics.renderItem(stack, slot.field_7873, slot.field_7872);
        guiGraphics.method_51431(class_310.method_1551().field_1772, stack, slot.field_7873, slot.field_7872);
    }

    /** Whether the mouse is over the rectangle, with a 1-pixel margin, relative to the screen. */
    protected boolean method_2378(int x, int y, int width, int height, double mouseX, double mouseY) {
        mouseX -= leftPos;
        mouseY -= topPos;
        return mouseX >= x - 1 && mouseX < x + width + 1 && mouseY >= y - 1 && mouseY < y + height + 1;
    }

    private boolean method_2387(class_1735 slot, double mouseX, double mouseY) {
        return method_2378(slot.field_7873, slot.field_7872, 16, 16, mouseX, mouseY);
    }
}
