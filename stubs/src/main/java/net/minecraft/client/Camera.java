// Stand-in for Minecraft's Camera (not the real class): keeps the shakes rosmontislib starts on it, as the library's mixin makes the real class do.
package net.minecraft.client;

import com.quadelia.rosmontislib.client.RLClientUseUtils;
import java.util.ArrayList;
import java.util.List;

public class Camera {
    private final List<RLClientUseUtils.CameraShake> shakes = new ArrayList<>();

    public void addShake(RLClientUseUtils.CameraShake shake) {
        shakes.add(shake);
    }
}
