// Stand-in for Minecraft's LivingEntity (not the real class): health, attributes, damage with armour, death, walking physics.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);
    private static final float GROUND_FRICTION = 0.6F * 0.91F;
    private static final float AIR_FRICTION = 0.91F;

    private final AttributeMap attributes;
    public float f_20883_; // yBodyRot
    public float f_20884_; // yBodyRotO
    public float f_20885_; // yHeadRot
    public float f_20886_; // yHeadRotO
    public int f_20919_; // deathTime
    public int f_20916_; // hurtTime
    public float f_20902_; // zza
    protected boolean f_20890_; // dead
    protected boolean f_20899_; // jumping
    private float speed;
    private float lastHurt;
    private LivingEntity lastHurtByMob;
    protected ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.m_21153_(this.m_21233_());
    }

    public static AttributeSupplier.Builder m_21183_() { // createLivingAttributes
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    @Override
    protected void m_8097_() { // defineSynchedData
        f_19804_.m_135372_(DATA_HEALTH_ID, 1.0F);
    }

    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
        attributes.m_22168_(tag.m_128437_("Attributes", Tag.TAG_COMPOUND));
        if (tag.m_128441_("Health")) {
            m_21153_(tag.m_128457_("Health"));
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
        tag.m_128350_("Health", m_21223_());
        tag.m_128365_("Attributes", attributes.m_22180_());
    }

    public RandomSource m_217043_() { return f_19796_; } // getRandom

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); } // getAttribute

    public double m_21133_(Attribute attribute) { return attributes.m_22181_(attribute); } // getAttributeValue

    public float m_21223_() { return f_19804_.m_135370_(DATA_HEALTH_ID); } // getHealth

    public void m_21153_(float health) { f_19804_.m_135381_(DATA_HEALTH_ID, Math.max(0, Math.min(health, m_21233_()))); } // setHealth

    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); } // getMaxHealth

    public boolean m_21224_() { return m_21223_() <= 0.0F; } // isDeadOrDying

    @Override
    public boolean m_6084_() { return !m_213877_() && m_21223_() > 0.0F; } // isAlive

    public float m_6113_() { return speed; } // getSpeed

    public void m_7910_(float speed) { this.speed = speed; } // setSpeed

    public void m_5618_(float yBodyRot) { f_20883_ = yBodyRot; } // setYBodyRot

    public ItemStack m_21211_() { return useItem; } // getUseItem

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; } // getItemInHand

    public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; } // setItemInHand

    /** Starts using the item in the hand for its use duration; an empty hand starts nothing. */
    public void m_6672_(InteractionHand hand) { // startUsingItem
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_()) {
            useItem = stack;
            useItemRemaining = stack.m_41779_();
            usedHand = hand;
        }
    }

    public InteractionHand m_7655_() { return usedHand; } // getUsedItemHand

    public boolean m_6117_() { return !useItem.m_41619_(); } // isUsingItem

    /** Raising a shield (the one item whose use animation is BLOCK here) for 5 ticks or more blocks. */
    public boolean m_21254_() { // isBlocking
        return useItem.m_41720_() instanceof ShieldItem && useItem.m_41779_() - useItemRemaining >= 5;
    }

    /** Lets go of the item in use, which hears how many of its use ticks were left. */
    public void m_21253_() { // releaseUsingItem
        if (m_6117_()) {
            useItem.m_41674_(m_9236_(), this, useItemRemaining);
        }
        m_5810_();
    }

    /** The use ran its time: the item finishes (a food is eaten) and the hand holds what that leaves. */
    protected void m_21137_() { // completeUsingItem
        InteractionHand hand = m_7655_();
        if (useItem != m_21120_(hand)) {
            m_21253_();
            return;
        }
        ItemStack result = useItem.m_41671_(m_9236_(), this);
        if (result != useItem) {
            m_21008_(hand, result);
        }
        m_5810_();
    }

    /** An edible stack: the eating sound at the entity, one eaten unless by a creative player, and the EAT event. */
    public ItemStack m_5584_(Level level, ItemStack stack) { // eat
        if (stack.m_41720_().m_41472_()) {
            level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), m_7866_(stack), SoundSource.NEUTRAL, 1.0F,
                    1.0F + (level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.4F);
            if (!(this instanceof Player player && player.m_150110_().f_35937_)) {
                stack.m_41774_(1);
            }
            m_146850_(GameEvent.f_157806_);
        }
        return stack;
    }

    public SoundEvent m_7866_(ItemStack stack) { return SoundEvents.f_11912_; } // getEatingSound

    public void m_5810_() { // stopUsingItem
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    public boolean m_7292_(MobEffectInstance effect) { return m_147207_(effect, null); } // addEffect

    /** Takes the effect, replacing one of its kind, when m_7301_ allows it. */
    public boolean m_147207_(MobEffectInstance effect, Entity source) { // addEffect
        if (!m_7301_(effect)) {
            return false;
        }
        m_147215_(effect, source);
        return true;
    }

    /** Takes the effect without asking m_7301_; its attribute modifiers hold until it ends or is replaced. */
    public void m_147215_(MobEffectInstance effect, Entity source) { // forceAddEffect
        MobEffectInstance old = effects.put(effect.m_19544_(), effect);
        if (old != null) {
            old.m_19544_().m_6386_(this, attributes, old.m_19564_());
        }
        effect.m_19544_().m_6385_(this, attributes, effect.m_19564_());
    }

    public boolean m_7301_(MobEffectInstance effect) { return true; } // canBeAffected

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); } // hasEffect

    /** Takes the effect off, as milk or a command does; its end runs as if it had run out. */
    public boolean m_21195_(MobEffect effect) { // removeEffect
        MobEffectInstance removed = effects.remove(effect);
        if (removed == null) {
            return false;
        }
        effect.m_6386_(this, attributes, removed.m_19564_());
        return true;
    }

    public void m_21564_(float zza) { this.f_20902_ = zza; } // setZza

    public void m_6862_(boolean jumping) { this.f_20899_ = jumping; } // setJumping

    protected float m_6118_() { return 0.42F; } // getJumpPower

    public LivingEntity m_21188_() { return lastHurtByMob; } // getLastHurtByMob

    public int m_21213_() { return lastHurtByMobTimestamp; } // getLastHurtByMobTimestamp

    public void m_6703_(LivingEntity mob) { // setLastHurtByMob
        lastHurtByMob = mob;
        lastHurtByMobTimestamp = f_19797_;
    }

    /** While still invulnerable from the last hit, only damage above that hit's counts. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) { // hurt
        if (m_9236_().f_46443_ || m_21224_() || m_6673_(source)) {
            return false;
        }
        boolean fullHit = f_19802_ <= 10;
        if (fullHit) {
            lastHurt = amount;
            f_19802_ = 20;
            f_20916_ = 10;
            m_6475_(source, amount);
        } else {
            if (amount <= lastHurt) {
                return false;
            }
            m_6475_(source, amount - lastHurt);
            lastHurt = amount;
        }
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living) {
            m_6703_(living);
        }
        if (fullHit && attacker != null) {
            m_147240_(0.4, attacker.m_20185_() - m_20185_(), attacker.m_20189_() - m_20189_());
        }
        if (m_21224_()) {
            m_6667_(source);
        }
        return true;
    }

    protected void m_6475_(DamageSource source, float amount) { // actuallyHurt
        amount = m_21161_(source, amount);
        m_21153_(m_21223_() - amount);
    }

    /** Armour and its toughness take their share, unless the source bypasses armour. */
    protected float m_21161_(DamageSource source, float amount) { // getDamageAfterArmorAbsorb
        if (!source.m_269533_(DamageTypeTags.f_268490_)) {
            m_6472_(source, amount);
            amount = CombatRules.m_19272_(amount, m_21230_(), (float) m_21133_(Attributes.f_22285_));
        }
        return amount;
    }

    /** Wears the armour worn; a living entity here wears none. */
    protected void m_6472_(DamageSource source, float amount) { // hurtArmor
    }

    public int m_21230_() { return Mth.m_14107_(m_21133_(Attributes.f_22284_)); } // getArmorValue

    @Override
    public void m_6074_() { // kill
        m_6469_(m_269291_().genericKill(), Float.MAX_VALUE);
    }

    public void m_6667_(DamageSource source) { // die
        f_20890_ = true;
    }

    protected void m_6153_() { // tickDeath
        f_20919_++;
        if (f_20919_ >= 20 && !m_9236_().f_46443_ && !m_213877_()) {
            m_142687_(RemovalReason.KILLED);
        }
    }

    /** Pushed away from (x, z) relative to this entity, less the knockback resistance. */
    public void m_147240_(double strength, double x, double z) { // knockback
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0) {
            return;
        }
        Vec3 away = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        Vec3 motion = m_20184_();
        m_20334_(motion.f_82479_ / 2 - away.f_82479_, m_20096_() ? Math.min(0.4, motion.f_82480_ / 2 + strength) : motion.f_82480_,
                motion.f_82481_ / 2 - away.f_82481_);
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { // causeFallDamage
        int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
        if (damage <= 0) {
            return false;
        }
        m_6469_(source, damage);
        return true;
    }

    /** A ray between the eyes that no solid block stops. */
    public boolean m_142582_(Entity other) { // hasLineOfSight
        if (other.m_9236_() != m_9236_()) {
            return false;
        }
        Vec3 from = m_146892_();
        Vec3 to = other.m_146892_();
        int steps = (int) Math.ceil(from.m_82554_(to) * 2);
        for (int i = 1; i < steps; i++) {
            Vec3 p = from.m_82549_(to.m_82546_(from).m_82490_((double) i / steps));
            if (m_9236_().m_8055_(BlockPos.m_274561_(p.f_82479_, p.f_82480_, p.f_82481_)).isSolid()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void m_6075_() { // baseTick
        super.m_6075_();
        f_20884_ = f_20883_;
        f_20886_ = f_20885_;
        if (f_19802_ > 0) {
            f_19802_--;
        }
        if (f_20916_ > 0) {
            f_20916_--;
        }
        effects.values().removeIf(effect -> {
            if (effect.tick()) {
                return false;
            }
            effect.m_19544_().m_6386_(this, attributes, effect.m_19564_());
            return true;
        });
        if (m_6117_() && --useItemRemaining == 0) {
            m_21137_();
        }
        if (m_21224_()) {
            m_6153_();
        }
    }

    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        m_8107_();
        tickHeadTurn();
    }

    /** Turns the body after the tick; mobs hand this to their body rotation control. */
    protected void tickHeadTurn() {
        f_20883_ = Mth.m_14148_(f_20883_, f_20885_, 10.0F);
    }

    public void m_8107_() { // aiStep
        if (m_9236_().f_46443_) {
            return;
        }
        if (m_21224_()) {
            f_20902_ = 0;
        } else {
            m_6140_();
        }
        if (f_20899_ && m_20096_()) {
            m_20334_(m_20184_().f_82479_, m_6118_(), m_20184_().f_82481_);
        }
        m_7023_(new Vec3(0, 0, f_20902_));
        for (LivingEntity other : m_9236_().m_6443_(LivingEntity.class, m_20191_(), e -> e != this)) {
            m_7334_(other);
        }
    }

    protected void m_6140_() { // serverAiStep
    }

    /** Walks forward by the input at its speed, falls with gravity, and slows with friction. */
    public void m_7023_(Vec3 input) { // travel
        float friction = m_20096_() ? GROUND_FRICTION : AIR_FRICTION;
        float acceleration = m_20096_() ? m_6113_() * (0.21600002F / (friction * friction * friction)) : 0.02F;
        if (input.m_82556_() > 1.0E-7) {
            Vec3 move = (input.m_82556_() > 1 ? input.m_82541_() : input).m_82490_(acceleration);
            double sin = Math.sin(Math.toRadians(m_146908_()));
            double cos = Math.cos(Math.toRadians(m_146908_()));
            m_5997_(move.f_82479_ * cos - move.f_82481_ * sin, move.f_82480_, move.f_82481_ * cos + move.f_82479_ * sin);
        }
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 motion = m_20184_();
        double y = m_20068_() ? motion.f_82480_ : motion.f_82480_ - 0.08;
        m_20334_(motion.f_82479_ * friction, y * 0.98, motion.f_82481_ * friction);
    }

    @Override
    public void copyStateFrom(Entity server, boolean spawn) {
        super.copyStateFrom(server, spawn);
        LivingEntity living = (LivingEntity) server;
        f_20883_ = living.f_20883_;
        f_20885_ = living.f_20885_;
        f_20916_ = living.f_20916_;
    }
}
