// Stand-in for Minecraft's RandomSource (not the real interface), over java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() { // create
        return m_216335_(new Random().nextLong());
    }

    static RandomSource m_216335_(long seed) { // create
        Random random = new Random(seed);
        return new RandomSource() {
            public int m_188503_(int bound) { return random.nextInt(bound); }

            public float m_188501_() { return random.nextFloat(); }

            public double m_188500_() { return random.nextDouble(); }

            public boolean m_188499_() { return random.nextBoolean(); }
        };
    }

    int m_188503_(int bound); // nextInt

    float m_188501_(); // nextFloat

    double m_188500_(); // nextDouble

    boolean m_188499_(); // nextBoolean

    /** A value around mean, at most spread away, nearer values likelier. */
    default double m_216328_(double mean, double spread) { // triangle
        return mean + spread * (m_188500_() - m_188500_());
    }
}
