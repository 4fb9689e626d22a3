// Stand-in for Minecraft's DataProvider (not the real interface): one writer of generated files.
package net.minecraft.data;

import java.util.concurrent.CompletableFuture;

public interface DataProvider {
    CompletableFuture<?> m_213708_(CachedOutput output); // run

    String m_6055_(); // getName
}
