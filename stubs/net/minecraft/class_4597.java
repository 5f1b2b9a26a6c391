// Stand-in for Minecraft 1.21.1's MultiBufferSource; the stand-in draws without buffers.
package net.minecraft;

public class class_4597 {
}
