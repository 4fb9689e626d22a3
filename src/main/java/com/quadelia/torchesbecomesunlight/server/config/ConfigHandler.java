/*
 * Builds the COMMON spec once, in the static initialiser, by letting the builder run the Common
 * constructor; that constructor nests every setting inside push/pop sections, so each key's path
 * in the file follows the section names, such as mobs.red.damage_cap. The finished spec and the
 * Common object holding its value handles come back as one pair and are split into the two static
 * fields.
 */
package com.quadelia.torchesbecomesunlight.server.config;

import net.minecraftforge.common.ForgeConfigSpec;
import org.apache.commons.lang3.tuple.Pair;

/**
 * The COMMON config, registered by CommonProxy and kept in config/torchesbecomesunlight-common.toml.
 */
public class ConfigHandler {
    public static final Common COMMON;
    public static final ForgeConfigSpec COMMON_CONFIG;

    static {
        // Common must be built against this same builder so that its value handles belong to the
        // spec it returns.
        Pair<Common, ForgeConfigSpec> pair = new ForgeConfigSpec.Builder().configure(Common::new);
        COMMON = pair.getLeft();
        COMMON_CONFIG = pair.getRight();
    }

    public static class Common {
        public final GlobalSetting GLOBALSETTING;
        public final Mobs MOBS;

        public Common(ForgeConfigSpec.Builder builder) {
            // Each push needs its matching pop, or the keys defined after it would land inside the
            // wrong section.
            builder.push("global_setting");
            GLOBALSETTING = new GlobalSetting(builder);
            builder.pop();
            builder.push("mobs");
            MOBS = new Mobs(builder);
            builder.pop();
        }
    }

    public static class GlobalSetting {
        public final ForgeConfigSpec.BooleanValue healthBarIsNearShow;
        public final ForgeConfigSpec.BooleanValue stargate;

        public GlobalSetting(ForgeConfigSpec.Builder builder) {
            healthBarIsNearShow = builder.comment("Show a boss's health bar to the players it can see, instead of only to those it fights")
                    .define("health_bar_is_near_show", true);
            stargate = builder.comment("Generate the stargate structure").define("stargate", true);
        }
    }

    public static class Mobs {
        public final Red RED;
        public final Patriot PATRIOT;

        public Mobs(ForgeConfigSpec.Builder builder) {
            // Sections nest, so the red mob's keys sit under mobs.red and the patriot's under
            // mobs.patriot.
            builder.push("red");
            RED = new Red(builder);
            builder.pop();
            builder.push("patriot");
            PATRIOT = new Patriot(builder);
            builder.pop();
        }
    }

    public static class Red {
        public final DamageConfig damageConfig;
        public final CombatConfig combatConfig;

        public Red(ForgeConfigSpec.Builder builder) {
            // With the default of 0.1, and reading the setting as its description puts it, a mob
            // with 200 max health would take at most 20 damage from one hit.
            damageConfig = new DamageConfig(builder, 0.1);
            combatConfig = new CombatConfig();
        }
    }

    public static class Patriot {
        public final NeutralProtectionConfig neutralProtectionConfig;

        public Patriot(ForgeConfigSpec.Builder builder) {
            neutralProtectionConfig = new NeutralProtectionConfig();
        }
    }

    public static class DamageConfig {
        public final ForgeConfigSpec.DoubleValue damageCap;

        public DamageConfig(ForgeConfigSpec.Builder builder, double defaultCap) {
            damageCap = builder.comment("The most damage one hit can deal, as a factor of the mob's max health")
                    .defineInRange("damage_cap", defaultCap, 0.0, 1.0);
        }
    }

    public static class CombatConfig {
    }

    public static class NeutralProtectionConfig {
    }
}
