/*
 * Pins SwayMath's weather amplitude and shelter rule and SignSpring's limit and settling, using
 * fixed inputs.
 */
package dev.quamevan.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SwayRulesTest {
    /**
     * One degree in radians, the unit in which the expected amplitudes are written.
     */
    private static final float DEGREE = (float) Math.toRadians(1.0);

    @Test
    void weatherRaisesTheSwayAndShelterQuartersIt() {
        assertEquals(0f, SwayMath.weatherAmplitude(0f, 0f));
        assertEquals(5 * DEGREE, SwayMath.weatherAmplitude(1f, 0f), 1e-6);
        // Each argument alone gives 5 degrees, but both at 1 give 13, which is 3 degrees more than
        // their sum of 10.
        assertEquals(13 * DEGREE, SwayMath.weatherAmplitude(1f, 1f), 1e-6);
        assertEquals(5 * DEGREE, SwayMath.weatherAmplitude(0f, 1f), 1e-6);
        // Only the weather part is quartered under cover; the idle sway stays.
        float idle = SwayMath.sway(7, 123.0, 0.3f, 0f, 0f, false, 1f);
        float storm = SwayMath.sway(7, 123.0, 0.3f, 1f, 1f, false, 1f) - idle;
        float covered = SwayMath.sway(7, 123.0, 0.3f, 1f, 1f, true, 1f) - idle;
        assertTrue(Math.abs(storm) > 1e-4);
        // Subtracting the calm result leaves only the weather part, and the covered run must equal
        // that part times SHELTER_FACTOR.
        assertEquals(storm * SwayMath.SHELTER_FACTOR, covered, 1e-6);
        // A last argument of 0 zeroes the whole sway, idle part included.
        assertEquals(0f, SwayMath.sway(7, 123.0, 0.3f, 1f, 1f, false, 0f));
    }

    @Test
    void theSpringStopsAtItsLimitAndComesToRest() {
        SignSpring spring = new SignSpring();
        for (int i = 0; i < 5; i++) {
            spring.kick(SignSpring.MAX_SPEED);
            spring.step();
        }
        // Five kicks at MAX_SPEED end pinned at MAX_ANGLE, and the speed has already turned
        // negative, back toward rest.
        assertEquals(SignSpring.MAX_ANGLE, spring.angle());
        assertTrue(spring.speed() < 0f);
        assertFalse(spring.atRest());
        // Four hundred unkicked steps must be enough to settle.
        for (int i = 0; i < 400; i++) {
            spring.step();
        }
        assertTrue(spring.atRest());
    }
}
