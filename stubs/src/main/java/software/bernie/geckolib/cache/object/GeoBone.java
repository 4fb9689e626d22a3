// Stand-in for GeckoLib's GeoBone (not the real class): a named bone with its pivot and its animated position offset, in model units (1/16 block).
package software.bernie.geckolib.cache.object;

public class GeoBone {
    private final String name;
    private float pivotX;
    private float pivotY;
    private float pivotZ;
    private float posX;
    private float posY;
    private float posZ;

    public GeoBone(String name) {
        this.name = name;
    }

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
}
