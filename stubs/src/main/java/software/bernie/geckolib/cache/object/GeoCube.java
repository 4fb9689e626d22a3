// Stand-in for GeckoLib's GeoCube (not the real record): a box of a bone, its corner and size in model units (1/16 block).
package software.bernie.geckolib.cache.object;

public record GeoCube(float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
}
