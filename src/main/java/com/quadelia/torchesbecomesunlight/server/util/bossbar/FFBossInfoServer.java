/*
 * Boss bar that sends MessageUpdateBossBar with renderType as soon as a player joins through
 * m_6543_. It passes that player to the superclass only once entity.m_21574_().m_148306_ holds for
 * them. Until then the player waits in unseen, and each update retries every waiting player.
 * m_6539_ sends -1, calls the superclass version and drops the player from unseen.
 */
package com.quadelia.torchesbecomesunlight.server.util.bossbar;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.server.entity.QuadeLiaEntity;
import com.quadelia.torchesbecomesunlight.server.event.packet.toclient.MessageUpdateBossBar;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;

public class FFBossInfoServer extends ServerBossEvent implements IBossInfoUpdate {
	private final QuadeLiaEntity entity;
	private final int renderType;
	/**
	 * Players already sent the message but not yet passed to super.m_6543_.
	 */
	private final Set<ServerPlayer> unseen = new HashSet<>();

	public FFBossInfoServer(QuadeLiaEntity entity, int renderType) {
		super(entity.m_5446_(), entity.bossBarColor(), BossBarOverlay.PROGRESS);
		this.m_8321_(entity.hasBossBar());
		this.entity = entity;
		this.renderType = renderType;
	}

	public void updateHealth() {
		super.m_142711_(entity.m_21223_() / entity.m_21233_());
	}

	@Override
	public void update() {
		updateHealth();
		Iterator<ServerPlayer> it = unseen.iterator();

		while (it.hasNext()) {
			ServerPlayer player = it.next();
			if (entity.m_21574_().m_148306_(player)) {
				super.m_6543_(player);
				// Removing through the iterator avoids a ConcurrentModificationException while
				// looping over the same set; update never puts a player back into unseen.
				it.remove();
			}
		}
	}

	public void m_6543_(ServerPlayer player) {
		TorchesBecomeSunlight.NETWORK.sendTo(new MessageUpdateBossBar(this.m_18860_(), renderType), player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);

		if (entity.m_21574_().m_148306_(player)) {
			super.m_6543_(player);
		}
		else {
			unseen.add(player);
		}

	}

	public void m_6539_(ServerPlayer player) {
		TorchesBecomeSunlight.NETWORK.sendTo(new MessageUpdateBossBar(this.m_18860_(), -1), player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);

		super.m_6539_(player);
		unseen.remove(player);
	}
}
