/*
 * Runs one boss fight by owning a CrazelyseonLevelEntity and mirroring it to clients through five
 * synced slots: a full snapshot when the fight starts, an empty tag that signals teardown, the
 * boss health, newly added beam positions and an active flag. On the server, tick sets the flag
 * from a level check at the boss's block position, ticks the boss only while the flag is set, and
 * tears down once the boss reports removal. On clients, onSyncedDataUpdated turns each slot change
 * into a rebuild, removal, health update or beam effect. The boss also persists through save and
 * load and travels in spawn data.
 */
package com.quadelia.torchesbecomesunlight.server.world.levelEntity.crazelyseonfight;

import com.quadelia.rosmontislib.levelentity.LevelEntity;
import com.quadelia.rosmontislib.levelentity.sync.ILevelEntityAdditionalSpawnData;
import com.quadelia.rosmontislib.levelentity.sync.SynchedLevelEntityData;
import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.client.render.entity.crazelyseon.ClientCrazelyseonLevelEntity;
import com.quadelia.torchesbecomesunlight.server.entity.demon.DemonEntity;
import com.quadelia.torchesbecomesunlight.server.entity.demon.DistortedCaster;
import com.quadelia.torchesbecomesunlight.server.entity.demon.FallenSnowpriest;
import com.quadelia.torchesbecomesunlight.server.entity.demon.TaintedCarcass;
import com.quadelia.torchesbecomesunlight.server.entity.demon.fx.DemonCommonFX;
import com.quadelia.torchesbecomesunlight.server.init.EntityHandle;
import com.quadelia.torchesbecomesunlight.server.util.PlaceUtils;
import com.quadelia.torchesbecomesunlight.server.world.levelEntity.TBSLevelEntityHandle;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.RelativeMovement;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class CrazelyseonFightLevelEntity extends LevelEntity implements ILevelEntityAdditionalSpawnData {
    /**
     * INIT carries the serialized boss from initCrazelyseonEntity, and clients rebuild their own
     * copy from it in clientInit.
     */
    private static final EntityDataAccessor<CompoundTag> INIT_COMPOUND = SynchedLevelEntityData.defineId(CrazelyseonFightLevelEntity.class, EntityDataSerializers.f_135042_);
    /**
     * EVENT's contents are never read: the server writing it is what makes clients drop their boss
     * copy.
     */
    private static final EntityDataAccessor<CompoundTag> EVENT_COMPOUND = SynchedLevelEntityData.defineId(CrazelyseonFightLevelEntity.class, EntityDataSerializers.f_135042_);
    /**
     * ATTRIBUTE holds only a float under "health".
     */
    private static final EntityDataAccessor<CompoundTag> ATTRIBUTE_COMPOUND = SynchedLevelEntityData.defineId(CrazelyseonFightLevelEntity.class, EntityDataSerializers.f_135042_);
    /**
     * MESSAGE holds a list of beam positions under "skill1BigBeamsTag", and each write replaces
     * the previous list.
     */
    private static final EntityDataAccessor<CompoundTag> MESSAGE_COMPOUND = SynchedLevelEntityData.defineId(CrazelyseonFightLevelEntity.class, EntityDataSerializers.f_135042_);
    /**
     * The server writes ACTIVE on every tick while a boss exists. It gates boss ticking on both
     * sides.
     */
    private static final EntityDataAccessor<Boolean> ACTIVE = SynchedLevelEntityData.defineId(CrazelyseonFightLevelEntity.class, EntityDataSerializers.f_135035_);

    /**
     * This is null whenever no fight is running, and every method that reads it checks for null
     * first.
     */
    public CrazelyseonLevelEntity crazelyseonLevelEntity;
    /**
     * Only clientInit and readSpawnData assign this, so it stays null on a side that runs neither.
     */
    private ClientCrazelyseonLevelEntity clientCrazelyseonLevel;

    /**
     * These are fixed world coordinates; the teleport methods send players to the block centers of
     * the first two.
     */
    public static final BlockPos STAR_FLAME_POS = new BlockPos(16851, 83, 13848);
    public static final BlockPos UNKNOWN_AREA_POS = new BlockPos(19797, 83, 9371);
    public static final BlockPos SPECIFICATION_INSTRUMENT_POS_1 = new BlockPos(16748, 79, 13976);
    public static final BlockPos SPECIFICATION_INSTRUMENT_POS_2 = new BlockPos(16845, 74, 13951);
    public static final BlockPos SPECIFICATION_INSTRUMENT_POS_3 = new BlockPos(16939, 71, 14028);
    public static final BlockPos[] SPECIFICATION_INSTRUMENT_POS = new BlockPos[]{
            SPECIFICATION_INSTRUMENT_POS_1,
            SPECIFICATION_INSTRUMENT_POS_2,
            SPECIFICATION_INSTRUMENT_POS_3
    };

    public CrazelyseonFightLevelEntity() {
        super(TBSLevelEntityHandle.CRAZELYSEON_FIGHT);
    }

    @Override
    public void tick() {
        if (crazelyseonLevelEntity != null) {
            if (!level.f_46443_) {
                Vec3 position = crazelyseonLevelEntity.getPosition();
                // The int casts truncate toward zero, so a boss at x = -3.5 maps to block x -3,
                // not -4.
                BlockPos blockPos = new BlockPos((int) position.f_82479_, (int) position.f_82480_, (int) position.f_82481_);
                // Only the server decides activity; clients learn it through the synced ACTIVE
                // slot.
                setActive(level.m_46749_(blockPos));
            }
            // This check runs on both sides, so a client copy ticks only while the server reports
            // the fight active.
            if (isActive()) {
                crazelyseonLevelEntity.tick();
            }

            // Clients never remove here. They drop their copy when the EVENT slot written by
            // removeCrazelyseonEntity reaches them.
            if (!level.f_46443_ && crazelyseonLevelEntity.isRemoved()) {
                removeCrazelyseonEntity();
            }
        }
        // The client-side object ticks whenever one exists, regardless of ACTIVE.
        if (clientCrazelyseonLevel != null) {
            clientCrazelyseonLevel.tick();
        }
        super.tick();
    }

    /**
     * Position and attributes are set before serializing, so the INIT snapshot already holds them.
     * The server keeps this copy while clients build theirs from the snapshot.
     */
    public void initCrazelyseonEntity(Vec3 pos) {
        crazelyseonLevelEntity = new CrazelyseonLevelEntity(this);
        crazelyseonLevelEntity.setPosition(pos);
        crazelyseonLevelEntity.initCrazelyseonAttribute();
        CompoundTag compoundTag = crazelyseonLevelEntity.serializeNBT();
        levelEntityData.set(INIT_COMPOUND, compoundTag, true);
        forceLoadChunk();
    }

    /**
     * On the server this clears both fields and then writes EVENT. On a client, reached from
     * onSyncedDataUpdated, it only clears the fields.
     */
    public void removeCrazelyseonEntity() {
        if (crazelyseonLevelEntity != null) {
            crazelyseonLevelEntity.remove();
        }
        crazelyseonLevelEntity = null;
        clientCrazelyseonLevel = null;
        if (!level.f_46443_) {
            forceUnloadChunk();
            levelEntityData.set(EVENT_COMPOUND, new CompoundTag(), true);
        }
    }

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> pKey) {
        super.onSyncedDataUpdated(pKey);
        if (level.f_46443_) {
            if (pKey == INIT_COMPOUND) {
                CompoundTag compoundTag = levelEntityData.get(INIT_COMPOUND);
                clientInit(compoundTag);
            } else if (pKey == EVENT_COMPOUND) {
                removeCrazelyseonEntity();
            } else if (pKey == ATTRIBUTE_COMPOUND) {
                onUpdatedAttribute();
            } else if (pKey == MESSAGE_COMPOUND) {
                onUpdatedMessageCompoundTag();
            }
        }
    }

    /**
     * Any existing copy is replaced, so a repeated INIT restarts the client state from the
     * snapshot.
     */
    public void clientInit(CompoundTag compoundTag) {
        crazelyseonLevelEntity = new CrazelyseonLevelEntity(this);
        crazelyseonLevelEntity.deserializeNBT(compoundTag);
        clientCrazelyseonLevel = new ClientCrazelyseonLevelEntity(level, this);
    }

    @Override
    public boolean save(CompoundTag compoundTag) {
        if (crazelyseonLevelEntity != null) {
            CompoundTag crazelyseonTag = crazelyseonLevelEntity.serializeNBT();
            compoundTag.m_128365_("crazelyseonTag", crazelyseonTag);
        }

        return super.save(compoundTag);
    }

    @Override
    public void load(CompoundTag compoundTag) {
        if (compoundTag.m_128441_("crazelyseonTag")) {
            CompoundTag crazelyseonTag = compoundTag.m_128469_("crazelyseonTag");
            crazelyseonLevelEntity = new CrazelyseonLevelEntity(this);
            crazelyseonLevelEntity.deserializeNBT(crazelyseonTag);
        }
        super.load(compoundTag);
    }

    @Override
    public void writeSpawnData(FriendlyByteBuf friendlyByteBuf) {
        // A compound is written even when there is no boss, so readSpawnData always has one to
        // read; an empty one builds nothing.
        CompoundTag compoundTag = new CompoundTag();
        if (crazelyseonLevelEntity != null) {
            CompoundTag crazelyseonTag = crazelyseonLevelEntity.serializeNBT();
            compoundTag.m_128365_("crazelyseonTag", crazelyseonTag);
        }
        friendlyByteBuf.m_130079_(compoundTag);
    }

    @Override
    public void readSpawnData(FriendlyByteBuf friendlyByteBuf) {
        CompoundTag compoundTag = friendlyByteBuf.m_130260_();
        if (compoundTag.m_128441_("crazelyseonTag")) {
            CompoundTag crazelyseonTag = compoundTag.m_128469_("crazelyseonTag");
            crazelyseonLevelEntity = new CrazelyseonLevelEntity(this);
            crazelyseonLevelEntity.deserializeNBT(crazelyseonTag);
            // Unlike load, this path also builds the client-side object, matching clientInit.
            clientCrazelyseonLevel = new ClientCrazelyseonLevelEntity(level, this);
        }
    }

    @Override
    protected void defineSynchedData() {
        levelEntityData.define(INIT_COMPOUND, new CompoundTag());
        levelEntityData.define(EVENT_COMPOUND, new CompoundTag());
        levelEntityData.define(ATTRIBUTE_COMPOUND, new CompoundTag());
        levelEntityData.define(MESSAGE_COMPOUND, new CompoundTag());
        levelEntityData.define(ACTIVE, false);
        super.defineSynchedData();
    }

    /**
     * Damage goes to the boss first, then the new health is pushed to clients. With no boss the
     * call does nothing.
     */
    public void hurt(float damage) {
        if (crazelyseonLevelEntity != null) {
            crazelyseonLevelEntity.hurt(damage);
            updateAttribute();
            if (CrazelyseonFightUtil.LOG_MODE) {
                TorchesBecomeSunlight.LOGGER.info("crazelyseon current health : %f".formatted(crazelyseonLevelEntity.getHealth()));
            }
        }
    }

    public void updateAttribute() {
        if (crazelyseonLevelEntity != null) {
            CompoundTag compoundTag = new CompoundTag();
            // Health travels as a float in a fresh tag on each call.
            compoundTag.m_128350_("health", crazelyseonLevelEntity.getHealth());
            levelEntityData.set(ATTRIBUTE_COMPOUND, compoundTag, true);
        }
    }

    public void onUpdatedAttribute() {
        if (crazelyseonLevelEntity != null) {
            CompoundTag compoundTag = levelEntityData.get(ATTRIBUTE_COMPOUND);
            // CompoundTag.getFloat gives 0 when the key is absent, so a tag without "health" sets
            // health to 0.
            crazelyseonLevelEntity.setHealth(compoundTag.m_128457_("health"));
        }
    }

    public boolean isActive() {
        return levelEntityData.get(ACTIVE);
    }

    public void setActive(boolean active) {
        this.levelEntityData.set(ACTIVE, active);
    }

    // 在每个仪器位置放置仪器结构模板
    public void initSpecificationInstrument() {
        // On a client level this does nothing.
        if (level instanceof ServerLevel serverLevel) {
            for (BlockPos blockPos : SPECIFICATION_INSTRUMENT_POS) {
                // Each template origin is shifted by (-4, -1, -4) from its instrument position:
                // for (16748, 79, 13976) it goes to (16744, 78, 13972).
                BlockPos offset = blockPos.m_7918_(-4, -1, -4);
                PlaceUtils.placeTemplate(serverLevel, TorchesBecomeSunlight.modId("specification_instrument"), offset);
            }
        }
    }

    /**
     * The server list grows by the new beams, and only these new positions are broadcast. Clients
     * append the same positions in onUpdatedMessageCompoundTag, so both lists grow together for
     * each message received.
     */
    public void addSkill1BigBeams(Vec3... vec3s) {
        if (crazelyseonLevelEntity != null) {
            List<CrazelyseonLevelEntity.Skill1BigBeam> skill1BigBeams = crazelyseonLevelEntity.getSkill1BigBeams();
            for (Vec3 vec3 : vec3s) {
                CrazelyseonLevelEntity.Skill1BigBeam skill1BigBeam = new CrazelyseonLevelEntity.Skill1BigBeam();
                skill1BigBeam.vec3 = vec3;
                skill1BigBeams.add(skill1BigBeam);
            }

            updateSkill1BigBeams(vec3s);
        }
    }

    /**
     * Moves every player in this server level to the center of UNKNOWN_AREA_POS, (19797.5, 83.5,
     * 9371.5). It then sends each player a position packet built from the position and rotation
     * they now have.
     */
    public void teleportPlayerToTure() {
        if (level instanceof ServerLevel serverLevel) {

            List<ServerPlayer> players = serverLevel.m_6907_();
            Vec3 center = UNKNOWN_AREA_POS.m_252807_();
            players.forEach(player -> {
                player.m_6021_(center.f_82479_, center.f_82480_, center.f_82481_);
                player.f_8906_.m_9829_(new ClientboundPlayerPositionPacket(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_(), RelativeMovement.f_263752_, player.m_19879_()));
            });

        }
    }

    /**
     * Same steps as teleportPlayerToTure, but targeting the center of STAR_FLAME_POS, (16851.5,
     * 83.5, 13848.5).
     */
    public void teleportPlayerToStarFlame() {
        if (level instanceof ServerLevel serverLevel) {

            List<ServerPlayer> players = serverLevel.m_6907_();
            Vec3 center = STAR_FLAME_POS.m_252807_();
            players.forEach(player -> {
                player.m_6021_(center.f_82479_, center.f_82480_, center.f_82481_);
                player.f_8906_.m_9829_(new ClientboundPlayerPositionPacket(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_(), RelativeMovement.f_263752_, player.m_19879_()));
            });
        }
    }

    /**
     * Positions are narrowed to float. Near x = 16851 a float can only step by about 0.002, so
     * clients see beams within that distance of the server's values.
     */
    public void updateSkill1BigBeams(Vec3... vec3s) {
        ListTag skill1BigBeamsTag = new ListTag();
        CompoundTag all = new CompoundTag();
        for (Vec3 vec3 : vec3s) {
            CompoundTag vec3Tag = new CompoundTag();
            vec3Tag.m_128350_("x", (float) vec3.f_82479_);
            vec3Tag.m_128350_("y", (float) vec3.f_82480_);
            vec3Tag.m_128350_("z", (float) vec3.f_82481_);
            skill1BigBeamsTag.add(vec3Tag);
        }
        all.m_128365_("skill1BigBeamsTag", skill1BigBeamsTag);
        // Each call replaces the whole MESSAGE tag, so only the positions from this call reach
        // clients.
        levelEntityData.set(MESSAGE_COMPOUND, all);
    }

    // 刷怪
    public void spawnWaveLivingEntity() {
        if (crazelyseonLevelEntity != null) {
            Map<UUID, Entity> waveLivingEntity = crazelyseonLevelEntity.waveLivingEntity;
            // Clearing only forgets the previous wave's entries; those entities stay in the level.
            waveLivingEntity.clear();
            Vec3 position = crazelyseonLevelEntity.getPosition();
            int count = 15;
            Vec3[] spawnPos = new Vec3[count];
            for (int i = 0; i < count; i++) {
                // The angles split a full turn into 15 equal steps: i = 5 gives 2π·5/15 ≈ 2.094
                // rad, a third of the way round.
                float yRot = 6.2831855F * ((float) i / count);
                // The distance from the boss is 30 plus a random share of 60, so each demon lands
                // at least 30 and under 90 blocks out.
                Vec3 vec3 = new Vec3(0, 0, 30.0f + level.f_46441_.m_188501_() * 60f).m_82524_(yRot).m_82549_(position);
                BlockPos blockPos = new BlockPos((int) vec3.f_82479_, (int) vec3.f_82480_, (int) vec3.f_82481_);
                // Only the horizontal position is kept; the height comes from the WORLD_SURFACE
                // heightmap of that column.
                int height = level.m_6924_(Heightmap.Types.WORLD_SURFACE, blockPos.m_123341_(), blockPos.m_123343_());
                spawnPos[i] = new Vec3(vec3.f_82479_, height, vec3.f_82481_);
            }

            for (int i = 0; i < count; i++) {
                RandomSource random = level.m_213780_();
                DemonEntity demon;
                // Values 0 to 9 give FallenSnowpriest, 10 to 49 TaintedCarcass and 50 to 99
                // DistortedCaster, which is about 10%, 40% and 50%.
                int randomInt = random.m_188503_(100);
                if (randomInt < 10) {
                    demon = new FallenSnowpriest(EntityHandle.FALLEN_SNOWPRIEST.get(), level);
                } else if (randomInt < 50) {
                    demon = new TaintedCarcass(EntityHandle.TAINTED_CARCASS.get(), level);
                } else {
                    demon = new DistortedCaster(EntityHandle.DISTORTED_CASTER.get(), level);
                }
                demon.m_146884_(spawnPos[i]);
                // Each demon is recorded by UUID before it is added to the level.
                waveLivingEntity.put(demon.m_20148_(), demon);
                level.m_7967_(demon);
            }
        }
    }

    /**
     * This does nothing when no client copy of the boss exists. Otherwise each listed position
     * plays the beam effect and is appended to the boss's beam list.
     */
    public void onUpdatedMessageCompoundTag() {
        CompoundTag compoundTag = levelEntityData.get(MESSAGE_COMPOUND);
        if (crazelyseonLevelEntity != null && compoundTag.m_128441_("skill1BigBeamsTag")) {
            List<CrazelyseonLevelEntity.Skill1BigBeam> skill1BigBeams = crazelyseonLevelEntity.getSkill1BigBeams();
            // Type 10 is the NBT compound type, and a list stored with another element type reads
            // as empty.
            ListTag list = compoundTag.m_128437_("skill1BigBeamsTag", 10);
            for (Tag tag : list) {
                CompoundTag vec3Tag = (CompoundTag) tag;
                Vec3 vec3 = new Vec3(vec3Tag.m_128457_("x"), vec3Tag.m_128457_("y"), vec3Tag.m_128457_("z"));
                CrazelyseonLevelEntity.Skill1BigBeam skill1BigBeam = new CrazelyseonLevelEntity.Skill1BigBeam();
                skill1BigBeam.vec3 = vec3;
                DemonCommonFX.crazelyseonBigBeam(level, vec3);
                skill1BigBeams.add(skill1BigBeam);
            }
        }
    }

    public void forceLoadChunk() {
        if (level instanceof ServerLevel level) {
        }
    }

    public void forceUnloadChunk() {
        if (level instanceof ServerLevel level) {
        }
    }


    /**
     * This returns null on any side where neither clientInit nor readSpawnData has run.
     */
    public ClientCrazelyseonLevelEntity getClientCrazelyseonLevel() {
        return clientCrazelyseonLevel;
    }
}
