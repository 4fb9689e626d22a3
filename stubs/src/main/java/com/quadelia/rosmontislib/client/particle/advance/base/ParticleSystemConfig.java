// Stand-in for the settings rosmontislib's particle, trail and beam configs share (not the real class).
package com.quadelia.rosmontislib.client.particle.advance.base;

import com.quadelia.rosmontislib.client.particle.advance.data.LightSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.MaterialSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.RendererSetting;
import java.util.List;

public abstract class ParticleSystemConfig {
    public final MaterialSetting material = new MaterialSetting();
    public final RendererSetting renderer = new RendererSetting();
    public final LightSetting lights = new LightSetting();
    private int duration = 100;
    private boolean looping;
    private boolean parallelRendering;

    public MaterialSetting getMaterial() { return material; }

    public RendererSetting getRenderer() { return renderer; }

    public LightSetting getLights() { return lights; }

    /** Ticks the system runs before it ends, unless it loops. */
    public int getDuration() { return duration; }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isLooping() { return looping; }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setParallelRendering(boolean parallelRendering) {
        this.parallelRendering = parallelRendering;
    }

    /** The material settings a frame of the system is drawn with. */
    public List<MaterialSetting> drawnMaterials() { return List.of(material); }
}
