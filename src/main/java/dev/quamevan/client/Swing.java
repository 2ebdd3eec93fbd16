package dev.quamevan.client;

import dev.quamevan.config.QuameVanConfig;
import dev.quamevan.core.SignSpring;
import dev.quamevan.core.SwayMath;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.RotationSegment;
import net.minecraft.world.phys.AABB;

/**
 * One sway per sign.
 *
 * <p>The heading is not stored per sign between frames: it is derived from the block state on
 * every query. Each tracked sign keeps a {@link SignSpring} that moving entities push, on top
 * of the wind sway.
 */
public final class Swing {

  /** A sign not drawn for this many ticks is forgotten. */
  private static final int FORGET_TICKS = 40;
  /** How often a sign re-checks whether it stands outdoors (ticks). */
  private static final int SHELTER_REFRESH = 100;
  /** Entities moving slower than this (blocks per tick) never push a sign. */
  private static final double MIN_SPEED = 0.003;
  /** How strongly a touching entity drags the spring toward its push target. */
  private static final float COUPLING = 0.35f;

  /** Whether ceiling and wall hanging sign boards are currently hidden. */
  private static volatile boolean hideCeiling;
  private static volatile boolean hideWall;

  /**
   * Keyed by BlockPos.asLong. Emptied on a level change, when inactive, and entry by entry once a
   * sign goes unseen.
   */
  private static final Map<Long, SignState> SIGNS = new HashMap<>();
  private static ClientLevel lastLevel;
  /**
   * Counts ticks spent active in a level. clear does not reset it, and lastSeen and shelterCheck
   * are compared against it.
   */
  private static long time;
  private static float rain;
  private static float thunder;

  private Swing() {
  }

  public static void clear() {
    SIGNS.clear();
    lastLevel = null;
  }

  /**
   * The board-hiding flags as last set by {@link #updateHiding}.
   */
  public static boolean hideCeiling() {
    return hideCeiling;
  }

  public static boolean hideWall() {
    return hideWall;
  }

  /** Whether {@code state}'s board is currently hidden. */
  public static boolean hidden(BlockState state) {
    if (state == null) {
      return false;
    }
    // && binds tighter than ||, so each flag pairs with its own block type.
    return hideCeiling && state.getBlock() instanceof CeilingHangingSignBlock
        || hideWall && state.getBlock() instanceof WallHangingSignBlock;
  }

  /**
   * Refreshes which hanging boards are hidden and reports whether that changed.
   *
   * <p>Wall boards are only hidden while the wall-sign option is on.
   *
   * @param supported whether boards can be swung at all. When it is {@code false}, nothing
   *                  is hidden.
   */
  public static boolean updateHiding(boolean supported) {
    boolean ceiling = supported && QuameVanClient.active();
    boolean wall = supported && QuameVanClient.active() && QuameVanClient.config().wallSigns();
    // Compared before storing, so the caller learns whether a rebuild is needed.
    boolean changed = ceiling != hideCeiling || wall != hideWall;
    hideCeiling = ceiling;
    hideWall = wall;
    return changed;
  }

  /**
   * Whether a sign is swung by the effect at all: ceiling hanging signs always, wall hanging
   * signs only when that option is on.
   */
  public static boolean swings(BlockState state) {
    if (state == null || !QuameVanClient.active()) {
      return false;
    }
    if (state.getBlock() instanceof CeilingHangingSignBlock) {
      return true;
    }
    return state.getBlock() instanceof WallHangingSignBlock
        && QuameVanClient.config().wallSigns();
  }

  /**
   * Whether the sign is a wall hanging sign.
   */
  public static boolean wall(BlockState state) {
    return state.getBlock() instanceof WallHangingSignBlock;
  }

  /**
   * The sign's heading in degrees, taken from its block state: the rotation for ceiling signs
   * and the facing for wall signs.
   */
  public static float yawDegrees(BlockState state) {
    if (state.getBlock() instanceof CeilingHangingSignBlock) {
      return RotationSegment.convertToDegrees(state.getValue(CeilingHangingSignBlock.ROTATION));
    }
    if (state.getBlock() instanceof WallHangingSignBlock) {
      return state.getValue(WallHangingSignBlock.FACING).toYRot();
    }
    return 0f;
  }

  /**
   * The height of the hanging point in block units; wall signs hang slightly lower.
   */
  public static float pivotY(BlockState state) {
    // 15/16 = 0.9375 of a block for wall signs and the top edge for ceiling signs.
    return wall(state) ? 15f / 16f : 1f;
  }

  /**
   * The current tilt of the sign at {@code pos} in radians: the wind sway plus the spring's
   * displacement. Starts tracking the sign if it is not tracked yet.
   */
  public static float angle(BlockPos pos, BlockState state, float partialTick) {
    if (pos == null || !swings(state)) {
      return 0f;
    }
    long key = pos.asLong();
    SignState sign = SIGNS.get(key);
    float yaw = (float) Math.toRadians(yawDegrees(state));
    if (sign == null) {
      sign = new SignState(key, yaw);
      SIGNS.put(key, sign);
    }
    // Refreshed on every query, so a changed block state turns the sway and pushes at once.
    sign.yaw = yaw;
    sign.lastSeen = time;
    QuameVanConfig config = QuameVanClient.config();
    boolean weather = config.weather();
    float base = SwayMath.sway(sign.seed, time + partialTick, yaw,
        weather ? rain : 0f, weather ? thunder : 0f, sign.sheltered, config.windStrength());
    float value = base + sign.spring.angle(partialTick);
    // A non-finite sum is drawn as no tilt rather than passed to the pose.
    return Float.isFinite(value) ? value : 0f;
  }

  public static void tick(Minecraft mc) {
    ClientLevel level = mc.level;
    if (level == null || !QuameVanClient.active()) {
      if (!SIGNS.isEmpty() || lastLevel != null) {
        clear();
      }
      return;
    }
    // Positions from another level mean nothing here, so tracking starts over.
    if (level != lastLevel) {
      clear();
      lastLevel = level;
    }
    time++;
    rain = level.getRainLevel(1f);
    thunder = level.getThunderLevel(1f);

    if (SIGNS.isEmpty()) {
      return;
    }

    for (Iterator<SignState> it = SIGNS.values().iterator(); it.hasNext(); ) {
      SignState sign = it.next();
      // lastSeen is set during drawing. With 40, a sign is dropped on the 41st tick after its last
      // draw.
      if (time - sign.lastSeen > FORGET_TICKS) {
        it.remove();
        continue;
      }
      // shelterCheck starts at 0, so a new sign is checked on its first tick and then every 100
      // ticks.
      if (time >= sign.shelterCheck) {
        sign.shelterCheck = time + SHELTER_REFRESH;
        // Checked two blocks up, above the sign's support block.
        sign.sheltered = !level.canSeeSky(BlockPos.of(sign.key).above(2));
      }
      sign.spring.step();
    }

    float push = QuameVanClient.config().pushStrength();
    // With zero push, springs still step but the entity scan is skipped.
    if (push <= 0f) {
      return;
    }

    // Every moving entity whose box reaches into a tracked sign's cell pushes that sign.
    for (Entity entity : level.entitiesForRendering()) {
      if (entity == null || entity.isSpectator() || entity instanceof Display) {
        continue;
      }
      double dx = entity.getX() - entity.xo;
      double dz = entity.getZ() - entity.zo;
      if (dx * dx + dz * dz < MIN_SPEED * MIN_SPEED) {
        continue;
      }
      AABB box = entity.getBoundingBox();
      // The box is widened by 0.15 sideways and 0.2 upward to match the reach box below.
      int x0 = (int) Math.floor(box.minX - 0.15);
      int x1 = (int) Math.floor(box.maxX + 0.15);
      int y0 = (int) Math.floor(box.minY);
      int y1 = (int) Math.floor(box.maxY + 0.2);
      int z0 = (int) Math.floor(box.minZ - 0.15);
      int z1 = (int) Math.floor(box.maxZ + 0.15);
      // Large entities are skipped: more than 64 cells, e.g. beyond 4x4x4, is too many lookups.
      // The long keeps the product from overflowing.
      if ((long) (x1 - x0 + 1) * (y1 - y0 + 1) * (z1 - z0 + 1) > 64) {
        continue;
      }
      for (int bx = x0; bx <= x1; bx++) {
        for (int by = y0; by <= y1; by++) {
          for (int bz = z0; bz <= z1; bz++) {
            SignState sign = SIGNS.get(BlockPos.asLong(bx, by, bz));
            if (sign == null) {
              continue;
            }
            // The sign's cell, grown 0.15 on each side and 0.2 downward.
            AABB reach = new AABB(bx - 0.15, by - 0.2, bz - 0.15, bx + 1.15, by + 1.0, bz + 1.15);
            if (reach.intersects(box)) {
              // Each touching entity drags the spring, so several can push one sign in the same
              // tick.
              sign.spring.drag(SwayMath.pushTarget(dx, dz, sign.yaw, push), COUPLING);
            }
          }
        }
      }
    }
  }

  public static int tracked() {
    return SIGNS.size();
  }

  /**
   * Null when no sign is tracked at pos.
   */
  public static SignSpring spring(BlockPos pos) {
    SignState sign = SIGNS.get(pos.asLong());
    return sign == null ? null : sign.spring;
  }

  private static final class SignState {
    final long key;
    final int seed;
    final SignSpring spring = new SignSpring();
    float yaw;
    long lastSeen;
    long shelterCheck;
    boolean sheltered;

    SignState(long key, float yaw) {
      this.key = key;
      // Derived from the position, so a sign at the same spot keeps the same seed after being
      // forgotten and re-tracked.
      this.seed = SwayMath.seed(key);
      this.yaw = yaw;
    }
  }
}
