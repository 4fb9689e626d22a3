// Stand-in for rosmontislib's FXEffect (not the real class): an effect in a level, with an offset added to the position it gives.
package com.quadelia.rosmontislib.client.particle.advance.effect;

import com.quadelia.rosmontislib.client.particle.advance.base.IFXObject;
import net.minecraft.world.level.Level;
import org.joml.Vector3f;

public abstract class FXEffect implements IEffect {
    protected final Level level;
    public final Vector3f offset = new Vector3f();

    protected FXEffect(Level level) {
        this.level = level;
    }

    @Override
    public void updateFXObjectTick(IFXObject fxObject) {
    }

    public abstract void start();
}
