// Stand-in for Minecraft's Level (not the real class): blocks in a sparse map (air by default) and entities, ticked in order.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
    public static final int MIN_BUILD_HEIGHT = -64;
    public static final int MAX_BUILD_HEIGHT = 320;
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld")); // OVERWORLD
    public final boolean f_46443_; // isClientSide
    public final RandomSource f_46441_ = RandomSource.m_216327_(); // random
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    /** The sounds played and the game events that happened in the level (nothing hears them). */
    private final List<PlayedSound> playedSounds = new ArrayList<>();
    private final List<HappenedEvent> happenedEvents = new ArrayList<>();

    /** A sound played in the level, with the entity that played it, as it was given. */
    public record PlayedSound(Entity entity, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public record HappenedEvent(Entity entity, GameEvent event, Vec3 pos) {
    }

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() { return f_46443_; } // isClientSide

    /** The dimension this level is; the overworld unless a server level says otherwise. */
    public ResourceKey<Level> m_46472_() { return f_46428_; } // dimension

    public RandomSource m_213780_() { return f_46441_; } // getRandom

    /** Every chunk of the flat stand-in world is loaded, so this is whether the position is inside the world. */
    public boolean m_46749_(BlockPos pos) { // isLoaded
        return pos.m_123342_() >= MIN_BUILD_HEIGHT && pos.m_123342_() < MAX_BUILD_HEIGHT
                && Math.abs(pos.m_123341_()) < 30000000 && Math.abs(pos.m_123343_()) < 30000000;
    }

    /** The y above the highest block of the column that counts for the heightmap type. */
    public int m_6924_(Heightmap.Types type, int x, int z) { // getHeight
        for (int y = MAX_BUILD_HEIGHT - 1; y >= MIN_BUILD_HEIGHT; y--) {
            if (type.counts(m_8055_(new BlockPos(x, y, z)))) {
                return y + 1;
            }
        }
        return MIN_BUILD_HEIGHT;
    }

    /** The block a position holds when nothing was set there. */
    protected BlockState defaultBlockState(BlockPos pos) {
        return Blocks.f_50016_.m_49966_();
    }

    @Override
    public BlockState m_8055_(BlockPos pos) { // getBlockState
        BlockState state = blocks.get(pos);
        return state != null ? state : defaultBlockState(pos);
    }

    /** Sets the block and updates its neighbours' shapes. */
    public boolean m_46597_(BlockPos pos, BlockState state) { // setBlockAndUpdate
        return m_7731_(pos, state, 3);
    }

    /**
     * Sets the block; a block that holds a block entity gets a new one here, and any old one goes. Unless the flags have 16
     * (the shape is known), each neighbour's state is then updated for it, and a neighbour that changed is set the same way.
     */
    @Override
    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft) { // setBlock
        pos = pos.m_7949_();
        blocks.put(pos, state);
        blockEntities.remove(pos);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
            if (blockEntity != null) {
                blockEntity.m_142339_(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        if ((flags & 16) == 0 && recursionLeft > 0) {
            for (Direction direction : BlockBehaviour.f_60441_) {
                BlockPos neighbourPos = pos.m_121945_(direction);
                BlockState neighbour = m_8055_(neighbourPos);
                BlockState updated = neighbour.m_60728_(direction.m_122424_(), state, this, neighbourPos, pos);
                if (updated != neighbour) {
                    m_6933_(neighbourPos, updated, flags & ~1, recursionLeft - 1);
                }
            }
        }
        return true;
    }

    /** The first solid block along the ray, in steps of a tenth of a block; a miss at the ray's end when there is none. */
    public BlockHitResult m_45547_(ClipContext context) { // clip
        Vec3 from = context.m_45702_();
        Vec3 to = context.m_45693_();
        int steps = (int) Math.ceil(from.m_82554_(to) * 10);
        for (int i = 1; i <= steps; i++) {
            Vec3 point = from.m_82549_(to.m_82546_(from).m_82490_((double) i / steps));
            BlockPos pos = BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_);
            if (m_8055_(pos).isSolid()) {
                return new BlockHitResult(from.m_82549_(to.m_82546_(from).m_82490_((double) (i - 1) / steps)), Direction.UP, pos, false);
            }
        }
        return BlockHitResult.m_82426_(to, Direction.UP, BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_));
    }

    /** Whether the position is inside the world: y from -64 to 319, x and z within the border. */
    public boolean m_46739_(BlockPos pos) { // isInWorldBounds
        return m_46749_(pos);
    }

    /** The chunk holding the position, over this level's blocks. */
    public LevelChunk m_46745_(BlockPos pos) { // getChunkAt
        return new LevelChunk(this, new ChunkPos(pos));
    }

    /** Forge's follow-up to a block set in a chunk; there are no neighbours, lights or clients to tell. */
    public void markAndNotifyBlock(BlockPos pos, LevelChunk chunk, BlockState oldState, BlockState newState, int flags, int recursionLeft) {
    }

    public ChunkAccess m_6325_(int x, int z) { return new ChunkAccess(this, new ChunkPos(x, z)); } // getChunk

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); } // getBlockEntity

    public Map<BlockPos, BlockEntity> allBlockEntities() { return blockEntities; }

    /** Tells clients the block changed; the client reads the server's blocks, so nothing is sent. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { // sendBlockUpdated
    }

    public void m_7106_(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) { // addParticle
        m_6493_(options, false, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    /** A vanilla particle; only the client level keeps it. */
    public void m_6493_(ParticleOptions options, boolean force, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) { // addParticle
    }

    /** Played at the middle of the block. */
    public void m_245803_(Entity entity, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        playedSounds.add(new PlayedSound(entity, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch));
    }

    /** Played for everyone near but the player given, who plays it himself; only recorded here. */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        playedSounds.add(new PlayedSound(player, x, y, z, sound, source, volume, pitch));
    }

    public void m_220400_(Entity entity, GameEvent event, Vec3 pos) { // gameEvent
        happenedEvents.add(new HappenedEvent(entity, event, pos));
    }

    public List<PlayedSound> playedSounds() { return new ArrayList<>(playedSounds); }

    public List<HappenedEvent> happenedEvents() { return new ArrayList<>(happenedEvents); }

    /** Tells the client copy of the entity about an event by its id; the stand-in client has no reaction to any. */
    public void m_7605_(Entity entity, byte event) { // broadcastEntityEvent
    }

    /** Only a server level takes new entities; the client gets its copies from the server. */
    public boolean m_7967_(Entity entity) { // addFreshEntity
        if (f_46443_) {
            return false;
        }
        entities.put(entity.m_19879_(), entity);
        return true;
    }

    public Entity m_6815_(int id) { return entities.get(id); } // getEntity

    public List<Entity> allEntities() { return new ArrayList<>(entities.values()); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) { // getEntitiesOfClass
        List<T> found = new ArrayList<>();
        for (Entity entity : entities.values()) {
            if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().m_82381_(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { // getEntitiesOfClass
        return m_6443_(type, box, e -> true);
    }

    public List<? extends Player> m_6907_() { // players
        return m_45976_(Player.class, new AABB(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7));
    }

    /** Ticks every entity, then drops the removed ones; then each block entity its block ticks. */
    public void tickEntities() {
        tickBlockEntities();
        for (Entity entity : allEntities()) {
            if (!entity.m_213877_()) {
                entity.m_8119_();
            }
        }
        for (Entity entity : allEntities()) {
            if (entity.m_213877_()) {
                entities.remove(entity.m_19879_());
                onEntityRemoved(entity);
            }
        }
    }

    /** Called when a removed entity leaves the level. */
    protected void onEntityRemoved(Entity entity) {
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntities() {
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            BlockState state = m_8055_(blockEntity.m_58899_());
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntityTicker<T> ticker = entityBlock.m_142354_(this, state, (BlockEntityType<T>) blockEntity.m_58903_());
                if (ticker != null) {
                    ticker.m_155252_(this, blockEntity.m_58899_(), state, (T) blockEntity);
                }
            }
        }
    }
}
