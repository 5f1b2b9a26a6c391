// Stand-in for Minecraft 1.21.1's GuiGraphics: items go through the pose stack and the item renderer.
package net.minecraft;

public class class_332 {
    private final class_310 minecraft;
    private final class_4587 pose = new class_4587();
    private final class_4597 bufferSource = new class_4597();

    public class_332(class_310 minecraft) {
        this.minecraft = minecraft;
    }

    public class_4587 method_51448() {
        return pose;
    }

    public class_4597 method_51450() {
        return bufferSource;
    }

    /** Draws what the buffers hold; the stand-in's item renderer draws at once. */
    public void method_51452() {
    }

    public void renderItem(class_1799 stack, int x, int y) {
        if (stack.method_7960()) return;
        class_918 itemRenderer = minecraft.method_1480();
        class_1087 model = itemRenderer.method_4019(stack, minecraft.field_1687, minecraft.field_1724, 0);
        pose.method_22903();
        pose.method_46416(x + 8, y + 8, 150);
        pose.method_22905(16.0F, -16.0F, 16.0F);
        itemRenderer.method_23179(stack, class_811.field_4317, false, pose, bufferSource, 0xF000F0, class_4608.field_21444, model);
        method_51452();
        pose.method_22909();
    }

    /** Draws the count overlay of a stack. */
    public void method_51431(class_327 font, class_1799 stack, int x, int y) {
        method_51432(font, stack, x, y, null);
    }

    /** Draws the overlay of a stack: the text, or its count where there is none. */
    public void method_51432(class_327 font, class_1799 stack, int x, int y, String text) {
        if (stack.method_7960()) return;
        // Unlike the game, which shows no text for a count of 1, prints it.
        System.out.println("overlay " + stack.item + " " + class_918.at(pose, x + 8, y + 8) + " text " + (text != null ? text : stack.count));
    }
}
