// Stand-in for rosmontislib's Position (not the real class): a GUI point in scaled pixels.
package com.quadelia.rosmontislib.client.utils;

public record Position(int x, int y) {
}
