// Stand-in for Minecraft 1.21.1's PoseStack: a stack of JOML matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    /**
     * Position matrices only; the game's entries also carry a normal matrix.
     */
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public class_4587() {
        poses.push(new Matrix4f());
    }

    public Matrix4f last() {
        return poses.peek();
    }

    public void method_22903() {
        poses.push(new Matrix4f(last()));
    }

    public void method_22909() {
        poses.pop();
    }

    public void method_46416(float x, float y, float z) {
        last().translate(x, y, z);
    }

    public void method_22905(float x, float y, float z) {
        last().scale(x, y, z);
    }

    public void method_22907(Quaternionf rotation) {
        last().rotate(rotation);
    }
}
