// Stand-in for GeckoLib's Animation (not the real class): only its loop types.
package software.bernie.geckolib.core.animation;

public class Animation {
    public enum LoopType {
        DEFAULT,
        PLAY_ONCE,
        HOLD_ON_LAST_FRAME,
        LOOP
    }
}
