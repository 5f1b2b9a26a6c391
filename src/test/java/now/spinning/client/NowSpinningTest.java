/*
 * Runs the launcher's main with hotbar, selection, cursor and mouse options, captures the lines it
 * prints, and checks each drawn item's turn over three frames. run splits the output at frame
 * headers, turns takes one angle per frame, and assertSpins or assertStill judge those angles. The
 * reflection test relies on run having set the thread's context class loader and created the game
 * object.
 */
package now.spinning.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import net.fabricmc.loader.launch.ClientLauncher;
import org.junit.jupiter.api.Test;

/**
 * Starts the mod as the host does, through the stand-in launcher, and reads what the stand-in game drew.
 * Three frames lie 250 ms apart, so a spinning item shows at least two turns at any clock value.
 */
class NowSpinningTest {

    /**
     * Output is restored in finally even when main throws; each "frame" line opens a new list that
     * later lines join, so a line printed before the first header fails on index -1.
     */
    private static List<List<String>> run(String... args) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            ClientLauncher.main(args);
        } finally {
            System.setOut(console);
        }
        List<List<String>> frames = new ArrayList<>();
        for (String line : out.toString(StandardCharsets.UTF_8).split("\n")) {
            if (line.startsWith("frame")) frames.add(new ArrayList<>());
            else frames.get(frames.size() - 1).add(line);
        }
        assertEquals(3, frames.size());
        return frames;
    }

    /** The turn of the line drawn at a place, in each frame. */
    private static List<String> turns(List<List<String>> frames, String drawn) {
        // Example: "item apple at 100,229 turn 12.5" splits on spaces into item, apple, at,
        // 100,229, turn, 12.5, so index 5 is the angle; a frame without a matching line throws
        // from orElseThrow.
        return frames.stream()
                .map(lines -> lines.stream().filter(line -> line.startsWith(drawn + " turn ")).findFirst().orElseThrow())
                .map(line -> line.split(" ")[5])
                .toList();
    }

    private static void assertSpins(List<String> turns) {
        assertTrue(new HashSet<>(turns).size() > 1, "turns " + turns);
    }

    private static void assertStill(List<String> turns) {
        assertEquals(List.of("0.0", "0.0", "0.0"), turns);
    }

    @Test
    void hotbarSpinsTheSelectedStackAloneWithItsCountUnturned() throws Exception {
        // slot 2 holds an equal copy of the selected stack, which stays still: stacks compare by reference
        List<List<String>> frames = run("--hotbar", "diamond_sword,apple:3,apple:3", "--selected", "1");
        // Hotbar slot i is drawn at x 72 + 20i, y 221, and the centre adds 8, so slot 1 lands at
        // 100,229.
        assertSpins(turns(frames, "item apple at 100,229"));
        assertStill(turns(frames, "item diamond_sword at 80,229"));
        assertStill(turns(frames, "item apple at 120,229"));
        assertTrue(frames.get(0).contains("overlay apple at 100,229 turn 0.0 text 3"));
    }

    @Test
    void emptySelectedSlotAndEmptyCursorLeaveEverythingStill() throws Exception {
        // The mouse at 300,20 lies outside every screen slot, and slot 1, the selected one, is
        // empty.
        List<List<String>> frames = run("--hotbar", "diamond_sword,,apple", "--selected", "1", "--mouse", "300,20");
        for (List<String> lines : frames) {
            assertEquals(8, lines.size(), "two items and their overlays, in the hotbar and the screen");
            lines.forEach(line -> assertTrue(line.contains(" turn 0.0"), line));
        }
    }

    @Test
    void carriedStackSpinsWithTheCallersText() throws Exception {
        // Screen left and top are 72 and 37; the cursor stack is drawn at 300 − 72 − 8 inside a
        // shift of 72, plus 8 to its centre, so it lands on the mouse.
        List<List<String>> frames = run("--hotbar", "apple", "--selected", "8", "--cursor", "torch:5", "--mouse", "300,20");
        assertSpins(turns(frames, "item torch at 300,20"));
        frames.forEach(lines -> assertTrue(lines.contains("overlay torch at 300,20 turn 0.0 text \u00a7e5"), lines.toString()));
    }

    @Test
    void hoveredSlotSpinsAndTheOthersDoNot() throws Exception {
        // Relative to the screen the mouse is at 34,150, inside slot 1 at 26,142 widened by one
        // pixel, but past slot 0, whose x range stops below 25.
        List<List<String>> frames = run("--hotbar", "apple,bread", "--selected", "8", "--mouse", "106,187");
        assertSpins(turns(frames, "item bread at 106,187"));
        assertStill(turns(frames, "item apple at 88,187"));
        assertTrue(frames.get(0).contains("overlay bread at 106,187 turn 0.0 text 1"));
    }

    @Test
    void hoverReachesOnePixelPastTheSlotAndNoFurther() throws Exception {
        // the bread's slot covers y 179 to 194 on screen
        assertSpins(turns(run("--hotbar", "apple,bread", "--selected", "8", "--mouse", "106,178"), "item bread at 106,187"));
        assertStill(turns(run("--hotbar", "apple,bread", "--selected", "8", "--mouse", "106,196"), "item bread at 106,187"));
    }

    @Test
    void invokerTellsWhetherTheMouseIsOverASlot() throws Exception {
        run("--hotbar", "apple,bread");
        // the game's classes live in the launcher's class loader, so they are reached by reflection
        ClassLoader game = Thread.currentThread().getContextClassLoader();
        Object minecraft = game.loadClass("net.minecraft.class_310").getMethod("method_1551").invoke(null);
        Object screen = minecraft.getClass().getField("screen").get(minecraft);
        // menu is protected and declared on class_465, not on the screen's anonymous subclass, so
        // it is looked up there and opened.
        Field menu = game.loadClass("net.minecraft.class_465").getDeclaredField("menu");
        menu.setAccessible(true);
        List<?> slots = (List<?>) game.loadClass("net.minecraft.class_1703").getField("slots").get(menu.get(screen));
        Method isHovering = game.loadClass("now.spinning.client.mixin.AbstractContainerScreenInvoker")
                .getMethod("nowSpinning$isHovering", game.loadClass("net.minecraft.class_1735"), double.class, double.class);
        assertEquals(true, isHovering.invoke(screen, slots.get(1), 106.0, 187.0));
        assertEquals(false, isHovering.invoke(screen, slots.get(0), 106.0, 187.0));
    }
}
