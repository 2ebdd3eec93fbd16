// Stand-in for the game's SubmitNodeCollector: records what is submitted.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;

import org.joml.Matrix4f;

public class SubmitNodeCollector {
    /** A submitted block model: a copy of the pose as it was, the parts and the light. */
    public record BlockModel(Matrix4f pose, List<BlockStateModelPart> parts, int light) {
    }

    public final List<BlockModel> submitted = new ArrayList<>();

    public void submitBlockModel(PoseStack pose, RenderType renderType, List<BlockStateModelPart> parts,
                                 int[] tints, int light, int overlay, int outlineColor) {
        submitted.add(new BlockModel(new Matrix4f(pose.last()), parts, light));
    }
}
