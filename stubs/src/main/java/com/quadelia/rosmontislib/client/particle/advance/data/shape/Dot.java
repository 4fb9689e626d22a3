// Stand-in for rosmontislib's Dot shape (not the real class): every particle starts at the emitter's position.
package com.quadelia.rosmontislib.client.particle.advance.data.shape;

public class Dot implements IShape {
}
