/*
 * Makes a GeckoLib-rendered shield item that keeps a "tbsisActive" boolean in the stack's tag.
 * m_7203_ sets the flag to true and starts using the item with that hand. m_5551_ sets it back to
 * false, but only when the user is a Player. Blocking and the rest of the shield behaviour come
 * from ShieldItem.
 */
package com.quadelia.torchesbecomesunlight.server.item.weapon;

import com.quadelia.torchesbecomesunlight.client.render.Item.RhodesShieldRenderer;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class RhodesShield extends ShieldItem implements GeoItem {

    /**
     * Single cache for this Item object, returned to GeckoLib by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    public RhodesShield(Properties pProperties) {
        super(pProperties);
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Created once per extension object and returned by every getCustomRenderer call.
            private BlockEntityWithoutLevelRenderer renderer = new RhodesShieldRenderer();

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                return renderer;
            }
        });
    }

    @Override
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity, int pTimeCharged) {
        if (pLivingEntity instanceof Player player) {
            // Only players clear the flag; if any other living entity stops using the shield, the
            // tag keeps its last value.
            pStack.m_41784_().m_128379_("tbsisActive", false);
        }
    }

    @Override
    public boolean m_41463_(ItemStack pStack) {
        return super.m_41463_(pStack);
    }




    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack pStack = pPlayer.m_21120_(pHand);
        // The flag is written before use begins and with no further checks, so it is true for the
        // entire time the shield is held up.
        pStack.m_41784_().m_128379_("tbsisActive",true);
        pPlayer.m_6672_(pHand);
        return InteractionResultHolder.m_19096_(pStack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, level, tooltip, flagIn);
        // Adds a translatable line after the tooltip lines written by ShieldItem.
        tooltip.add(Component.m_237115_("text.torchesbecomesunlight.rhodes_shield"));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }
}
