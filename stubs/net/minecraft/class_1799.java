// Stand-in for Minecraft 1.21.1's ItemStack: an item id and a count.
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799("air", 0);
    public final String item;
    public final int count;

    public class_1799(String item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item.equals("air") || count <= 0;
    }
}
