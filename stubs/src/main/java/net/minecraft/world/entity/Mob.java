// Stand-in for Minecraft's Mob (not the real class): goals, target, navigation and the controls that steer it.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import java.util.EnumMap;
import java.util.Map;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public abstract class Mob extends LivingEntity {
    private static final EntityDataAccessor<Byte> DATA_MOB_FLAGS_ID = SynchedEntityData.m_135353_(Mob.class, EntityDataSerializers.f_135027_);
    private static final byte AGGRESSIVE_FLAG = 4;

    public final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
    public final GoalSelector f_21346_ = new GoalSelector(); // targetSelector
    protected final LookControl f_21365_; // lookControl
    protected final MoveControl f_21342_; // moveControl
    protected final PathNavigation f_21344_; // navigation
    private final BodyRotationControl bodyRotationControl;
    private LivingEntity target;
    private final Sensing sensing = new Sensing(this);
    private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21365_ = new LookControl(this);
        this.f_21342_ = new MoveControl(this);
        this.bodyRotationControl = m_7560_();
        this.f_21344_ = m_6037_(level);
        if (level != null && !level.f_46443_) {
            m_8099_();
        }
    }

    public static AttributeSupplier.Builder m_21552_() { // createMobAttributes
        // Adds only follow range on top of the living attributes; Minecraft's createMobAttributes
        // also adds attack knockback.
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0D);
    }

    @Override
    protected void m_8097_() { // defineSynchedData
        super.m_8097_();
        f_19804_.m_135372_(DATA_MOB_FLAGS_ID, (byte) 0);
    }

    protected void m_8099_() { // registerGoals
    }

    protected PathNavigation m_6037_(Level level) { // createNavigation
        return new GroundPathNavigation(this, level);
    }

    protected BodyRotationControl m_7560_() { // createBodyControl
        return new BodyRotationControl(this);
    }

    public PathNavigation m_21573_() { return f_21344_; } // getNavigation

    public LookControl m_21563_() { return f_21365_; } // getLookControl

    public MoveControl m_21566_() { return f_21342_; } // getMoveControl

    public Sensing m_21574_() { return sensing; } // getSensing

    public float m_21439_(BlockPathTypes type) { return pathfindingMalus.getOrDefault(type, type.m_77124_()); } // getPathfindingMalus

    public void m_21441_(BlockPathTypes type, float malus) { pathfindingMalus.put(type, malus); } // setPathfindingMalus

    /** How far the head may look up or down. */
    public int m_8132_() { return 40; } // getMaxHeadXRot

    /** Turns the whole mob toward the entity by at most the given degrees. */
    public void m_21391_(Entity entity, float maxYRot, float maxXRot) { // lookAt
        double dx = entity.m_20185_() - m_20185_();
        double dy = entity.m_20188_() - m_20188_();
        double dz = entity.m_20189_() - m_20189_();
        m_146926_(Mth.m_14148_(m_146909_(), (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))), maxXRot));
        m_146922_(Mth.m_14148_(m_146908_(), (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F, maxYRot));
    }

    public LivingEntity m_5448_() { return target; } // getTarget

    public void m_6710_(LivingEntity target) { this.target = target; } // setTarget

    public boolean m_5912_() { return (f_19804_.m_135370_(DATA_MOB_FLAGS_ID) & AGGRESSIVE_FLAG) != 0; } // isAggressive

    public void m_21561_(boolean aggressive) { // setAggressive
        byte flags = f_19804_.m_135370_(DATA_MOB_FLAGS_ID);
        f_19804_.m_135381_(DATA_MOB_FLAGS_ID, (byte) (aggressive ? flags | AGGRESSIVE_FLAG : flags & ~AGGRESSIVE_FLAG));
    }

    @Override
    public void m_7910_(float speed) { // setSpeed
        super.m_7910_(speed);
        m_21564_(speed);
    }

    public boolean m_5545_(LevelAccessor level, MobSpawnType reason) { // checkSpawnRules
        return true;
    }

    /** Readies a mob spawned in the world; it hands back the group data it was given. */
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag dataTag) { // finalizeSpawn
        // Gives back the group data and ignores the other arguments; Minecraft's Mob also adds a
        // random follow-range bonus here and may make the mob left-handed.
        return spawnData;
    }

    public boolean m_6785_(double distanceToClosestPlayer) { // removeWhenFarAway
        return true;
    }

    @Override
    protected void m_6140_() { // serverAiStep
        // Runs full goal selection on both selectors every tick and skips sensing and a jump
        // control; Minecraft's Mob ticks those too and selects goals anew only every other tick,
        // ticking just the running goals in between.
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        f_21344_.m_7638_();
        f_21342_.m_8126_();
        f_21365_.m_8128_();
    }

    @Override
    protected void tickHeadTurn() {
        bodyRotationControl.m_8121_();
    }
}
