// Stand-in for Minecraft's Entity (not the real class): position, motion, rotation, synched data, simple movement.
package net.minecraft.world.entity;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements ICapabilityProvider {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private static final DamageSources DAMAGE_SOURCES = new DamageSources();

    public enum RemovalReason {
        KILLED,
        DISCARDED
    }

    private final EntityType<?> type;
    private final Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private final UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean onGround;
    private boolean noGravity;
    private RemovalReason removalReason;
    private float yRot;
    private float xRot;
    private Component customName;
    private Entity vehicle;
    public float f_19859_; // yRotO
    public float f_19860_; // xRotO
    public double f_19854_; // xo
    public double f_19855_; // yo
    public double f_19856_; // zo
    public int f_19797_; // tickCount
    public float f_19789_; // fallDistance
    public int f_19802_; // invulnerableTime
    public boolean f_19794_; // noPhysics
    protected final RandomSource f_19796_ = RandomSource.m_216327_(); // random
    protected final SynchedEntityData f_19804_; // entityData
    private final List<ICapabilityProvider> capabilities;

    /** Then the Forge bus hears of the new entity, and its listeners give it capability providers. */
    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        this.capabilities = List.copyOf(event.getCapabilities().values());
    }

    /** The first attached provider that offers the capability. */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider provider : capabilities) {
            LazyOptional<T> offered = provider.getCapability(cap, side);
            if (offered.isPresent()) {
                return offered;
            }
        }
        return LazyOptional.empty();
    }

    protected abstract void m_8097_(); // defineSynchedData

    protected abstract void m_7378_(CompoundTag tag); // readAdditionalSaveData

    protected abstract void m_7380_(CompoundTag tag); // addAdditionalSaveData

    public void m_7350_(EntityDataAccessor<?> accessor) { // onSyncedDataUpdated
    }

    public EntityType<?> m_6095_() { return type; } // getType

    /** The custom name, else the type's name. */
    public Component m_5446_() { return customName != null ? customName : type.m_20676_(); } // getDisplayName

    public boolean m_8077_() { return customName != null; } // hasCustomName

    public void m_6593_(Component name) { customName = name; } // setCustomName

    /** Reads the position ("Pos") and custom name ("CustomName") the tag has, then the entity's own data. */
    public void m_20258_(CompoundTag tag) { // load
        ListTag pos = tag.m_128437_("Pos", Tag.TAG_DOUBLE);
        if (pos.size() == 3) {
            m_7678_(((DoubleTag) pos.get(0)).value(), ((DoubleTag) pos.get(1)).value(), ((DoubleTag) pos.get(2)).value(), yRot, xRot);
        }
        if (tag.m_128441_("CustomName")) {
            m_6593_(Component.m_237113_(tag.m_128461_("CustomName")));
        }
        m_7378_(tag);
    }

    /** The server level calls this for each player when the entity is added. */
    public void m_6457_(ServerPlayer player) { // startSeenByPlayer
    }

    /** The server level calls this for each player when the entity is removed. */
    public void m_6452_(ServerPlayer player) { // stopSeenByPlayer
    }

    public boolean m_20159_() { return vehicle != null; } // isPassenger

    public void m_8127_() { vehicle = null; } // stopRiding

    /** Forge's step height: move climbs a block edge up to this high. */
    public float getStepHeight() { return 0.6F; }

    public Level m_9236_() { return level; } // level

    public int m_19879_() { return id; } // getId

    public void m_20234_(int id) { this.id = id; } // setId

    public UUID m_20148_() { return uuid; } // getUUID

    public DamageSources m_269291_() { return DAMAGE_SOURCES; } // damageSources

    public double m_20185_() { return position.f_82479_; } // getX

    public double m_20186_() { return position.f_82480_; } // getY

    public double m_20189_() { return position.f_82481_; } // getZ

    public Vec3 m_20182_() { return position; } // position

    public BlockPos m_20183_() { return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_()); } // blockPosition

    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); } // setPos

    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); } // setPos

    /** Moves there at once, as a teleport: no motion in between. */
    public void m_6021_(double x, double y, double z) { // teleportTo
        m_6034_(x, y, z);
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
    }

    /** The block the entity stands on. */
    public BlockState m_20075_() { // getBlockStateOn
        return level.m_8055_(BlockPos.m_274561_(m_20185_(), m_20186_() - 0.2, m_20189_()));
    }

    public SoundSource m_5720_() { return SoundSource.NEUTRAL; } // getSoundSource

    /** There is no water in the stand-in world. */
    public boolean m_20072_() { return false; } // isInWaterOrBubble

    /** Plays a sound at the entity, which nothing hears in the host. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { // playSound
        level.m_245803_(this, m_20183_(), sound, m_5720_(), volume, pitch);
    }

    /** The event happens at the entity, in its level. */
    public void m_146850_(GameEvent event) { // gameEvent
        level.m_220400_(this, event, m_20182_());
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) { // moveTo
        m_6034_(x, y, z);
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        m_146922_(yRot);
        m_146926_(xRot);
        f_19859_ = yRot;
        f_19860_ = xRot;
    }

    public Vec3 m_20184_() { return deltaMovement; } // getDeltaMovement

    public void m_20256_(Vec3 motion) { deltaMovement = motion; } // setDeltaMovement

    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); } // setDeltaMovement

    public void m_5997_(double x, double y, double z) { deltaMovement = deltaMovement.m_82520_(x, y, z); } // push

    public boolean m_20096_() { return onGround; } // onGround

    public void m_6853_(boolean onGround) { this.onGround = onGround; } // setOnGround
    /** Whether the block at the feet is water. */
    public boolean m_20069_() { return level.m_8055_(m_20183_()).m_60734_() == Blocks.f_49990_; } // isInWater

    public boolean m_20068_() { return noGravity; } // isNoGravity

    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; } // setNoGravity

    public float m_20205_() { return type.m_20678_(); } // getBbWidth

    public float m_20206_() { return type.m_20679_(); } // getBbHeight

    public AABB m_20191_() { // getBoundingBox
        double half = m_20205_() / 2.0;
        return new AABB(m_20185_() - half, m_20186_(), m_20189_() - half, m_20185_() + half, m_20186_() + m_20206_(), m_20189_() + half);
    }

    public float m_20192_() { return m_20206_() * 0.85F; } // getEyeHeight

    public double m_20188_() { return m_20186_() + m_20192_(); } // getEyeY

    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); } // getEyePosition

    public float m_146908_() { return yRot; } // getYRot

    /** The horizontal direction of its yaw. */
    public Direction m_6350_() { return Direction.m_122364_(yRot); } // getDirection

    public void m_146922_(float yRot) { this.yRot = yRot; } // setYRot

    public float m_146909_() { return xRot; } // getXRot

    public void m_146926_(float xRot) { this.xRot = xRot; } // setXRot

    /** The position between last tick's and this tick's, as drawn in a frame. */
    public Vec3 m_20318_(float partialTicks) { // getPosition
        return new Vec3(f_19854_ + (m_20185_() - f_19854_) * partialTicks, f_19855_ + (m_20186_() - f_19855_) * partialTicks,
                f_19856_ + (m_20189_() - f_19856_) * partialTicks);
    }

    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); } // distanceTo

    public double m_20280_(Entity other) { return m_20275_(other.m_20185_(), other.m_20186_(), other.m_20189_()); } // distanceToSqr

    public double m_20238_(Vec3 pos) { return m_20275_(pos.f_82479_, pos.f_82480_, pos.f_82481_); } // distanceToSqr

    public double m_20275_(double x, double y, double z) { // distanceToSqr
        double dx = m_20185_() - x;
        double dy = m_20186_() - y;
        double dz = m_20189_() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void m_8119_() { // tick
        m_6075_();
    }

    public void m_6075_() { // baseTick
        f_19854_ = m_20185_();
        f_19855_ = m_20186_();
        f_19856_ = m_20189_();
        f_19859_ = yRot;
        f_19860_ = xRot;
        f_19797_++;
    }

    /** Moves by the motion, stopped by solid blocks at the feet; landing ends a fall and may hurt. */
    public void m_6478_(MoverType type, Vec3 motion) { // move
        if (f_19794_) {
            m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
            return;
        }
        double x = m_20185_();
        double y = m_20186_() + motion.f_82480_;
        double z = m_20189_();
        boolean landed = false;
        for (int blockY = (int) Math.floor(m_20186_()); motion.f_82480_ < 0 && !landed && blockY >= Math.floor(y); blockY--) {
            if (solidAt(x, blockY, z)) {
                y = blockY + 1;
                landed = true;
            }
        }
        boolean bumped = motion.f_82480_ > 0 && solidAt(x, y + m_20206_(), z);
        if (bumped) {
            y = m_20186_();
        }
        if (!solidAt(x + motion.f_82479_, y, z)) {
            x += motion.f_82479_;
        } else if (onGround && !solidAt(x + motion.f_82479_, stepTop(y), z) && stepTop(y) - y <= getStepHeight()) {
            x += motion.f_82479_;
            y = stepTop(y);
        }
        if (!solidAt(x, y, z + motion.f_82481_)) {
            z += motion.f_82481_;
        } else if (onGround && !solidAt(x, stepTop(y), z + motion.f_82481_) && stepTop(y) - y <= getStepHeight()) {
            z += motion.f_82481_;
            y = stepTop(y);
        }
        m_6034_(x, y, z);
        if (landed || bumped) {
            deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
        }
        onGround = landed;
        if (onGround) {
            if (f_19789_ > 0) {
                m_142535_(f_19789_, 1.0F, m_269291_().fall());
            }
            f_19789_ = 0;
        } else if (motion.f_82480_ < 0) {
            f_19789_ -= (float) motion.f_82480_;
        }
    }

    /** The top of the block at the feet' height. */
    private static double stepTop(double y) {
        return Math.floor(y) + 1;
    }

    private boolean solidAt(double x, double y, double z) {
        return level.m_8055_(BlockPos.m_274561_(x, y, z)).isSolid();
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { // causeFallDamage
        return false;
    }

    /** This entity is pushed away from the other one. */
    public void m_7334_(Entity other) { // push
        double dx = m_20185_() - other.m_20185_();
        double dz = m_20189_() - other.m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance >= 0.01) {
            m_5997_(dx / distance * 0.05, 0, dz / distance * 0.05);
        }
    }

    public boolean m_7307_(Entity other) { return false; } // isAlliedTo

    public boolean m_6673_(DamageSource source) { return m_213877_(); } // isInvulnerableTo

    public boolean m_6469_(DamageSource source, float amount) { return false; } // hurt

    public boolean m_213877_() { return removalReason != null; } // isRemoved

    public RemovalReason m_146911_() { return removalReason; } // getRemovalReason

    public void m_142687_(RemovalReason reason) { removalReason = reason; } // remove

    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); } // discard

    public void m_6074_() { m_142687_(RemovalReason.KILLED); } // kill

    public boolean m_6084_() { return !m_213877_(); } // isAlive

    /** Forge's save of the entity: its type's id and the rest of its data. */
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", String.valueOf(type.getId()));
        return m_20240_(tag);
    }

    public void deserializeNBT(CompoundTag tag) {
        m_20258_(tag);
    }

    public CompoundTag m_20240_(CompoundTag tag) { // saveWithoutId
        m_7380_(tag);
        return tag;
    }

    /** The host's mirror: takes the server copy's position, rotation, motion and synched data (at spawn the non-default values, later the changed ones). */
    public void copyStateFrom(Entity server, boolean spawn) {
        m_6034_(server.m_20185_(), server.m_20186_(), server.m_20189_());
        yRot = server.yRot;
        xRot = server.xRot;
        deltaMovement = server.deltaMovement;
        onGround = server.onGround;
        server.f_19804_.copyTo(f_19804_, spawn);
    }
}
