// Stand-in for rosmontislib's AdvancedRLParticleBase (not the real class): a particle system in the client level, placed by its effect and drawn with its materials; nothing is drawn.
package com.quadelia.rosmontislib.client.particle.advance;

import com.quadelia.rosmontislib.client.particle.advance.base.IFXObject;
import com.quadelia.rosmontislib.client.particle.advance.base.ParticleSystemConfig;
import com.quadelia.rosmontislib.client.particle.advance.data.MaterialSetting;
import com.quadelia.rosmontislib.client.particle.advance.effect.IEffect;
import com.quadelia.rosmontislib.gui.editor.ui.sceneeditor.data.Transform;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import org.joml.Vector3f;

/**
 * Emitted systems join the client level whatever level they were built with. Each tick the effect
 * runs first; the system then ages and, unless it loops, is removed when its duration ends. Each
 * frame the effect places it, then each material it draws with sets its uniforms.
 */
public abstract class AdvancedRLParticleBase extends Particle implements IFXObject {
    public final Transform transform = new Transform();
    private final ParticleSystemConfig systemConfig;
    private IEffect effect;

    protected AdvancedRLParticleBase(ParticleSystemConfig systemConfig) {
        this.systemConfig = systemConfig;
    }

    /** Adds the system to the client level, placed by the effect from the start. */
    public void emmit(IEffect effect) {
        this.effect = effect;
        effect.updateFXObjectFrame(this, 0);
        Minecraft.m_91087_().f_91073_.addParticle(this);
    }

    @Override
    public void m_5989_() { // tick
        effect.updateFXObjectTick(this);
        if (m_107276_()) {
            f_107224_++;
            if (!systemConfig.isLooping() && f_107224_ >= systemConfig.getDuration()) {
                m_107274_();
            }
        }
    }

    @Override
    public void render(float partialTicks) {
        effect.updateFXObjectFrame(this, partialTicks);
        for (MaterialSetting material : systemConfig.drawnMaterials()) {
            material.getMaterial().setupUniform(this);
        }
    }

    /** Ticks since the system was emitted. */
    public int getAge() { return f_107224_; }

    /** How far through its duration the system is, at the given partial tick. */
    public float getT(float partialTicks) {
        return (f_107224_ + partialTicks) / systemConfig.getDuration();
    }

    public float getT() { return getT(0); }

    @Override
    public void updatePos(Vector3f pos) {
        transform.position(pos);
    }

    @Override
    public void updateRotation(Vector3f rotation) {
        transform.rotation(rotation);
    }

    @Override
    public void updateScale(Vector3f scale) {
        transform.localScale(scale);
    }

    /** No single particles are simulated, so the system is removed at once either way. */
    @Override
    public void remove(boolean force) {
        m_107274_();
    }
}
