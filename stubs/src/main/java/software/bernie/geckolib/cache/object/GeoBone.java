// Stand-in for GeckoLib's GeoBone (not the real class): a named bone with its pivot, animated position offset and rotation, in model units (1/16 block), its cubes and child bones.
package software.bernie.geckolib.cache.object;

import java.util.ArrayList;
import java.util.List;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class GeoBone implements CoreGeoBone {
    private final String name;
    private final List<GeoCube> cubes = new ArrayList<>();
    private final List<GeoBone> children = new ArrayList<>();
    private float pivotX;
    private float pivotY;
    private float pivotZ;
    private float posX;
    private float posY;
    private float posZ;
    private float rotX;
    private float rotY;
    private boolean hidden;

    public GeoBone(String name) {
        this.name = name;
    }

    public String getName() { return name; }

    public List<GeoCube> getCubes() { return cubes; }

    public List<GeoBone> getChildBones() { return children; }

    public float getPivotX() { return pivotX; }

    public float getPivotY() { return pivotY; }

    public float getPivotZ() { return pivotZ; }

    public void updatePivot(float x, float y, float z) {
        pivotX = x;
        pivotY = y;
        pivotZ = z;
    }

    public float getPosX() { return posX; }

    public float getPosY() { return posY; }

    public float getPosZ() { return posZ; }

    public void updatePosition(float x, float y, float z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    @Override
    public float getRotX() { return rotX; }

    @Override
    public float getRotY() { return rotY; }

    @Override
    public void setRotX(float rotX) { this.rotX = rotX; }

    @Override
    public void setRotY(float rotY) { this.rotY = rotY; }

    @Override
    public boolean isHidden() { return hidden; }

    /** A hidden bone is not drawn, nor are its children. */
    @Override
    public void setHidden(boolean hidden) { this.hidden = hidden; }
}
