// Stand-in for Forge's GatherDataEvent (not the real class): posted on each mod bus by a data run.
package net.minecraftforge.data.event;

import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.eventbus.api.Event;

public class GatherDataEvent extends Event {
    private final DataGenerator generator;

    public GatherDataEvent(DataGenerator generator) {
        this.generator = generator;
    }

    public DataGenerator getGenerator() { return generator; }

    /** A data run generates the server's data. */
    public boolean includeServer() { return true; }

    /** A data run generates the client's assets too. */
    public boolean includeClient() { return true; }

    /** The game's own registries; the stand-in game has no built-in worldgen entries, so data providers build from theirs alone. */
    public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
        return CompletableFuture.completedFuture(new HolderLookup.Provider() {});
    }
}
