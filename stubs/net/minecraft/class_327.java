// Stand-in for Minecraft 1.21.1's Font; the text renderer writes lines instead of glyphs.
package net.minecraft;

public class class_327 {
}
