// Stand-in for Minecraft 1.21.1's BakedModel.
package net.minecraft;

public interface class_1087 {
    /** Whether the model is lit as a block (true) or drawn as a flat sprite (false). */
    boolean method_24304();
}
