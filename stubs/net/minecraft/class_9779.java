// Stand-in for Minecraft 1.21.1's DeltaTracker; the stand-in game has no ticks to interpolate.
package net.minecraft;

public interface class_9779 {
}
