// Stand-in for Minecraft 1.21.1's client main: builds the game from its arguments and draws a few
// frames, the HUD then a container screen, as text.
package net.minecraft.client.main;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_9779;

public class Main {
    /** Options: --hotbar id[:count],... (an empty entry leaves a slot empty), --selected slot, --cursor id[:count], --mouse x,y. */
    public static void main(String[] args) throws InterruptedException {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) options.put(args[i], args[i + 1]);
        class_310 minecraft = new class_310();
        class_1661 inventory = minecraft.field_1724.method_31548();
        String[] hotbar = options.getOrDefault("--hotbar", "").split(",", -1);
        for (int i = 0; i < hotbar.length && i < 9; i++) inventory.items.set(i, stack(hotbar[i]));
        inventory.selected = Integer.parseInt(options.getOrDefault("--selected", "0"));
        class_1703 menu = new class_1703();
        for (int i = 0; i < 9; i++) menu.slots.add(new class_1735(inventory, i, 8 + i * 18, 142));
        menu.setCarried(stack(options.getOrDefault("--cursor", "")));
        minecraft.screen = new class_465<>(menu) {
        };
        String[] mouse = options.getOrDefault("--mouse", "0,0").split(",");
        class_9779 deltaTracker = new class_9779() {
        };
        class_332 guiGraphics = new class_332(minecraft);
        // Draws three frames and returns, where the game's main keeps its render loop running
        // until the window closes.
        for (int frame = 1; frame <= 3; frame++) {
            if (frame > 1) Thread.sleep(250);
            System.out.println("frame " + frame);
            minecraft.gui.renderItemHotbar(guiGraphics, deltaTracker);
            minecraft.screen.method_25394(guiGraphics, Integer.parseInt(mouse[0]), Integer.parseInt(mouse[1]), 0);
        }
    }

    private static class_1799 stack(String spec) {
        if (spec.isEmpty()) return class_1799.EMPTY;
        String[] parts = spec.split(":");
        return new class_1799(parts[0], parts.length > 1 ? Integer.parseInt(parts[1]) : 1);
    }
}
