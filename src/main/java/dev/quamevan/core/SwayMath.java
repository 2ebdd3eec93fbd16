/*
 * Derives a per-position sway angle from deterministic hashes and time. seed turns a packed
 * position into an int, and unit turns seed and salt into stable fractions in [0, 1). sway uses
 * those fractions for rate, phases and gust lag. An idle two-sine wobble always plays. Rain and
 * thunder add a wind term built from gust, windHeading and the sign's yaw, cut to a quarter when
 * sheltered.
 */
package dev.quamevan.core;

public final class SwayMath {
    public static final float IDLE_AMPLITUDE = (float) Math.toRadians(1.4);
    public static final float RAIN_AMPLITUDE = (float) Math.toRadians(5.0);
    public static final float THUNDER_AMPLITUDE = (float) Math.toRadians(13.0);
    public static final float SHELTER_FACTOR = 0.25f;

    private static final double TAU = Math.PI * 2.0;

    private SwayMath() {
    }

    public static int seed(long pos) {
        long h = pos * 0x9E3779B97F4A7C15L;
        h ^= h >>> 31;
        h *= 0xBF58476D1CE4E5B9L;
        h ^= h >>> 29;
        return (int) h;
    }

    public static double unit(int seed, int salt) {
        int h = seed * 0x27D4EB2D + salt * 0x165667B1;
        h ^= h >>> 15;
        h *= 0x85EBCA6B;
        h ^= h >>> 13;
        // Keeps the low 24 bits, so the result ranges from 0 up to 1 - 2^-24.
        return (h & 0xFFFFFF) / (double) (1 << 24);
    }

    public static float gust(double time) {
        double g = 0.50
                + 0.28 * Math.sin(time * TAU / 410.0)
                + 0.15 * Math.sin(time * TAU / 157.0 + 1.3)
                + 0.07 * Math.sin(time * TAU / 61.0 + 4.1);
        // The weights sum to keep g within [0, 1] already; the clamp only guards rounding at the
        // extremes.
        return (float) Math.max(0.0, Math.min(1.0, g));
    }

    public static float windHeading(double time) {
        return (float) (0.9 + 1.1 * Math.sin(time * TAU / 9600.0)
                + 0.35 * Math.sin(time * TAU / 2300.0 + 2.0));
    }

    public static float weatherAmplitude(float rain, float thunder) {
        float r = clamp01(rain);
        float t = clamp01(thunder);
        // Rain 1 and thunder 0 give 5 degrees, rain 1 and thunder 1 give 5 + 8 = 13, and rain 0
        // with thunder 1 gives 5, so thunder alone still sways like rain.
        return r * RAIN_AMPLITUDE
                + t * (THUNDER_AMPLITUDE - RAIN_AMPLITUDE) * r
                + t * (1.0f - r) * RAIN_AMPLITUDE;
    }

    public static float sway(int seed, double time, float yawRadians,
                             float rain, float thunder, boolean sheltered, float strength) {
        if (strength <= 0.0f || !Float.isFinite(strength)) {
            return 0.0f;
        }
        if (!Float.isFinite(yawRadians)) {
            yawRadians = 0.0f;
        }
        // Rate lies in [0.85, 1.15) and lag in [0, 25), so signs with different seeds drift out of
        // step.
        double rate = 0.85 + 0.30 * unit(seed, 1);
        double phase = unit(seed, 2) * TAU;
        double phase2 = unit(seed, 3) * TAU;
        double lag = unit(seed, 4) * 25.0;
        double t = time * rate;
        double idle = 0.7 * Math.sin(t * TAU / 72.0 + phase) + 0.3 * Math.sin(t * TAU / 41.0 + phase2);
        float result = (float) (IDLE_AMPLITUDE * idle);
        float weather = weatherAmplitude(rain, thunder);
        if (weather > 0.0f) {
            if (sheltered) {
                weather *= SHELTER_FACTOR;
            }
            float g = gust(time - lag);
            float heading = windHeading(time);
            // facing is 1 when the wind heading is opposite the yaw and -1 when they match.
            float facing = (float) -Math.cos(heading - yawRadians);
            double flutter = 0.65 * Math.sin(t * TAU / 34.0 + phase) + 0.35 * Math.sin(t * TAU / 19.0 + phase2);
            result += weather * g * (0.55f * facing + 0.45f * (float) flutter);
            result += weather * 0.25f * (float) Math.sin(t * TAU / 88.0 + phase2);
        }
        return result * strength;
    }

    public static float pushTarget(double moveX, double moveZ, float yawRadians, float strength) {
        if (!Float.isFinite(yawRadians) || !Double.isFinite(moveX) || !Double.isFinite(moveZ)) {
            return 0.0f;
        }
        // Projects movement onto the unit vector (-sin yaw, cos yaw); moving 0.2 along it at
        // strength 1 yields 0.11.
        double nx = -Math.sin(yawRadians);
        double nz = Math.cos(yawRadians);
        double along = moveX * nx + moveZ * nz;
        return (float) (along * 0.55 * strength);
    }

    private static float clamp01(float v) {
        return Float.isFinite(v) ? Math.max(0.0f, Math.min(1.0f, v)) : 0.0f;
    }
}
