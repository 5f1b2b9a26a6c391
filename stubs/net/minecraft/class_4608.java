// Stand-in for Minecraft 1.21.1's OverlayTexture.
package net.minecraft;

public class class_4608 {
    /** No hurt or flash tint. */
    public static final int field_21444 = 10 << 16;
}
