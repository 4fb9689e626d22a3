/*
 * Single refresh hook that both boss bar classes implement through update.
 */
package com.quadelia.torchesbecomesunlight.server.util.bossbar;

public interface IBossInfoUpdate {
    void update();
}
