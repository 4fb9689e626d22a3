// Stand-in for GeckoLib's AnimationState (not the real class): what a controller's handler sees in one frame.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.DataTicket;

public class AnimationState<T extends GeoAnimatable> {
    private final T animatable;
    /**
     * Limb swing, swing amount and partial tick are kept but have no getter here, whereas
     * GeckoLib's AnimationState gives them through methods such as getPartialTick.
     */
    private final float limbSwing;
    private final float limbSwingAmount;
    private final float partialTick;
    private final boolean isMoving;
    private final Map<DataTicket<?>, Object> extraData = new HashMap<>();
    private AnimationController<T> controller;

    public AnimationState(T animatable, boolean isMoving) {
        this(animatable, 0, 0, 0, isMoving);
    }

    public AnimationState(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) {
        this.animatable = animatable;
        this.limbSwing = limbSwing;
        this.limbSwingAmount = limbSwingAmount;
        this.partialTick = partialTick;
        this.isMoving = isMoving;
    }

    public T getAnimatable() { return animatable; }

    public boolean isMoving() { return isMoving; }

    public AnimationController<T> getController() { return controller; }

    public void withController(AnimationController<T> controller) { this.controller = controller; }

    public void setAnimation(RawAnimation animation) { controller.setAnimation(animation); }

    /** A value the renderer or model hands the frame, such as the tick. */
    public <D> void setData(DataTicket<D> dataTicket, D data) { extraData.put(dataTicket, data); }

    @SuppressWarnings("unchecked")
    public <D> D getData(DataTicket<D> dataTicket) { return (D) extraData.get(dataTicket); }
}
