/*
 * Simulates a damped angular spring. kick and drag change speed within ±MAX_SPEED, and step
 * advances one tick. The prev/angle pair lets angle(partialTick) interpolate between the last two
 * steps. prev is only refreshed in step, so interpolation always trails the newest angle by one
 * step.
 */
package dev.quamevan.core;

public final class SignSpring {
    public static final float OMEGA = 0.24f;
    public static final float DAMPING = 0.11f;
    public static final float MAX_ANGLE = 0.85f;
    public static final float MAX_SPEED = 0.25f;

    private static final float REST_ANGLE = 0.0015f;
    private static final float REST_SPEED = 0.0004f;

    private float prev;
    private float angle;
    private float speed;

    public float angle() {
        return angle;
    }

    public float speed() {
        return speed;
    }

    /**
     * partialTick 0 gives prev and 1 gives the latest angle; prev 0.2, angle 0.4 and partialTick
     * 0.5 yield 0.3.
     */
    public float angle(float partialTick) {
        return prev + (angle - prev) * partialTick;
    }

    public void kick(float deltaSpeed) {
        if (Float.isFinite(deltaSpeed)) {
            speed = clamp(speed + deltaSpeed, MAX_SPEED);
        }
    }

    public void drag(float targetSpeed, float coupling) {
        if (Float.isFinite(targetSpeed) && Float.isFinite(coupling)) {
            // A coupling of 1 sets speed straight to the target, 0 leaves it unchanged, and
            // out-of-range values are clamped first.
            float c = Math.max(0.0f, Math.min(1.0f, coupling));
            speed = clamp(speed + (targetSpeed - speed) * c, MAX_SPEED);
        }
    }

    public void step() {
        prev = angle;
        // Damped spring: omega^2 stiffness and 2*damping*omega friction
        float accel = -OMEGA * OMEGA * angle - 2f * DAMPING * OMEGA * speed;
        speed += accel;
        angle += speed;
        if (Math.abs(angle) > MAX_ANGLE) {
            angle = Math.copySign(MAX_ANGLE, angle);
            // Hitting the limit pins angle and reverses speed at 30 percent, so 0.1 becomes -0.03.
            speed *= -0.3f;
        }
    }

    public boolean atRest() {
        return Math.abs(angle) < REST_ANGLE
                && Math.abs(speed) < REST_SPEED
                && Math.abs(prev) < REST_ANGLE;
    }

    private static float clamp(float value, float limit) {
        return Math.max(-limit, Math.min(limit, value));
    }
}
