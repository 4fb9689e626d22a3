// Stand-in for rosmontislib's IEffect (not the real interface): drives an emitted FX object each tick and each frame.
package com.quadelia.rosmontislib.client.particle.advance.effect;

import com.quadelia.rosmontislib.client.particle.advance.base.IFXObject;

public interface IEffect {
    void updateFXObjectTick(IFXObject fxObject);

    void updateFXObjectFrame(IFXObject fxObject, float partialTicks);
}
