// Stand-in for Minecraft's BossEvent (not the real class): a boss bar's id, name, colour, overlay and progress.
package net.minecraft.world;

import java.util.UUID;
import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    public enum BossBarColor {
        PINK,
        BLUE,
        RED,
        GREEN,
        YELLOW,
        PURPLE,
        WHITE
    }

    public enum BossBarOverlay {
        PROGRESS
    }

    private final UUID id;
    protected Component f_18840_; // name
    protected float f_146638_ = 1.0F; // progress
    protected BossBarColor f_18842_; // color
    protected BossBarOverlay f_18843_; // overlay

    public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
        this.id = id;
        this.f_18840_ = name;
        this.f_18842_ = color;
        this.f_18843_ = overlay;
    }

    public UUID m_18860_() { return id; } // getId

    public Component m_18861_() { return f_18840_; } // getName

    public void m_6456_(Component name) { this.f_18840_ = name; } // setName

    public float m_142717_() { return f_146638_; } // getProgress

    public void m_142711_(float progress) { this.f_146638_ = progress; } // setProgress

    public BossBarColor m_18862_() { return f_18842_; } // getColor
}
