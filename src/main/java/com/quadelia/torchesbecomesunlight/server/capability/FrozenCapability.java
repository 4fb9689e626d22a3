package com.quadelia.torchesbecomesunlight.server.capability;

import java.util.Arrays;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

/**
 * The frozen state every living entity carries: four numbers an effect sets when it changes.
 */
public class FrozenCapability {
    public interface IFrozenCapability {
        void onEffectUpdated(LivingEntity entity, int first, int second, int third, int fourth);
    }

    /** Keeps the four numbers of the last update. */
    public static class FrozenCapabilityImp implements IFrozenCapability {
        private final int[] state = new int[4];

        @Override
        public void onEffectUpdated(LivingEntity entity, int first, int second, int third, int fourth) {
            state[0] = first;
            state[1] = second;
            state[2] = third;
            state[3] = fourth;
        }

        public int[] getState() {
            return Arrays.copyOf(state, state.length);
        }
    }

    /** Offers one frozen state, made when first asked for, under CapabilityHandle.FROZEN_CAPABILITY. */
    public static class FrozenCapabilityProvider implements ICapabilityProvider {
        private final LazyOptional<IFrozenCapability> instance = LazyOptional.of(FrozenCapabilityImp::new);

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            return CapabilityHandle.FROZEN_CAPABILITY.orEmpty(cap, instance);
        }
    }
}
