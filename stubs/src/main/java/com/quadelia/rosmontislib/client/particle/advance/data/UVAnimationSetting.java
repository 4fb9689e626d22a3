// Stand-in for rosmontislib's UVAnimationSetting (not the real class): sprite-sheet animation, as given.
package com.quadelia.rosmontislib.client.particle.advance.data;

import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;
import com.quadelia.rosmontislib.client.utils.Range;

public class UVAnimationSetting extends ToggleGroup {
    private Range tiles = new Range(1, 1);
    private Animation animation = Animation.WholeSheet;
    private NumberFunction frameOverTime = NumberFunction.constant(0);
    private NumberFunction startFrame = NumberFunction.constant(0);
    private int cycle = 1;

    public enum Animation { WholeSheet, SingleRow }

    public void setTiles(Range tiles) {
        this.tiles = tiles;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setFrameOverTime(NumberFunction frameOverTime) {
        this.frameOverTime = frameOverTime;
    }

    public void setStartFrame(NumberFunction startFrame) {
        this.startFrame = startFrame;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }
}
