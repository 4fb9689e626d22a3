/*
 * Boss bar whose players are passed to the superclass only while the entity's m_5448_ is a Player
 * and m_21574_().m_148306_ holds for them. Joining through m_6543_ only records the player. Each
 * call to update then passes every recorded player to super.m_6543_ or super.m_6539_ as those
 * conditions change. It sends MessageUpdateBossBar with renderType on the m_6543_ side and -1 on
 * the m_6539_ side.
 */
package com.quadelia.torchesbecomesunlight.server.util.bossbar;

import com.quadelia.torchesbecomesunlight.TorchesBecomeSunlight;
import com.quadelia.torchesbecomesunlight.server.entity.QuadeLiaEntity;
import com.quadelia.torchesbecomesunlight.server.event.packet.toclient.MessageUpdateBossBar;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkDirection;

public class CustomBossInfoServer extends ServerBossEvent  implements IBossInfoUpdate {
	private final QuadeLiaEntity entity;
	private final int renderType;
	/**
	 * True means the player has not currently been passed to super.m_6543_; update flips it each
	 * time it switches the player.
	 */
	private final Map<ServerPlayer, Boolean> unFight = new HashMap<>();

	public CustomBossInfoServer(QuadeLiaEntity entity, int renderType) {
		super(entity.m_5446_(), entity.bossBarColor(), BossBarOverlay.PROGRESS);
		this.m_8321_(entity.hasBossBar());
		this.entity = entity;
		this.renderType = renderType;
	}

	@Override
	public void update() {
		updateHealth();
		Iterator<ServerPlayer> it =  unFight.keySet().iterator();
		while (it.hasNext()) {
			ServerPlayer player = it.next();
			// A player goes to super.m_6543_ only from the true state and to super.m_6539_ only
			// from false, so each switch happens and sends its message once rather than on every
			// update.
			if (entity.m_21574_().m_148306_(player) && entity.m_5448_() instanceof Player && unFight.get(player)) {
				super.m_6543_(player);
				TorchesBecomeSunlight.NETWORK.sendTo(new MessageUpdateBossBar(this.m_18860_(), renderType), player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
				unFight.replace(player, false);
			}
			else if(!(entity.m_5448_() instanceof Player) && !unFight.get(player)){
				super.m_6539_(player);
				TorchesBecomeSunlight.NETWORK.sendTo(new MessageUpdateBossBar(this.m_18860_(), -1), player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
				unFight.replace(player, true);
			}
		}
	}

	public void updateHealth(){
		super.m_142711_(entity.m_21223_() / entity.m_21233_());
	}

	/**
	 * Does not call super, so the player reaches super.m_6543_ only during a later update.
	 */
	public void m_6543_(ServerPlayer player) {
		unFight.put(player, true);
	}

	public void m_6539_(ServerPlayer player) {
		TorchesBecomeSunlight.NETWORK.sendTo(new MessageUpdateBossBar(this.m_18860_(), -1), player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
		super.m_6539_(player);
		unFight.remove(player);
	}
}
