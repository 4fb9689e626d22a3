/*
 * Exercises the damage tracker's three-second window in real time: hits of 2 and 8 are recorded
 * about 1.6 s apart and the aggregates are read. A second sleep then ages the first hit out of the
 * window, and reset empties the tracker.
 */
package com.quadelia.torchesbecomesunlight.server.util.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.damagesource.DamageSource;
import org.junit.jupiter.api.Test;

class DamageTrackerTest {
    @Test
    void hitsCountForThreeSecondsThenDropOut() throws InterruptedException {
        DamageTracker tracker = new DamageTracker(null);
        DamageSource source = new DamageSource("mob", null, null, false);
        tracker.recordDamage(2, source);
        Thread.sleep(1600);
        tracker.recordDamage(8, source);

        assertEquals(5, tracker.getAverageDamage());
        assertEquals(10, tracker.getTotalDamageInLast3Seconds());
        // Ten damage over the three-second window gives 10 / 3, about 3.333 per second.
        assertEquals(10 / 3f, tracker.getDPS(), 1e-6);
        float weighted = tracker.getWeightedAverageDamage();
        assertTrue(weighted > 5 && weighted < 8, "the newer hit weighs more: " + weighted);

        Thread.sleep(1600);
        assertEquals(8, tracker.getTotalDamageInLast3Seconds());
        tracker.reset();
        assertEquals(0, tracker.getAverageDamage());
    }
}
