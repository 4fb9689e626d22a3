// Stand-in for rosmontislib's level entity type (not the real class): the handle of one kind of level entity, with its id and factory.
package com.quadelia.rosmontislib.levelentity;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class LevelEntityType<T extends LevelEntity> {
    private final ResourceLocation id;
    private final Supplier<T> factory;

    public LevelEntityType(ResourceLocation id, Supplier<T> factory) {
        this.id = id;
        this.factory = factory;
    }

    public ResourceLocation getId() { return id; }

    public T create() { return factory.get(); }
}
