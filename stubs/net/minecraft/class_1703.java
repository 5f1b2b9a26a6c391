// Stand-in for Minecraft 1.21.1's AbstractContainerMenu.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
    public final List<class_1735> slots = new ArrayList<>();
    private class_1799 carried = class_1799.EMPTY;

    public class_1799 getCarried() {
        return carried;
    }

    public void setCarried(class_1799 carried) {
        this.carried = carried;
    }
}
