// Stand-in for Minecraft 1.21.1's Inventory: the hotbar is the first nine items.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    public final List<class_1799> items = new ArrayList<>(Collections.nCopies(36, class_1799.EMPTY));
    public int selected;

    /** The selected hotbar stack. */
    public class_1799 method_7391() {
        return selected >= 0 && selected < 9 ? items.get(selected) : class_1799.EMPTY;
    }
}
