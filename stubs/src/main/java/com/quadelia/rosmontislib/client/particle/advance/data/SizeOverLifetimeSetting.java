// Stand-in for rosmontislib's size-over-lifetime setting (not the real class): a size factor per axis over life, as given.
package com.quadelia.rosmontislib.client.particle.advance.data;

import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction3;

public class SizeOverLifetimeSetting extends ToggleGroup {
    private NumberFunction3 size = new NumberFunction3(1);

    public void setSize(NumberFunction3 size) {
        this.size = size;
    }
}
