// Stand-in for rosmontislib's Size (not the real class): a GUI width and height in scaled pixels.
package com.quadelia.rosmontislib.client.utils;

public record Size(int width, int height) {
}
