// Stand-in for rosmontislib's ShaderInstanceMaterial (not the real class): a material drawn with a shader whose uniforms it sets.
package com.quadelia.rosmontislib.client.particle.advance.data.material;

import com.quadelia.rosmontislib.client.particle.advance.AdvancedRLParticleBase;
import net.minecraft.client.renderer.ShaderInstance;

public abstract class ShaderInstanceMaterial {
    public abstract ShaderInstance getShader();

    /** Called when the client prepares the material to draw the given particle system. */
    public abstract void setupUniform(AdvancedRLParticleBase particle);
}
