// Stand-in for rosmontislib's material setting (not the real class): the material and how it is depth-tested and culled, as given.
package com.quadelia.rosmontislib.client.particle.advance.data;

import com.quadelia.rosmontislib.client.particle.advance.data.material.MaterialHandle;
import com.quadelia.rosmontislib.client.particle.advance.data.material.ShaderInstanceMaterial;

public class MaterialSetting {
    private ShaderInstanceMaterial material = MaterialHandle.VOID.create();
    private boolean cull = true;
    private boolean depthMask;
    private boolean depthTest = true;

    public ShaderInstanceMaterial getMaterial() { return material; }

    public void setMaterial(ShaderInstanceMaterial material) {
        this.material = material;
    }

    public void setCull(boolean cull) {
        this.cull = cull;
    }

    public void setDepthMask(boolean depthMask) {
        this.depthMask = depthMask;
    }

    public void setDepthTest(boolean depthTest) {
        this.depthTest = depthTest;
    }
}
