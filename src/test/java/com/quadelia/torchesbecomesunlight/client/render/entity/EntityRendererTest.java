/*
 * Checks what the client draws for the mod's entities after server ticks: which render types get
 * vertices and how many, the vertices' extents and where they sit relative to the entity as seen
 * from the camera, and their overlay, colour and light values. It also checks which GeckoLib bones
 * are hidden and how a multi-block's block is posed. The server is static and booted by the first
 * test only, so each test starts by clearing non-player entities from the overworld. Tests summon
 * on the server, advance with Main.tick, then read the client's frame buffer and the client copies
 * of entities, found by id.
 */
package com.quadelia.torchesbecomesunlight.client.render.entity;

import static com.quadelia.torchesbecomesunlight.HostSteps.clearOverworld;
import static com.quadelia.torchesbecomesunlight.HostSteps.summon;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.quadelia.torchesbecomesunlight.client.render.entity.crazelyseon.demon.DemonsBladeRenderer;
import com.quadelia.torchesbecomesunlight.client.render.layer.DialogueIconLayer;
import com.quadelia.torchesbecomesunlight.server.entity.demon.DemonEntity;
import com.quadelia.torchesbecomesunlight.server.entity.demon.DemonsBlade;
import com.quadelia.torchesbecomesunlight.server.entity.demon.FallenSnowpriest;
import com.quadelia.torchesbecomesunlight.server.entity.demon.ShatteredChampion;
import com.quadelia.torchesbecomesunlight.server.entity.demon.TaintedCarcass;
import com.quadelia.torchesbecomesunlight.server.entity.effect.AnimationBlock;
import com.quadelia.torchesbecomesunlight.server.entity.effect.EntityMultiBlock;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.FallenSnowProjectile;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.FallenSnowProjectile.ProjectileType;
import com.quadelia.torchesbecomesunlight.server.init.EntityHandle;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationAct;
import com.quadelia.torchesbecomesunlight.server.util.animation.AnimationActHandler;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class EntityRendererTest {
    /**
     * 10 << 16 is 655360 and 3 << 16 is 196608. The first is the overlay expected on an unhurt
     * entity's vertices, the second the one expected while it is hurt.
     */
    private static final int NO_OVERLAY = 10 << 16;
    private static final int RED_OVERLAY = 3 << 16;
    /**
     * Static, so JUnit gives the whole class one directory, matching the static server that start
     * boots only once.
     */
    @TempDir
    static Path gameDir;
    static MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void start() {
        // Later tests reuse the booted server and its world, which is why leftovers must be
        // cleared below.
        if (server == null) {
            server = Main.boot(gameDir);
        }
        level = server.m_129783_();
        // Discards every non-player entity and ticks once, so entities from earlier tests put no
        // vertices into this test's frame; the first player in the list is returned.
        player = clearOverworld(server);
        player.m_6034_(0, 64, 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Entity> T client(T entity) {
        // Finds the client level's entity with the server entity's id; the unchecked cast assumes
        // the client copy has the same class as the server one.
        return (T) Minecraft.m_91087_().f_91073_.m_6815_(entity.m_19879_());
    }

    private static MultiBufferSource.BufferSource frame() {
        return Minecraft.m_91087_().frameBuffer();
    }

    private static List<MultiBufferSource.Vertex> drawn(RenderType type) {
        return frame().vertices(type);
    }

    /**
     * The texture path is put in the mod's namespace. A lookup finds vertices only when the path
     * matches the one the renderer used.
     */
    private static RenderType cutout(String texture) {
        return RenderType.m_110458_(new ResourceLocation("torchesbecomesunlight", texture));
    }

    /**
     * For a model whose root cube is one block high, this y extent equals the render scale, which
     * is how the scale tests read it.
     */
    private static double height(List<MultiBufferSource.Vertex> vertices) {
        return extent(vertices, v -> v.y());
    }

    /**
     * Maximum minus minimum along one axis; for ys of 64.0 and 64.7 the extent is 0.7. An empty
     * list throws from orElseThrow, so a missing draw fails the test here.
     */
    private static double extent(List<MultiBufferSource.Vertex> vertices, java.util.function.ToDoubleFunction<MultiBufferSource.Vertex> axis) {
        return vertices.stream().mapToDouble(axis).max().orElseThrow() - vertices.stream().mapToDouble(axis).min().orElseThrow();
    }

    /** The middle of the vertices less the entity's place seen from the camera. */
    private static Vec3 offsetFromEntity(List<MultiBufferSource.Vertex> vertices, Entity entity) {
        // Vertices are treated as camera-relative, so the entity's position has this same camera
        // vector subtracted before the comparison.
        Vec3 camera = Minecraft.m_91087_().f_91074_.m_146892_();
        Vec3 at = client(entity).m_20318_(0).m_82546_(camera);
        double x = vertices.stream().mapToDouble(v -> v.x()).average().orElseThrow();
        double z = vertices.stream().mapToDouble(v -> v.z()).average().orElseThrow();
        // x and z take the centre of the vertices but y takes the lowest one, so an entity drawn
        // standing on its own position gives an offset of zero.
        double y = vertices.stream().mapToDouble(v -> v.y()).min().orElseThrow();
        return new Vec3(x - at.f_82479_, y - at.f_82480_, z - at.f_82481_);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Entity & GeoAnimatable> GeoModel<T> modelOf(T clientEntity) {
        // A ClassCastException here means the entity's renderer is not a GeoEntityRenderer.
        return ((GeoEntityRenderer<T>) Minecraft.m_91087_().m_91290_().m_114382_(clientEntity)).getGeoModel();
    }

    /**
     * Seven entities, 4 blocks apart on x at z = 6, must each draw 24 vertices in their own
     * texture with the bottom centre on the entity and light 15728640, on each of two ticks. After
     * that, two other entities must reach the client yet draw nothing at all.
     */
    @Test
    void eachModEntityIsDrawnEveryFrameByItsRendererAndTheVoidOnesDrawNothing() {
        player.m_6034_(0, 64, 0);
        // Each texture path comes from the id: "male" gives textures/entity/male.png.
        String[] ids = {"male", "female", "big_ice_crystal", "black_tuft", "halberd_oti", "lighting_halberd", "grave_stone"};
        List<Entity> entities = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            entities.add(summon(server, "torchesbecomesunlight:" + ids[i], Entity.class, 4 * i + 4, 64, 6));
        }
        // Checking two ticks shows the draw repeats each frame and is not a single draw after
        // spawning.
        for (int frame = 0; frame < 2; frame++) {
            Main.tick(server);
            for (int i = 0; i < ids.length; i++) {
                List<MultiBufferSource.Vertex> vertices = drawn(cutout("textures/entity/" + ids[i] + ".png"));
                assertEquals(24, vertices.size(), ids[i]);
                Vec3 offset = offsetFromEntity(vertices, entities.get(i));
                // The whole offset vector must have length 0 within 1e-4.
                assertEquals(0, offset.m_82553_(), 1e-4, ids[i]);
                assertEquals(15728640, vertices.get(0).light());
            }
        }

        // No tick follows the discard, so the single tick below both removes these entities and
        // adds the two new ones.
        level.allEntities().stream().filter(e -> !(e instanceof ServerPlayer)).forEach(Entity::m_146870_);
        summon(server, "torchesbecomesunlight:crazelyseon_proxy", Entity.class, 4, 64, 0);
        summon(server, "torchesbecomesunlight:fx_entity", Entity.class, 6, 64, 0);
        Main.tick(server);
        // The minus one leaves out the client's player, on the assumption that only the player is
        // left besides the two new entities.
        assertEquals(2, Minecraft.m_91087_().f_91073_.allEntities().size() - 1);
        // all() holds every render type that got vertices; the message lists their keys when the
        // check fails.
        assertTrue(frame().all().isEmpty(), frame().all().keySet().toString());
    }

    @Test
    void demonsAreDrawnAtTheirScaleRedWhileHurtAndUprightWhileDying() {
        player.m_6034_(1000, 64, 1000);
        String[] ids = {"tainted_carcass", "distorted_caster", "fallen_snowpriest", "shattered_champion", "demons_blade", "collapsed_construct"};
        // Matched to ids by index: distorted_caster is 0.7, so its vertices must span 0.7 in y.
        double[] scales = {1, 0.7, 0.8, 0.71, 0.7, 1};
        List<DemonEntity> demons = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            demons.add(summon(server, "torchesbecomesunlight:" + ids[i], DemonEntity.class, 6 * i, 64, 0));
        }
        Main.tick(server);
        for (int i = 0; i < ids.length; i++) {
            List<MultiBufferSource.Vertex> vertices = drawn(cutout("textures/entity/" + ids[i] + ".png"));
            assertEquals(scales[i], height(vertices), 1e-4, ids[i]);
            assertEquals(NO_OVERLAY, vertices.get(0).overlay(), ids[i]);
        }

        DemonEntity caster = demons.get(1);
        // Hurt with amount 1 through m_6469_; one tick later its first vertex must carry
        // RED_OVERLAY.
        caster.m_6469_(caster.m_269291_().m_269075_(player), 1);
        Main.tick(server);
        assertEquals(RED_OVERLAY, drawn(cutout("textures/entity/distorted_caster.png")).get(0).overlay());

        caster.m_6074_();
        Main.tick(server);
        Main.tick(server);
        // A positive f_20919_ on the client copy is what this test takes as dying; the height
        // still equal to 0.7 shows the model was not laid over.
        assertTrue(client(caster).f_20919_ > 0);
        assertEquals(0.7, height(drawn(cutout("textures/entity/distorted_caster.png"))), 1e-4);
    }

    @Test
    void aDemonEffectDrawsTwoJitteredTranslucentBlackCopiesForItsTicks() {
        player.m_6034_(1000, 64, 1000);
        DemonEntity carcass = summon(server, "torchesbecomesunlight:collapsed_construct", DemonEntity.class, 4, 64, 4);
        Main.tick(server);
        // Started after one tick, so the client copy already exists when the effect begins.
        carcass.startDemonEffect(3);
        RenderType translucent = RenderType.m_110473_(new ResourceLocation("torchesbecomesunlight", "textures/entity/collapsed_construct.png"));
        for (int frame = 0; frame < 3; frame++) {
            Main.tick(server);
            assertTrue(drawn(cutout("textures/entity/collapsed_construct.png")).isEmpty());
            List<MultiBufferSource.Vertex> copies = drawn(translucent);
            assertEquals(48, copies.size());
            List<MultiBufferSource.Vertex> first = copies.subList(0, 24);
            List<MultiBufferSource.Vertex> second = copies.subList(24, 48);
            // DemonEntityRender's first tint, new Color(1291780096), is 0x4CFF0000: red at alpha 0x4C.
            assertEquals(0x4CFF0000, first.get(0).color());
            // The second copy has zero red, green and blue at alpha 0x2C.
            assertEquals(0x2C000000, second.get(0).color());
            // This differs from the 15728640 that the plain draws in the first test carry.
            assertEquals(15728880, first.get(0).light());
            Vec3 a = offsetFromEntity(first, carcass);
            Vec3 b = offsetFromEntity(second, carcass);
            for (Vec3 offset : List.of(a, b)) {
                assertTrue(Math.abs(offset.f_82479_) <= 0.2 && Math.abs(offset.f_82480_) <= 0.2 && Math.abs(offset.f_82481_) <= 0.2, offset.toString());
            }
            // Vec3 equality is exact, so the two copies only have to differ in one coordinate for
            // the jitter to show.
            assertNotEquals(a, b);
        }
        // The fourth tick is past the three ticks passed to startDemonEffect, so the translucent
        // copies must be gone and the 24 cutout vertices back.
        Main.tick(server);
        assertTrue(drawn(translucent).isEmpty());
        assertEquals(24, drawn(cutout("textures/entity/collapsed_construct.png")).size());
    }

    /** The act ticks of the client copy at which the entity was not drawn. */
    private Set<Integer> hiddenTicks(DemonEntity demon, AnimationAct act, String texture) {
        // Starts the act, then ticks up to 28 times while the client copy still plays it. Ticks
        // after the act ends are never recorded, and 28 bounds an act that does not end. The
        // entity counts as hidden only when neither its cutout nor its translucent render type got
        // vertices.
        AnimationActHandler.INSTANCE.sendAnimationMessage(demon, act);
        Set<Integer> hidden = new HashSet<>();
        for (int i = 0; i < 28 && client(demon).getAnimation() == act; i++) {
            Main.tick(server);
            if (drawn(cutout(texture)).isEmpty() && drawn(RenderType.m_110473_(new ResourceLocation("torchesbecomesunlight", texture))).isEmpty()) {
                hidden.add(client(demon).getAnimationTick());
            }
        }
        return hidden;
    }

    @Test
    void taintedCarcassAndShatteredChampionAreNotDrawnWhileDashingThroughTheVoid() {
        player.m_6034_(1000, 64, 1000);
        TaintedCarcass carcass = summon(server, "torchesbecomesunlight:tainted_carcass", TaintedCarcass.class, 4, 64, 0);
        Main.tick(server);
        assertEquals(Set.of(2, 3, 4, 5, 6, 7), hiddenTicks(carcass, TaintedCarcass.ATTACK_3, "textures/entity/tainted_carcass.png"));

        // The carcass stays in the level, but each entity is checked under its own texture, so the
        // two do not mix.
        ShatteredChampion champion = summon(server, "torchesbecomesunlight:shattered_champion", ShatteredChampion.class, -8, 64, 0);
        Main.tick(server);
        Set<Integer> dash = new HashSet<>();
        // range excludes its end, so this holds the eight ticks 17 to 24.
        IntStream.range(17, 25).forEach(dash::add);
        assertEquals(dash, hiddenTicks(champion, ShatteredChampion.VOID_DASH, "textures/entity/shattered_champion.png"));
    }

    @Test
    void demonsBladeHidesItsCapesAndItsModelOverAGeoWithoutCapesHidesNothing() {
        player.m_6034_(1000, 64, 1000);
        DemonsBlade blade = summon(server, "torchesbecomesunlight:demons_blade", DemonsBlade.class, 4, 64, 0);
        Main.tick(server);
        assertEquals(24, drawn(cutout("textures/entity/demons_blade.png")).size());
        GeoModel<DemonsBlade> model = modelOf(client(blade));
        assertTrue(model.getAnimationProcessor().getBone("right_cape").isHidden());
        assertTrue(model.getAnimationProcessor().getBone("left_cape").isHidden());

        DemonsBladeRenderer.DemonsBladeModel overPriest = new DemonsBladeRenderer.DemonsBladeModel(new ResourceLocation("torchesbecomesunlight", "fallen_snowpriest"));
        // A separate buffer keeps this direct draw apart from the client's frame buffer, so only
        // its vertices are counted.
        MultiBufferSource.BufferSource buffer = new MultiBufferSource.BufferSource();
        new GeoEntityRenderer<>(new EntityRendererProvider.Context(), overPriest).m_7392_(client(blade), 0, 0, new PoseStack(), buffer, 15728640);
        assertEquals(24, buffer.vertices(RenderType.m_110458_(overPriest.getTextureResource(blade))).size());
        assertFalse(overPriest.getAnimationProcessor().getBone("demonLight1").isHidden());
    }

    @Test
    void fallenSnowpriestPlacesItsDemonLightsAtItsBonesAndLightsThemOnce() {
        player.m_6034_(1000, 64, 1000);
        FallenSnowpriest priest = summon(server, "torchesbecomesunlight:fallen_snowpriest", FallenSnowpriest.class, 4, 64, 0);
        Main.tick(server);
        FallenSnowpriest copy = client(priest);
        Vec3 position = copy.m_20182_();
        for (Vec3 light : List.of(copy.demonLight1, copy.demonLight2)) {
            // The bones are 28/16 up and 5/16 out from the entity, pulled in by 0.8.
            assertEquals(position.f_82480_ + 0.8 * 28 / 16, light.f_82480_, 1e-6);
            // 0.8 * 5 / 16 is 0.25, and the height above is 0.8 * 28 / 16 = 1.4.
            assertEquals(0.8 * 5 / 16, light.m_82546_(position).m_165924_(), 1e-6);
        }
        assertNotEquals(copy.demonLight1, copy.demonLight2);
        assertFalse(copy.firstDemonLight);

        int before = Minecraft.m_91087_().f_91073_.allParticles().size();
        Main.tick(server);
        assertTrue(copy.firstDemonLight);
        int lit = Minecraft.m_91087_().f_91073_.allParticles().size();
        assertTrue(lit > before && (lit - before) % 2 == 0, before + " -> " + lit);
        Main.tick(server);
        Main.tick(server);
        // An unchanged count on two more ticks shows the lights are not spawned again; it also
        // needs the first batch to still be alive.
        assertEquals(lit, Minecraft.m_91087_().f_91073_.allParticles().size());
    }

    private FallenSnowProjectile projectile(ProjectileType type, Vec3 motion, float yaw, float pitch) {
        // Built directly rather than by command, so its type is set before m_7967_ adds it to the
        // level, with position (4, 70, 0) and the given yaw and pitch.
        FallenSnowProjectile projectile = new FallenSnowProjectile(EntityHandle.FALLEN_SNOW_PROJECTILE.get(), level);
        projectile.setProjectileType(type);
        projectile.m_20242_(true);
        projectile.m_7678_(4, 70, 0, yaw, pitch);
        projectile.m_20256_(motion);
        level.m_7967_(projectile);
        return projectile;
    }

    @Test
    void fallenSnowProjectilesShowTheirBonesAndTexturesByType() {
        RenderType plain = cutout("textures/projectile/snow_demon_projetile_1.png");
        RenderType dark = cutout("textures/projectile/snow_demon_projetile.png");
        for (ProjectileType type : ProjectileType.values()) {
            // Only earlier projectiles are discarded, so the previous type's draw does not add to
            // this one's count.
            level.allEntities().stream().filter(e -> e instanceof FallenSnowProjectile).forEach(Entity::m_146870_);
            FallenSnowProjectile projectile = projectile(type, new Vec3(0.5, 0.5, 0), 90, 30);
            Main.tick(server);
            Main.tick(server);
            boolean drawn = type == ProjectileType.FALLEN_ICE || type == ProjectileType.DEMON_BOOM || type == ProjectileType.AXE;
            assertEquals(drawn ? 48 : 0, drawn(plain).size() + drawn(dark).size(), type.name());
            if (!drawn) {
                continue;
            }
            assertEquals(type == ProjectileType.FALLEN_ICE ? 48 : 0, drawn(plain).size(), type.name());
            // The root cube is one block high, so its height is the scale.
            assertEquals(type == ProjectileType.FALLEN_ICE ? 2.6 : 1, height(drawn(type == ProjectileType.FALLEN_ICE ? plain : dark).subList(0, 24)), 1e-4);
            FallenSnowProjectile copy = client(projectile);
            GeoModel<FallenSnowProjectile> model = modelOf(copy);
            CoreGeoBone main = model.getAnimationProcessor().getBone("main");
            CoreGeoBone weapon = model.getAnimationProcessor().getBone("weapon");
            assertEquals(type == ProjectileType.AXE, main.isHidden());
            assertEquals(type != ProjectileType.AXE, weapon.isHidden());
            assertEquals(Math.toRadians(copy.m_146908_()), main.getRotY(), 1e-5);
            if (type != ProjectileType.DEMON_BOOM) {
                // The X rotation is pitch minus 90 degrees; DEMON_BOOM's X rotation is not
                // checked.
                assertEquals(Math.toRadians(copy.m_146909_() - 90), main.getRotX(), 1e-5);
            }
            if (type == ProjectileType.AXE) {
                double moved = copy.m_20182_().m_82554_(new Vec3(copy.f_19854_, copy.f_19855_, copy.f_19856_));
                // A positive distance keeps the spin check below from passing trivially at zero.
                assertTrue(moved > 0);
                // The spin is f_19797_ times 0.9 times the distance moved; with f_19797_ of 2 and
                // a move of 0.5, rotX would be 0.9.
                assertEquals(copy.f_19797_ * 0.9 * moved, weapon.getRotX(), 1e-4);
                assertEquals(Math.toRadians(copy.m_146908_()), weapon.getRotY(), 1e-5);
            }
        }
    }

    @Test
    void crazelyseonTureIsDrawnLargeUnturnedAndRedWhileHurt() {
        player.m_6034_(1000, 64, 1000);
        Entity ture = summon(server, "torchesbecomesunlight:crazelyseon_ture", Entity.class, 6, 64, 0);
        ture.m_146922_(45);
        ture.m_6469_(ture.m_269291_().m_269075_(player), 1);
        Main.tick(server);
        List<MultiBufferSource.Vertex> vertices = drawn(cutout("textures/entity/crazelyseon/crazelyseon_eye.png"));
        assertEquals(3.2, height(vertices), 1e-4);
        assertEquals(3.2, extent(vertices, v -> v.x()), 1e-4);
        assertEquals(RED_OVERLAY, vertices.get(0).overlay());
    }

    @Test
    void frostNovaIsDrawnAtThreeQuartersWithItsDialogueIconAndRedWhileHurt() {
        Entity nova = summon(server, "torchesbecomesunlight:frost_nova", Entity.class, 6, 64, 0);
        Main.tick(server);
        List<MultiBufferSource.Vertex> model = drawn(cutout("textures/entity/frost_nova.png"));
        assertEquals(0.75, height(model), 1e-4);
        assertEquals(NO_OVERLAY, model.get(0).overlay());
        List<MultiBufferSource.Vertex> icon = drawn(RenderType.m_110473_(DialogueIconLayer.ICON));
        assertEquals(4, icon.size());
        // The head top is the model's lowest y plus 0.75 of m_20206_; if m_20206_ were 2, that is
        // 1.5 above the lowest vertex.
        double headTop = model.stream().mapToDouble(v -> v.y()).min().orElseThrow() + 0.75 * nova.m_20206_();
        assertTrue(icon.stream().allMatch(v -> v.y() > headTop), "icon above the head");

        nova.m_6469_(nova.m_269291_().m_269075_(player), 1);
        Main.tick(server);
        assertEquals(RED_OVERLAY, drawn(cutout("textures/entity/frost_nova.png")).get(0).overlay());
    }

    @Test
    void multiBlocksDrawTheirBlocksCentredAndTurnedAndLeaveThePoseStackAsFound() {
        AnimationBlock.groundCrack(new Vec3(4, 64, 2), 90, 0, level);
        // Throws if groundCrack spawned no EntityMultiBlock.
        EntityMultiBlock block = level.allEntities().stream().filter(EntityMultiBlock.class::isInstance).map(EntityMultiBlock.class::cast)
                .findFirst().orElseThrow();
        Main.tick(server);
        List<BlockRenderDispatcher.DrawnBlock> drawn = Minecraft.m_91087_().m_91289_().drawn();
        assertEquals(1, drawn.size());
        assertEquals(Blocks.f_50069_.m_49966_(), drawn.get(0).state());
        Vec3 at = client(block).m_20318_(0).m_82546_(Minecraft.m_91087_().f_91074_.m_146892_());
        // (0.5, 0.5, 0.5) is the centre of the block's unit cube, so after the pose it must land
        // on the entity's camera-relative position.
        Vector3f centre = drawn.get(0).pose().transformPosition(new Vector3f(0.5f, 0.5f, 0.5f));
        assertEquals(at.f_82479_, centre.x, 1e-4);
        assertEquals(at.f_82480_, centre.y, 1e-4);
        assertEquals(at.f_82481_, centre.z, 1e-4);
        // Turned by -90 about Y, the block's lower north-west corner (-0.5, -0.5, -0.5) goes to (0.5, -0.5, -0.5).
        Vector3f corner = drawn.get(0).pose().transformPosition(new Vector3f(0, 0, 0));
        assertEquals(at.f_82479_ + 0.5, corner.x, 1e-4);
        assertEquals(at.f_82481_ - 0.5, corner.z, 1e-4);

        PoseStack poseStack = new PoseStack();
        // Drawn with a new stack so that any push left unpopped or transform left applied shows up
        // in the two checks below.
        new RenderMultiBlock<>(new EntityRendererProvider.Context()).m_7392_(client(block), 90, 0, poseStack, frame(), 15728640);
        assertTrue(poseStack.m_85851_());
        // new Matrix4f() is the identity.
        assertEquals(new Matrix4f(), poseStack.m_85850_().m_252922_());
    }
}
