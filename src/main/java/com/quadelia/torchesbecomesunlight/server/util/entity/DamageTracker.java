/*
 * Keeps a sliding three-second history of damage amounts in arrival order and derives mean, total,
 * per-second and recency-weighted figures from it. Every query first drops records more than 3000
 * ms old, so results reflect only the window at call time.
 */
package com.quadelia.torchesbecomesunlight.server.util.entity;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class DamageTracker {
    private final Entity entity;

    // 伤害记录类
    private static class DamageRecord {
        private final float amount;
        private final long timestamp;
        private final DamageSource source;

        public DamageRecord(float amount, DamageSource source) {
            this.amount = amount;
            this.source = source;
            this.timestamp = System.currentTimeMillis();
        }
    }

    // 双端队列存储伤害历史
    private final Deque<DamageRecord> damageHistory = new ArrayDeque<>();

    // 时间窗口（3秒 = 3000毫秒）
    private final long timeWindow = 3000;

    public DamageTracker(Entity entity) {
        this.entity = entity;
    }

    // 记录伤害事件
    public void recordDamage(float amount, DamageSource source) {
        damageHistory.addLast(new DamageRecord(amount, source));
        // Records are appended with the current time, so the deque stays oldest first and cleanup
        // can stop at the first record still inside the window; a record exactly 3000 ms old is
        // kept.
        cleanupOldRecords();
    }

    // 清理过期记录
    private void cleanupOldRecords() {
        long currentTime = System.currentTimeMillis();
        while (!damageHistory.isEmpty() &&
                (currentTime - damageHistory.getFirst().timestamp) > timeWindow) {
            damageHistory.removeFirst();
        }
    }

    public void reset() {
        damageHistory.clear();
    }

    // 获取3秒内平均伤害
    public float getAverageDamage() {
        cleanupOldRecords();

        if (damageHistory.isEmpty()) {
            return 0;
        }

        float totalDamage = 0;
        for (DamageRecord record : damageHistory) {
            totalDamage += record.amount;
        }

        return totalDamage / damageHistory.size();
    }

    // 获取总伤害
    public float getTotalDamageInLast3Seconds() {
        cleanupOldRecords();

        float total = 0;
        for (DamageRecord record : damageHistory) {
            total += record.amount;
        }

        return total;
    }

    // 获取每秒伤害(DPS)
    public float getDPS() {
        // Always divides by 3, even when the history spans less time; hits of 10 and 20 in the
        // window give 30 / 3 = 10.
        return getTotalDamageInLast3Seconds() / 3.0f;
    }

    // 获取加权平均值（后期部分权重更高）
    public float getWeightedAverageDamage() {
        cleanupOldRecords();

        if (damageHistory.isEmpty()) {
            return 0;
        }

        long currentTime = System.currentTimeMillis();
        float weightedSum = 0;
        float totalWeight = 0;

        for (DamageRecord record : damageHistory) {
            long age = currentTime - record.timestamp;
            // 权重随时间增加：0(3秒前) -> 1.0(现在)
            float weight = 1.0f - (age / (float)timeWindow);
            weightedSum += record.amount * weight;
            totalWeight += weight;
        }

        // Only a record exactly 3000 ms old weighs 0, so totalWeight is 0 only when every
        // remaining record is that age, and then 0 is returned.
        return totalWeight > 0 ? weightedSum / totalWeight : 0;
    }
}
