/*
 * Makes a GeckoLib-animated item that fires an aimed shot when released after more than 20 ticks
 * of use. m_7203_ begins use only for players whose f_35937_ ability flag is set. m_5551_ does the
 * shot. On both sides it casts a 100-block ray from the eyes, stops it at the first solid block,
 * and hits the first entity along it. On the server it also projects a 256-unit line to strike a
 * CrazelyseonProxy, and on the client it plays the visual effect. Each shot sets the stack's
 * m_41773_ value to 10, which canShoot reads and increaseEnergy lowers one step at a time.
 */
package com.quadelia.torchesbecomesunlight.server.item.weapon;

import com.quadelia.torchesbecomesunlight.client.render.Item.PortableSpecificationInstrumentRenderer;
import com.quadelia.torchesbecomesunlight.server.effect.forceeffect.ForceEffectHandle;
import com.quadelia.torchesbecomesunlight.server.effect.forceeffect.ForceEffectInstance;
import com.quadelia.torchesbecomesunlight.server.entity.demon.crazelyseon.CrazelyseonProxy;
import com.quadelia.torchesbecomesunlight.server.entity.demon.fx.DemonPlayerFX;
import com.quadelia.torchesbecomesunlight.server.entity.projectile.ProjectileUtil;
import com.quadelia.torchesbecomesunlight.server.event.packet.toclient.ActRangeSignMessage;
import com.quadelia.torchesbecomesunlight.server.util.FFEntityUtils;
import com.quadelia.torchesbecomesunlight.server.util.MathUtils;
import com.quadelia.torchesbecomesunlight.server.world.levelEntity.crazelyseonfight.CrazelyseonFightLevelEntity;
import com.quadelia.torchesbecomesunlight.server.world.levelEntity.crazelyseonfight.CrazelyseonFightUtil;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class PortableSpecificationInstrument extends Item implements GeoItem {
    /**
     * One cache for this single Item object, handed to GeckoLib through
     * getAnimatableInstanceCache; per-stack animation state lives inside it.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    public PortableSpecificationInstrument(Properties pProperties) {
        super(pProperties);
        // Registers the item with GeckoLib's synced-animatable registry, since one Item object
        // serves every stack.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Built once per extension object, so every getCustomRenderer call returns the same
            // renderer.
            private BlockEntityWithoutLevelRenderer renderer = new PortableSpecificationInstrumentRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        });
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, level, tooltip, flagIn);
        // Adds a translatable line under whatever the parent tooltip already wrote.
        tooltip.add(Component.m_237115_("text.torchesbecomesunlight.light"));
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity pEntityLiving, int pTimeLeft) {
        if (pEntityLiving instanceof Player player) {
            // m_8105_ always returns 72000, so usedTicks rises as pTimeLeft falls. For example, pTimeLeft
            // 71975 gives 25, which passes the check. A release after 20 or fewer gives nothing.
            int usedTicks = this.m_8105_(stack) - pTimeLeft;
            if (usedTicks > 20) {
                // The aim end point is 100 blocks along the head-rotation vector, raised by the
                // eye height so it lines up with startVec.
                Vec3 endVec = FFEntityUtils.getHeadRotVec(player, new Vec3(0, 0, 100)).m_82520_(0, player.m_20192_(), 0);
                Vec3 startVec = player.m_146892_();
                // Only block colliders stop the ray; fluids are ignored, so the shot passes
                // through water.
                ClipContext clipContext = new ClipContext(startVec, endVec, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player);
                HitResult hitResult = level.m_45547_(clipContext);
                if (hitResult.m_6662_() != HitResult.Type.MISS) {
                    // A block hit cuts the ray short, so entities behind walls can't be hit.
                    endVec = hitResult.m_82450_();
                }
                // pos is the middle of the body height; it is the origin for both the client
                // effect and the server-side 256-unit line.
                Vec3 pos = pEntityLiving.m_20182_().m_82520_(0, pEntityLiving.m_20206_() / 2, 0);
                // Turns the upward 256-unit vector onto the facing direction by rotating it
                // through (-pitch - 90) degrees and then -yaw degrees, both converted to radians,
                // then moves it to start at pos.
                Vec3 targetPos = new Vec3(0, 256, 0).m_82496_((-pEntityLiving.m_146909_() - 90) * ((float) Math.PI / 180F)).m_82524_(-pEntityLiving.m_146908_() * ((float) Math.PI / 180F)).m_82549_(pos);

                if (level.f_46443_) {
                    DemonPlayerFX.guiDaoPao(level, pos, -pEntityLiving.m_146908_(), pEntityLiving.m_146909_() + 90);
                }

                // Not gated by side, so the entity hit and damage below run on both client and
                // server.
                EntityHitResult entityhitresult = findHitEntity(startVec, endVec, player);

                if (entityhitresult != null) {
                    Entity entity = entityhitresult.m_82443_();
                    if (entity instanceof LivingEntity livingEntity) {
                        // Deals 10 damage from a source attributed to the player, then applies the
                        // lighting force effect with arguments 1 and 20.
                        livingEntity.m_6469_(player.m_269291_().m_269075_(player), 10);
                        ForceEffectHandle.addForceEffect(livingEntity, new ForceEffectInstance(ForceEffectHandle.LIGHTING_FORCE_EFFECT, 1, 20));
                    }
                }


                // The range marker, the proxy search and the fight damage happen only on the
                // server.
                if (!level.f_46443_) {
                    ActRangeSignMessage.showBlockInter(player, MathUtils.blockPos(targetPos), level);
                    EntityHitResult entityHitResult = ProjectileUtil.getEntityHitResult(level, pos, targetPos,
                            (t) -> t instanceof CrazelyseonProxy);
                    if (entityHitResult != null) {
                        Entity entity = entityHitResult.m_82443_();
                        if (entity instanceof CrazelyseonProxy crazelyseon) {
                            CrazelyseonFightLevelEntity instance = CrazelyseonFightUtil.getInstance(level);
                            if (instance != null) {
                                // Damage goes to the level-wide fight object rather than the
                                // proxy; if no fight instance exists for the level, the hit is
                                // dropped.
                                instance.hurt(10);
                            }
                        }

                    }
                }


                player.m_6672_(player.m_7655_());
                // Sets the stack's value to 10 after each shot; increaseEnergy must then run ten
                // times before canShoot is true again.
                stack.m_41721_(10);
            }
        }
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemStack = pPlayer.m_21120_(pHand);
        // Players without the f_35937_ flag get a fail result and never start using the item, so
        // m_5551_ can't fire for them.
        if (!pPlayer.m_150110_().f_35937_)
            return InteractionResultHolder.m_19100_(itemStack);
        pPlayer.m_6672_(pHand);
        return InteractionResultHolder.m_19096_(itemStack);
    }


    @Nullable
    protected EntityHitResult findHitEntity(Vec3 pStartVec, Vec3 pEndVec, Entity shooter) {
        // Searches a box spanning the player's bounding box stretched along the ray and grown by 1
        // on every side; the predicate accepts any entity.
        return net.minecraft.world.entity.projectile.ProjectileUtil.m_37304_(shooter.m_9236_(), shooter, pStartVec, pEndVec, shooter.m_20191_().m_82369_(pEndVec.m_82546_(pStartVec)).m_82400_(1D), (e) -> true);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    public boolean canShoot(ItemStack itemStack) {
        // True only when the value set by a shot has dropped back to 0.
        return itemStack.m_41773_() == 0;
    }

    public void increaseEnergy(ItemStack itemStack) {
        // Lowers the value by 1 and stops at 0, so extra calls never go negative.
        if (itemStack.m_41773_() > 0) {
            itemStack.m_41721_(itemStack.m_41773_() - 1);
        }
    }
}
