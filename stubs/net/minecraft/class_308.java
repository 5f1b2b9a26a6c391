// Stand-in for Minecraft 1.21.1's Lighting; the text renderer has no lights to set.
package net.minecraft;

public class class_308 {
    /** Lighting for flat items. */
    public static void method_24210() {
    }

    /** Lighting for 3D items. */
    public static void method_24211() {
    }
}
