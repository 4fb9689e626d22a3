/*
 * Runs on the client's mod bus when renderers are registered, and pairs each of the mod's entity
 * types with the factory used to build its renderer. Types with a renderer class of their own are
 * listed first; the GeckoLib types that need only default paths share one generic helper; the two
 * types that stay invisible come last. Each factory takes the context Forge supplies, so nothing
 * here is built until Forge calls it.
 */
package com.quadelia.torchesbecomesunlight.client;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.client.render.entity.RenderMultiBlock;
import com.quadelia.torchesbecomesunlight.client.render.entity.SnowNovaRenderer;
import com.quadelia.torchesbecomesunlight.client.render.entity.VoidRenderer;
import com.quadelia.torchesbecomesunlight.client.render.entity.crazelyseon.CrazelyseonTureRenderer;
import com.quadelia.torchesbecomesunlight.client.render.entity.crazelyseon.demon.CollapsedConstructRenderer;
import com.quadelia.torchesbecomesunlight.client.render.entity.crazelyseon.demon.DemonsBladeRenderer;
import com.quadelia.torchesbecomesunlight.client.render.entity.crazelyseon.demon.DistortedCasterRenderer;
import com.quadelia.torchesbecomesunlight.client.render.entity.crazelyseon.demon.FallenSnowpriestRenderer;
import com.quadelia.torchesbecomesunlight.client.render.entity.crazelyseon.demon.ShatteredChampionRenderer;
import com.quadelia.torchesbecomesunlight.client.render.entity.crazelyseon.demon.TaintedCarcassRenderer;
import com.quadelia.torchesbecomesunlight.client.render.entity.village.ManRenderer;
import com.quadelia.torchesbecomesunlight.client.render.entity.village.WomanRenderer;
import com.quadelia.torchesbecomesunlight.client.render.projectile.BigIceCrystalRenderer;
import com.quadelia.torchesbecomesunlight.client.render.projectile.BlackTuftRenderer;
import com.quadelia.torchesbecomesunlight.client.render.projectile.FXEntityRenderer;
import com.quadelia.torchesbecomesunlight.client.render.projectile.FallenSnowProjectileRenderer;
import com.quadelia.torchesbecomesunlight.client.render.projectile.HalberdOTI2Renderer;
import com.quadelia.torchesbecomesunlight.client.render.projectile.HalberdOTIRenderer;
import com.quadelia.torchesbecomesunlight.server.init.EntityHandle;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Gives each of the mod's entity types its renderer when the client starts. A GeckoLib entity
 * with no renderer of its own is drawn by GeckoLib's default one over the model of its id; any
 * other entity with none gets VoidRenderer.
 */
@Mod.EventBusSubscriber(modid = TorchesBecomeSunlight.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class EntityRendererHandle {
    /**
     * Each .get() needs the entity types to be registered already; Forge fires this event after
     * registration, so the holders are filled by then.
     */
    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Constructor references are stored, not called; Forge builds each renderer later from a
        // context, and builds it again when resources reload.
        event.registerEntityRenderer(EntityHandle.TAINTED_CARCASS.get(), TaintedCarcassRenderer::new);
        event.registerEntityRenderer(EntityHandle.DISTORTED_CASTER.get(), DistortedCasterRenderer::new);
        event.registerEntityRenderer(EntityHandle.FALLEN_SNOWPRIEST.get(), FallenSnowpriestRenderer::new);
        event.registerEntityRenderer(EntityHandle.SHATTERED_CHAMPION.get(), ShatteredChampionRenderer::new);
        event.registerEntityRenderer(EntityHandle.DEMONS_BLADE.get(), DemonsBladeRenderer::new);
        event.registerEntityRenderer(EntityHandle.COLLAPSED_CONSTRUCT.get(), CollapsedConstructRenderer::new);
        event.registerEntityRenderer(EntityHandle.CRAZELYSEON_TURE.get(), CrazelyseonTureRenderer::new);
        event.registerEntityRenderer(EntityHandle.FROST_NOVA.get(), SnowNovaRenderer::new);
        event.registerEntityRenderer(EntityHandle.MALE.get(), ManRenderer::new);
        event.registerEntityRenderer(EntityHandle.FEMALE.get(), WomanRenderer::new);
        event.registerEntityRenderer(EntityHandle.FALLEN_SNOW_PROJECTILE.get(), FallenSnowProjectileRenderer::new);
        event.registerEntityRenderer(EntityHandle.BIG_ICE_CRYSTAL.get(), BigIceCrystalRenderer::new);
        event.registerEntityRenderer(EntityHandle.HALBERD_OTI.get(), HalberdOTIRenderer::new);
        event.registerEntityRenderer(EntityHandle.LIGHTING_HALBERD.get(), HalberdOTI2Renderer::new);
        event.registerEntityRenderer(EntityHandle.BLACK_TUFT.get(), BlackTuftRenderer::new);
        event.registerEntityRenderer(EntityHandle.MULTI_BLOCK.get(), RenderMultiBlock::new);
        // The empty braces make an anonymous subclass of FXEntityRenderer with nothing overridden.
        event.registerEntityRenderer(EntityHandle.FX_ENTITY.get(), context -> new FXEntityRenderer(context) {});

        // These six need nothing beyond GeckoLib's default model paths, so they all share
        // registerGeo.
        registerGeo(event, EntityHandle.GRAVE_STONE);
        registerGeo(event, EntityHandle.PREPARATION_OP);
        registerGeo(event, EntityHandle.ROSMONTIS);
        registerGeo(event, EntityHandle.GUN_KNIGHT_PATRIOT);
        registerGeo(event, EntityHandle.BULLET);
        registerGeo(event, EntityHandle.RED);

        // The fight's level renderer draws Crazelyseon, so its proxy draws nothing itself.
        event.registerEntityRenderer(EntityHandle.CRAZELYSEON_PROXY.get(), VoidRenderer::new);
        event.registerEntityRenderer(EntityHandle.SACRED_REALM.get(), VoidRenderer::new);
    }

    /**
     * GeckoLib's default renderer over the model of the type's id: geo/entity/<id>.geo.json and
     * textures/entity/<id>.png.
     */
    private static <T extends Entity & GeoAnimatable> void registerGeo(EntityRenderersEvent.RegisterRenderers event, RegistryObject<EntityType<T>> type) {
        // The model is made inside the factory, so every renderer that is built gets its own
        // model. GeckoLib also looks for animations/entity/<id>.animation.json. The bound on T
        // admits only entity types that GeckoLib can animate.
        event.registerEntityRenderer(type.get(), context -> new GeoEntityRenderer<>(context, new DefaultedEntityGeoModel<>(type.getId())));
    }
}
