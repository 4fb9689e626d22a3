// Stand-in for GeckoLib's CoreGeoBone (not the real interface): a bone a model may hide or turn each frame.
package software.bernie.geckolib.core.animatable.model;

public interface CoreGeoBone {
    boolean isHidden();

    void setHidden(boolean hidden);

    float getRotX();

    float getRotY();

    /** Radians about the bone's pivot. */
    void setRotX(float rotX);

    void setRotY(float rotY);
}
