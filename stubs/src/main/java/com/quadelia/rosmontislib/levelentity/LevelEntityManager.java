// Stand-in for rosmontislib's LevelEntityManager (not the real class): the level entities of one level, ticked with it, saved with its data, mirrored to the client.
package com.quadelia.rosmontislib.levelentity;

import com.quadelia.rosmontislib.levelentity.sync.ILevelEntityAdditionalSpawnData;
import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class LevelEntityManager {
    private static final String DATA_NAME = "rosmontislib_level_entities";
    private static final List<LevelEntityType<?>> TYPES = new ArrayList<>();
    private static final Map<Level, LevelEntityManager> MANAGERS = new HashMap<>();

    private final Map<LevelEntityType<?>, LevelEntity> levelEntities = new LinkedHashMap<>();
    /** On the client: the server's manager of the same dimension, which this one copies. */
    private LevelEntityManager serverSide;
    /** On the server: the level's saved data these entities are written to. */
    private LevelEntityData data;

    /** Each level gets one entity of every registered type; the library ticks them once types are registered. */
    public static synchronized void register(LevelEntityType<?> type) {
        if (TYPES.isEmpty()) {
            MinecraftForge.EVENT_BUS.addListener(TickEvent.LevelTickEvent.class, LevelEntityManager::onLevelTick);
        }
        TYPES.add(type);
    }

    private static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            getInstance(event.level).tick();
        }
    }

    public static synchronized LevelEntityManager getInstance(Level level) {
        LevelEntityManager manager = MANAGERS.get(level);
        if (manager == null) {
            manager = new LevelEntityManager(level);
            MANAGERS.put(level, manager);
        }
        return manager;
    }

    private LevelEntityManager(Level level) {
        for (LevelEntityType<?> type : TYPES) {
            LevelEntity levelEntity = type.create();
            levelEntity.level = level;
            levelEntities.put(type, levelEntity);
        }
        if (level instanceof ServerLevel serverLevel) {
            data = serverLevel.m_8895_().m_164861_(this::load, LevelEntityData::new, DATA_NAME);
            data.manager = this;
        } else {
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            ServerLevel serverLevel = server == null ? null : server.m_129880_(level.m_46472_());
            if (serverLevel != null) {
                serverSide = getInstance(serverLevel);
                levelEntities.forEach((type, copy) -> spawnOnClient(serverSide.levelEntities.get(type), copy));
            }
        }
    }

    /** The client copy takes every synched value and the spawn data the server's entity writes. */
    private static void spawnOnClient(LevelEntity original, LevelEntity copy) {
        original.levelEntityData.copyTo(copy.levelEntityData, true);
        if (original instanceof ILevelEntityAdditionalSpawnData spawnData && copy instanceof ILevelEntityAdditionalSpawnData copySpawnData) {
            FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
            spawnData.writeSpawnData(buffer);
            copySpawnData.readSpawnData(buffer);
        }
    }

    private LevelEntityData load(CompoundTag tag) {
        levelEntities.forEach((type, levelEntity) -> {
            if (tag.m_128441_(type.getId().toString())) {
                levelEntity.load(tag.m_128469_(type.getId().toString()));
            }
        });
        return new LevelEntityData();
    }

    public LevelEntity getInstanceLevelEntity(LevelEntityType<?> type) {
        return levelEntities.get(type);
    }

    /** The client first takes the values the server changed, then every entity ticks; the server's data is then due a save. */
    private void tick() {
        if (serverSide != null) {
            levelEntities.forEach((type, copy) -> serverSide.levelEntities.get(type).levelEntityData.copyTo(copy.levelEntityData, false));
        }
        levelEntities.values().forEach(LevelEntity::tick);
        if (data != null) {
            data.m_77762_();
        }
    }

    private static class LevelEntityData extends SavedData {
        private LevelEntityManager manager;

        @Override
        public CompoundTag m_7176_(CompoundTag tag) {
            manager.levelEntities.forEach((type, levelEntity) -> {
                CompoundTag entityTag = new CompoundTag();
                if (levelEntity.save(entityTag)) {
                    tag.m_128365_(type.getId().toString(), entityTag);
                }
            });
            return tag;
        }
    }
}
