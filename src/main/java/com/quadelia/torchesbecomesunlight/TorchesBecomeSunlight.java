/*
 * Entry point of the mod, which Forge builds once while loading; its constructor hooks every
 * registry, listener and extension point, splitting them between the mod event bus, for loading
 * and registration events, and the game-wide Forge bus, for capability attaching and level
 * rendering. The network channel and the recipe book type are created when the class loads, before
 * the constructor runs. gatherData only runs under the data generator. registerMessages numbers
 * the packets the channel can carry, so both sides need the same list in the same order.
 */
package com.quadelia.torchesbecomesunlight;

import com.quadelia.rosmontislib.gui.modular.ModularUIGuiContainer;
import com.quadelia.torchesbecomesunlight.client.KeyHandler;
import com.quadelia.torchesbecomesunlight.client.render.entity.crazelyseon.CrazelyseonLevelRenderer;
import com.quadelia.torchesbecomesunlight.client.render.gui.configManager.ConfigScreenFactory;
import com.quadelia.torchesbecomesunlight.client.render.gui.recipebook.RecipeCategories;
import com.quadelia.torchesbecomesunlight.server.CommonProxy;
import com.quadelia.torchesbecomesunlight.server.capability.CapabilityHandle;
import com.quadelia.torchesbecomesunlight.server.event.packet.toclient.ActRangeSignMessage;
import com.quadelia.torchesbecomesunlight.server.event.packet.toclient.AnimationActMessage;
import com.quadelia.torchesbecomesunlight.server.event.packet.toclient.MessageUpdateBossBar;
import com.quadelia.torchesbecomesunlight.server.event.packet.toserver.UIToServerMessage;
import com.quadelia.torchesbecomesunlight.server.init.AttributeHandle;
import com.quadelia.torchesbecomesunlight.server.init.BlockEntityHandle;
import com.quadelia.torchesbecomesunlight.server.init.BiomeHandle;
import com.quadelia.torchesbecomesunlight.server.init.BlockHandle;
import com.quadelia.torchesbecomesunlight.server.init.EffectHandle;
import com.quadelia.torchesbecomesunlight.server.init.ConfiguredFeaturesHandle;
import com.quadelia.torchesbecomesunlight.server.init.EntityHandle;
import com.quadelia.torchesbecomesunlight.server.init.FeatureHandle;
import com.quadelia.torchesbecomesunlight.server.init.ItemHandle;
import com.quadelia.torchesbecomesunlight.server.init.SoundHandle;
import com.quadelia.torchesbecomesunlight.server.init.StructurePlacementTypesHandle;
import com.quadelia.torchesbecomesunlight.server.init.generator.lang.EnUsProvider;
import com.quadelia.torchesbecomesunlight.server.init.generator.lang.ZhCnProvider;
import com.quadelia.torchesbecomesunlight.server.init.recipe.RecipesHandle;
import com.quadelia.torchesbecomesunlight.server.world.dimension.biomes.surface.MapBasedBiomePool;
import com.quadelia.torchesbecomesunlight.server.world.dimension.biomes.surface.MapBiomeData;
import com.quadelia.torchesbecomesunlight.server.world.structure.StructureHandle;

import java.util.Set;

import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.RegisterRecipeBookCategoriesEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(TorchesBecomeSunlight.MOD_ID)
public class TorchesBecomeSunlight {
    public static final String MOD_ID = "torchesbecomesunlight";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    private static final String PROTOCOL_VERSION = "1";
    /**
     * The two equals checks are the versions the client and the server accept, so a peer must
     * report exactly "1" to connect; a change to any message's wire layout needs a new
     * PROTOCOL_VERSION, or mismatched peers still connect.
     */
    public static final SimpleChannel NETWORK = NetworkRegistry.newSimpleChannel(modId("main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    /** The cooking stations' recipe book. */
    public static final RecipeBookType RECIPE_TYPE_COOKING = RecipeBookType.create("TORCHES_COOKING");

    /**
     * Each register(modBus) call only hooks a holder of entries onto the mod bus; the entries are
     * made later, when that bus fires registration.
     */
    public TorchesBecomeSunlight() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        new CommonProxy().init(modBus);
        EntityHandle.ENTITY_TYPE.register(modBus);
        SoundHandle.SOUNDS.register(modBus);
        BlockHandle.BLOCKS.register(modBus);
        ItemHandle.ITEMS.register(modBus);
        BlockEntityHandle.BLOCK_ENTITY_TYPES.register(modBus);
        AttributeHandle.ATTRIBUTES.register(modBus);
        EffectHandle.EFFECTS.register(modBus);
        FeatureHandle.FEATURES.register(modBus);
        StructureHandle.STRUCTURE_TYPES.register(modBus);
        StructurePlacementTypesHandle.PLACEMENT_TYPES.register(modBus);
        RecipesHandle.RECIPE_TYPES.register(modBus);
        // The biome map data is loaded here in the constructor, before any world exists.
        MapBiomeData.loadBiomes();
        MapBasedBiomePool.loadBiomes();
        modBus.addListener(GatherDataEvent.class, TorchesBecomeSunlight::gatherData);
        // Attributes for the mod's entity types are supplied through this mod bus event before any
        // entity of those types can be created.
        modBus.addListener(EntityAttributeCreationEvent.class, EntityHandle::onCreateAttributes);
        modBus.addListener(RegisterRecipeBookCategoriesEvent.class, RecipeCategories::init);
        // Goes on the Forge bus, not the mod bus, since capabilities are attached to each entity
        // as it is created in game.
        MinecraftForge.EVENT_BUS.addListener(AttachCapabilitiesEvent.class, CapabilityHandle::attachEntityCapability);
        // Runs in the constructor so the channel knows all four message types before any
        // connection is made.
        registerMessages();
        // The config button in the mods list builds a fresh ModularUI screen from
        // ConfigScreenFactory.INSTANCE on every press.
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class, () -> new ConfigScreenHandler.ConfigScreenFactory(
                (minecraft, parent) -> new ModularUIGuiContainer(ConfigScreenFactory.INSTANCE.createUI(minecraft.f_91074_), 0)));
        // KeyHandler registers its key on the mod bus and its tick check on the Forge bus.
        KeyHandler.init(modBus);
        // Every level render stage is passed to CrazelyseonLevelRenderer, which draws what
        // EntityRendererHandle leaves to VoidRenderer.
        MinecraftForge.EVENT_BUS.addListener(RenderLevelStageEvent.class, CrazelyseonLevelRenderer::onRenderLevelStage);
    }

    /** The worldgen entries built in code and the language files, written as data. */
    private static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        // Pairs each of the two registries with the method that fills it; the built set is what
        // the datapack provider writes out as JSON.
        RegistrySetBuilder entries = new RegistrySetBuilder()
                .m_254916_(Registries.f_256911_, ConfiguredFeaturesHandle::bootstrap)
                .m_254916_(Registries.f_256952_, BiomeHandle::boostrap);
        // Only runs when server data is requested; the Set limits the output to entries in the
        // mod's own namespace.
        generator.addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(generator.getPackOutput(), event.getLookupProvider(), entries, Set.of(MOD_ID)));
        // Both language providers run only for client data, as language files are client assets.
        generator.addProvider(event.includeClient(), new EnUsProvider(generator.getPackOutput()));
        generator.addProvider(event.includeClient(), new ZhCnProvider(generator.getPackOutput()));
    }

    /**
     * Ids are handed out by position from 0: UIToServerMessage gets 0, AnimationActMessage 1,
     * ActRangeSignMessage 2 and MessageUpdateBossBar 3. Inserting a message in the middle shifts
     * the id of every one after it, so new messages belong at the end.
     */
    private static void registerMessages() {
        int id = 0;
        NETWORK.registerMessage(id++, UIToServerMessage.class, UIToServerMessage::serialize, UIToServerMessage::deserialize, new UIToServerMessage.Handler());
        NETWORK.registerMessage(id++, AnimationActMessage.class, AnimationActMessage::serialize, AnimationActMessage::deserialize, new AnimationActMessage.Handler());
        NETWORK.registerMessage(id++, ActRangeSignMessage.class, ActRangeSignMessage::serialize, ActRangeSignMessage::deserialize, new ActRangeSignMessage.Handler());
        NETWORK.registerMessage(id++, MessageUpdateBossBar.class, MessageUpdateBossBar::serialize, MessageUpdateBossBar::deserialize, new MessageUpdateBossBar.Handler());
    }

    /**
     * For example modId("main") gives torchesbecomesunlight:main, the channel's name.
     */
    public static ResourceLocation modId(String path) {
        return new ResourceLocation(MOD_ID, path);
    }
}
