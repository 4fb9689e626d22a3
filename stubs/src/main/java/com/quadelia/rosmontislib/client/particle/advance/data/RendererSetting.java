// Stand-in for rosmontislib's RendererSetting (not the real class): how particles would be drawn, as given.
package com.quadelia.rosmontislib.client.particle.advance.data;

import net.minecraft.resources.ResourceLocation;
import org.joml.Vector3f;

public class RendererSetting {
    private Particle.Mode renderMode = Particle.Mode.Billboard;
    private boolean useBlockUV = true;
    private Vector3f modelOffset = new Vector3f();
    private boolean bloomEffect;
    private int bloomColor = -1;
    private ResourceLocation resourceModel;

    public static class Particle {
        public enum Mode { Billboard, Horizontal, Model }
    }

    public void setRenderMode(Particle.Mode renderMode) {
        this.renderMode = renderMode;
    }

    public void setUseBlockUV(boolean useBlockUV) {
        this.useBlockUV = useBlockUV;
    }

    public void setModelOffset(Vector3f modelOffset) {
        this.modelOffset = modelOffset;
    }

    public void setBloomEffect(boolean bloomEffect) {
        this.bloomEffect = bloomEffect;
    }

    public void setBloomColor(int bloomColor) {
        this.bloomColor = bloomColor;
    }

    public void setResourceModel(ResourceLocation resourceModel) {
        this.resourceModel = resourceModel;
    }
}
