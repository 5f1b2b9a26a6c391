// Stand-in for Minecraft 1.21.1's ItemRenderer: writes one line per item, with where its centre lands
// and its turn about the vertical axis, both read from the pose matrix.
package net.minecraft;

import java.util.Locale;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_918 {
    /** The model of a stack; the stand-in's items are flat sprites. */
    public class_1087 method_4019(class_1799 stack, class_1937 level, class_1657 entity, int seed) {
        return () -> false;
    }

    public void method_23179(class_1799 stack, class_811 displayContext, boolean leftHand, class_4587 pose,
                             class_4597 bufferSource, int light, int overlay, class_1087 model) {
        // Ignores light, overlay and model, which the game renders with.
        System.out.println("item " + stack.item + " " + at(pose, 0, 0));
    }

    static String at(class_4587 pose, float x, float y) {
        Matrix4f matrix = pose.last();
        Vector3f point = matrix.transformPosition(x, y, 0, new Vector3f());
        double turn = (Math.toDegrees(Math.atan2(-matrix.m02(), matrix.m00())) + 360) % 360;
        return String.format(Locale.ROOT, "at %.0f,%.0f turn %.1f", point.x, point.y, turn);
    }
}
