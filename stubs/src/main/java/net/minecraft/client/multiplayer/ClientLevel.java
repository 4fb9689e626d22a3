// Stand-in for Minecraft's ClientLevel (not the real class): the client's mirror of the overworld, with its particles.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.server.ServerLifecycleHooks;

public class ClientLevel extends Level {
    private final List<Particle> particles = new ArrayList<>();

    public ClientLevel() {
        super(true);
    }

    /** The client sees the blocks of the server's overworld. */
    @Override
    public BlockState m_8055_(BlockPos pos) { // getBlockState
        return ServerLifecycleHooks.getCurrentServer().m_129783_().m_8055_(pos);
    }

    /** Adds the client copy of a server entity, made through its type (the local player for a player), with the same id. */
    public void mirror(Entity server) {
        Entity copy = server instanceof Player ? Minecraft.m_91087_().f_91074_ : server.m_6095_().m_20615_(this);
        if (copy == null) {
            return;
        }
        copy.m_20234_(server.m_19879_());
        copy.m_7678_(server.m_20185_(), server.m_20186_(), server.m_20189_(), server.m_146908_(), server.m_146909_());
        copy.copyStateFrom(server, true);
        entities.put(copy.m_19879_(), copy);
    }

    /** Copies position, rotation and changed synched data from each server entity, and drops the copies of removed ones; likewise keeps a copy of each server block entity. */
    public void syncFrom(ServerLevel server) {
        for (Entity copy : allEntities()) {
            Entity original = server.m_6815_(copy.m_19879_());
            if (original == null || original.m_213877_()) {
                copy.m_142687_(original == null ? Entity.RemovalReason.DISCARDED : original.m_146911_());
                entities.remove(copy.m_19879_());
            } else {
                copy.copyStateFrom(original, false);
            }
        }
        blockEntities.keySet().retainAll(server.allBlockEntities().keySet());
        server.allBlockEntities().forEach((pos, original) -> blockEntities.computeIfAbsent(pos, p -> {
            BlockEntity copy = original.m_58903_().m_155264_(p, original.m_58900_());
            copy.m_142339_(this);
            return copy;
        }));
    }

    /** Adds a particle: the level ticks it, and draws a frame of it after each tick, until it is removed. */
    public void addParticle(Particle particle) {
        particles.add(particle);
    }

    /** A vanilla particle spawned here, kept as given. */
    public record VanillaParticle(ParticleOptions options, Vec3 pos, Vec3 speed) {
    }

    private final List<VanillaParticle> vanillaParticles = new ArrayList<>();

    @Override
    public void m_6493_(ParticleOptions options, boolean force, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) { // addParticle
        vanillaParticles.add(new VanillaParticle(options, new Vec3(x, y, z), new Vec3(xSpeed, ySpeed, zSpeed)));
    }

    public List<VanillaParticle> vanillaParticles() { return vanillaParticles; }

    public List<Particle> allParticles() { return new ArrayList<>(particles); }

    /** Ticks the entities, then the particles (dropping the removed ones), then draws one frame of the particles. */
    @Override
    public void tickEntities() {
        super.tickEntities();
        for (Particle particle : allParticles()) {
            particle.m_5989_();
        }
        particles.removeIf(particle -> !particle.m_107276_());
        float partialTick = Minecraft.m_91087_().getPartialTick();
        for (Particle particle : allParticles()) {
            particle.render(partialTick);
        }
    }
}
