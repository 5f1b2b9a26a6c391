// Stand-in for Minecraft 1.21.1's Level; the stand-in game has none loaded.
package net.minecraft;

public class class_1937 {
}
