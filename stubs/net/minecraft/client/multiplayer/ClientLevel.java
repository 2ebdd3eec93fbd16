// Stand-in for the game's client level: blocks, block entities, entities and weather.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<SignBlockEntity> blockEntities = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();
    public float rainLevel;
    public float thunderLevel;

    public float getRainLevel(float partialTick) {
        return rainLevel;
    }

    public float getThunderLevel(float partialTick) {
        return thunderLevel;
    }

    /** True when no block stands at or above {@code pos} in its column. */
    public boolean canSeeSky(BlockPos pos) {
        return blocks.keySet().stream()
                .noneMatch(p -> p.x() == pos.x() && p.z() == pos.z() && p.y() >= pos.y());
    }

    public Iterable<Entity> entitiesForRendering() {
        return entities;
    }
}
