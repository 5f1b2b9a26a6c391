// Stand-in for Minecraft 1.21.1's ItemDisplayContext.
package net.minecraft;

public enum class_811 {
    /** In a GUI slot. */
    field_4317
}
