// Stand-in for Minecraft's ServerBossEvent (not the real class): a boss bar and the players it is shown to; no client draws it.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    private boolean visible = true;

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(UUID.randomUUID(), name, color, overlay);
    }

    public void m_6543_(ServerPlayer player) { players.add(player); } // addPlayer

    public void m_6539_(ServerPlayer player) { players.remove(player); } // removePlayer

    public Collection<ServerPlayer> m_8324_() { return Collections.unmodifiableCollection(players); } // getPlayers

    public void m_8321_(boolean visible) { this.visible = visible; } // setVisible
}
