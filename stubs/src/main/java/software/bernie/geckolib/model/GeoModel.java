// Stand-in for GeckoLib's GeoModel (not the real class): an animatable's geometry, texture and animation files, and its frame of animation.
package software.bernie.geckolib.model;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationProcessor;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.object.DataTicket;

public abstract class GeoModel<T extends GeoAnimatable> {
    private final Map<ResourceLocation, BakedGeoModel> bakedModels = new HashMap<>();
    private final AnimationProcessor<T> processor = new AnimationProcessor<>();
    private BakedGeoModel currentModel;

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    /** The baked model of the geometry file, read once; its bones become the animation processor's. */
    public BakedGeoModel getBakedModel(ResourceLocation location) {
        BakedGeoModel model = bakedModels.computeIfAbsent(location, BakedGeoModel::read);
        if (model != currentModel) {
            processor.setActiveModel(model);
            currentModel = model;
        }
        return model;
    }

    public AnimationProcessor<T> getAnimationProcessor() { return processor; }

    /** A hook for a model to add its own values to the animation state before the frame is handled; none by default. */
    public void addAdditionalStateData(T animatable, long instanceId, BiConsumer<DataTicket<T>, T> dataConsumer) {
    }

    /**
     * One frame of animation: the instance's manager notes its first tick, each controller asks its handler, then the model
     * sets its own bones.
     */
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        Double tick = animationState.getData(DataTickets.TICK);
        if (manager.getFirstTickTime() == -1) {
            manager.startedAt(tick + Minecraft.m_91087_().m_91296_());
        }
        manager.getAnimationControllers().values().forEach(controller -> controller.process(animationState));
        setCustomAnimations(animatable, instanceId, animationState);
    }

    /** A hook for a model to move its bones after the controllers; none by default. */
    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }
}
