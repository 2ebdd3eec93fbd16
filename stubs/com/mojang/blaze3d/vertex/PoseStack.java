// Stand-in for the game's PoseStack: a stack of joml matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>(java.util.List.of(new Matrix4f()));

    public void pushPose() {
        poses.push(new Matrix4f(poses.peek()));
    }

    public void popPose() {
        poses.pop();
    }

    /**
     * Bare matrix here; the game's last() returns a Pose.
     */
    public Matrix4f last() {
        return poses.peek();
    }

    public void rotateAround(Quaternionf rotation, float x, float y, float z) {
        last().rotateAround(rotation, x, y, z);
    }
}
