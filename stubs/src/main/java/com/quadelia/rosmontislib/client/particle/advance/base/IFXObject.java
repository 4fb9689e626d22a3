// Stand-in for rosmontislib's IFXObject (not the real interface): what an effect may do to the object it drives.
package com.quadelia.rosmontislib.client.particle.advance.base;

import org.joml.Vector3f;

public interface IFXObject {
    void updatePos(Vector3f pos);

    /** Euler angles in radians. */
    void updateRotation(Vector3f rotation);

    void updateScale(Vector3f scale);

    /** Removes the object; force removes it at once rather than letting its live particles finish. */
    void remove(boolean force);
}
