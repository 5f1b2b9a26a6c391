// Stand-in for Minecraft 1.21.1's Minecraft client, in a 320 by 240 GUI-scaled window.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_1937 field_1687;
    public final class_1657 field_1724 = new class_1657();
    public final class_327 field_1772 = new class_327();
    public final class_329 gui = new class_329(this);
    private final class_918 itemRenderer = new class_918();
    /**
     * Typed as a container screen here, while the game's field holds any Screen.
     */
    public class_465<?> screen;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_918 method_1480() {
        return itemRenderer;
    }
}
