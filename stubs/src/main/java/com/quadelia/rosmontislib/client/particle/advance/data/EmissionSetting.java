// Stand-in for rosmontislib's EmissionSetting (not the real class): the emission rate, mode and bursts, as given.
package com.quadelia.rosmontislib.client.particle.advance.data;

import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;
import java.util.ArrayList;
import java.util.List;

public class EmissionSetting {
    private NumberFunction emissionRate = NumberFunction.constant(0);
    private Mode emissionMode = Mode.Exacting;
    private final List<Burst> bursts = new ArrayList<>();

    public enum Mode { Exacting }

    public NumberFunction getEmissionRate() { return emissionRate; }

    public void setEmissionRate(NumberFunction emissionRate) {
        this.emissionRate = emissionRate;
    }

    public void setEmissionMode(Mode emissionMode) {
        this.emissionMode = emissionMode;
    }

    public List<Burst> getBursts() { return bursts; }

    /** Replaces the bursts with the given ones. */
    public void setBursts(List<Burst> bursts) {
        this.bursts.clear();
        this.bursts.addAll(bursts);
    }

    public void addBursts(Burst burst) {
        bursts.add(burst);
    }

    /** count particles at time, repeated cycles times interval ticks apart, each with the given probability. */
    public static class Burst {
        private int time;
        private NumberFunction count = NumberFunction.constant(1);
        private int cycles = 1;
        private int interval = 1;
        private float probability = 1;

        public Burst() {
        }

        public Burst(int time, NumberFunction count, int cycles, int interval, float probability) {
            this.time = time;
            this.count = count;
            this.cycles = cycles;
            this.interval = interval;
            this.probability = probability;
        }

        public NumberFunction getCount() { return count; }

        public void setCount(NumberFunction count) {
            this.count = count;
        }

        public int getCycles() { return cycles; }
    }
}
