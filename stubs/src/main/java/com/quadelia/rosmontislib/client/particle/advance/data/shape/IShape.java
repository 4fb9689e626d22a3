// Stand-in for rosmontislib's emitter shape (not the real interface): where in the emitter new particles start.
package com.quadelia.rosmontislib.client.particle.advance.data.shape;

public interface IShape {
}
