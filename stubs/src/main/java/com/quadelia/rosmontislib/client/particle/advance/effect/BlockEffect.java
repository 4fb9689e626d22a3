// Stand-in for rosmontislib's BlockEffect (not the real class): keeps the FX object at a fixed position.
package com.quadelia.rosmontislib.client.particle.advance.effect;

import com.quadelia.rosmontislib.client.particle.advance.base.IFXObject;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;

public class BlockEffect extends FXEffect {
    private final Vec3 pos;

    public BlockEffect(Level level, Vec3 pos) {
        super(level);
        this.pos = pos;
    }

    @Override
    public void updateFXObjectFrame(IFXObject fxObject, float partialTicks) {
        fxObject.updatePos(new Vector3f((float) pos.f_82479_ + offset.x, (float) pos.f_82480_ + offset.y, (float) pos.f_82481_ + offset.z));
    }

    @Override
    public void start() {
    }
}
