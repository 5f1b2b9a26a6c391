// Stand-in for Minecraft 1.21.1's Slot: one place in an inventory, drawn at x, y of its screen.
package net.minecraft;

public class class_1735 {
    private final class_1661 container;
    private final int index;
    public final int field_7873;
    public final int field_7872;

    public class_1735(class_1661 container, int index, int x, int y) {
        this.container = container;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    /** Whether the slot is shown. */
    public boolean method_7682() {
        return true;
    }

    public class_1799 method_7677() {
        return container.items.get(index);
    }
}
