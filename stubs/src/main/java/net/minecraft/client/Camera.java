// Stand-in for Minecraft's Camera (not the real class): where the frame is seen from, and the shakes rosmontislib starts on it, as the library's mixin makes the real class do.
package net.minecraft.client;

import com.quadelia.rosmontislib.client.RLClientUseUtils;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private final List<RLClientUseUtils.CameraShake> shakes = new ArrayList<>();
    private Vec3 position = Vec3.f_82478_;

    public Vec3 m_90583_() { return position; } // getPosition

    protected void m_90581_(Vec3 position) { this.position = position; } // setPosition

    public void addShake(RLClientUseUtils.CameraShake shake) {
        shakes.add(shake);
    }
}
