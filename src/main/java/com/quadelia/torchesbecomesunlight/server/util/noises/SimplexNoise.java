/*
 * Computes 2D and 3D simplex noise from one permutation table shared by both. The static block
 * shuffles 0..255 with a Random seeded 0, so every run builds the same table and returns the same
 * values. Each noise call skews the point onto a simplex grid and finds the corners of the cell
 * the point lies in. It hashes each corner through PERM to pick a gradient and sums the
 * falloff-weighted gradient products.
 */
package com.quadelia.torchesbecomesunlight.server.util.noises;

import java.util.Random;

/**
 * Two- and three-dimensional simplex noise in [-1, 1], the same for the same point on every run.
 */
public class SimplexNoise {
    /**
     * F2 skews (x, y) into triangle-grid coordinates and G2 unskews them back. F3 and G3 do the
     * same in 3D.
     */
    private static final double F2 = 0.5 * (Math.sqrt(3.0) - 1.0);
    private static final double G2 = (3.0 - Math.sqrt(3.0)) / 6.0;
    private static final double F3 = 1.0 / 3.0;
    private static final double G3 = 1.0 / 6.0;
    private static final int[][] GRADIENTS = {{1, 1}, {-1, 1}, {1, -1}, {-1, -1}, {1, 0}, {-1, 0}, {0, 1}, {0, -1}};
    private static final int[][] GRADIENTS_3D = {{1, 1, 0}, {-1, 1, 0}, {1, -1, 0}, {-1, -1, 0}, {1, 0, 1}, {-1, 0, 1}, {1, 0, -1}, {-1, 0, -1},
            {0, 1, 1}, {0, -1, 1}, {0, 1, -1}, {0, -1, -1}};
    /**
     * PERM repeats the shuffled 256 entries twice, so nested lookups stay in bounds without a
     * second mask. An index like ii + i1 + PERM[jj + j1] reaches at most 255 + 1 + 255 = 511.
     */
    private static final int[] PERM = new int[512];

    static {
        int[] p = new int[256];
        for (int i = 0; i < 256; i++) {
            p[i] = i;
        }
        Random random = new Random(0);
        // Fisher–Yates shuffle: each slot from the top swaps with a random slot at or below it.
        for (int i = 255; i > 0; i--) {
            int j = random.nextInt(i + 1);
            int t = p[i];
            p[i] = p[j];
            p[j] = t;
        }
        for (int i = 0; i < 512; i++) {
            PERM[i] = p[i & 255];
        }
    }

    public static double noise(double x, double y) {
        double s = (x + y) * F2;
        int i = (int) Math.floor(x + s);
        int j = (int) Math.floor(y + s);
        double t = (i + j) * G2;
        double x0 = x - (i - t);
        double y0 = y - (j - t);
        // Chooses the lower triangle (middle corner (1, 0)) when x0 > y0, otherwise the upper one
        // (middle corner (0, 1)).
        int i1 = x0 > y0 ? 1 : 0;
        int j1 = 1 - i1;
        double x1 = x0 - i1 + G2;
        double y1 = y0 - j1 + G2;
        double x2 = x0 - 1.0 + 2.0 * G2;
        double y2 = y0 - 1.0 + 2.0 * G2;
        int ii = i & 255;
        int jj = j & 255;
        // Example: noise(0, 0) gives x0 = y0 = 0, so corner 0's dot product is 0. Corner 1 sits at
        // offset (0.211, -0.789) and corner 2 at (-0.577, -0.577), and both fall outside the
        // radius, so the result is 0.
        double n = corner(PERM[ii + PERM[jj]], x0, y0)
                + corner(PERM[ii + i1 + PERM[jj + j1]], x1, y1)
                + corner(PERM[ii + 1 + PERM[jj + 1]], x2, y2);
        // The factor 70 scales the summed corner terms so the result spans roughly [-1, 1].
        return 70.0 * n;
    }

    private static double corner(int hash, double x, double y) {
        // A corner contributes only within squared distance 0.5. For example, an offset of (0.5,
        // 0.5) gives t = 0 and contributes 0, and anything farther returns 0 early.
        double t = 0.5 - x * x - y * y;
        if (t < 0) {
            return 0;
        }
        int[] g = GRADIENTS[hash & 7];
        t *= t;
        return t * t * (g[0] * x + g[1] * y);
    }

    public static double noise(double x, double y, double z) {
        double s = (x + y + z) * F3;
        int i = (int) Math.floor(x + s);
        int j = (int) Math.floor(y + s);
        int k = (int) Math.floor(z + s);
        double t = (i + j + k) * G3;
        double x0 = x - (i - t);
        double y0 = y - (j - t);
        double z0 = z - (k - t);
        // The second and third corners of the tetrahedron the point lies in, from the order of its offsets.
        int i1, j1, k1, i2, j2, k2;
        if (x0 >= y0) {
            if (y0 >= z0) { i1 = 1; j1 = 0; k1 = 0; i2 = 1; j2 = 1; k2 = 0; }
            else if (x0 >= z0) { i1 = 1; j1 = 0; k1 = 0; i2 = 1; j2 = 0; k2 = 1; }
            else { i1 = 0; j1 = 0; k1 = 1; i2 = 1; j2 = 0; k2 = 1; }
        } else {
            if (y0 < z0) { i1 = 0; j1 = 0; k1 = 1; i2 = 0; j2 = 1; k2 = 1; }
            else if (x0 < z0) { i1 = 0; j1 = 1; k1 = 0; i2 = 0; j2 = 1; k2 = 1; }
            else { i1 = 0; j1 = 1; k1 = 0; i2 = 1; j2 = 1; k2 = 0; }
        }
        int ii = i & 255;
        int jj = j & 255;
        int kk = k & 255;
        double n = corner(PERM[ii + PERM[jj + PERM[kk]]], x0, y0, z0)
                + corner(PERM[ii + i1 + PERM[jj + j1 + PERM[kk + k1]]], x0 - i1 + G3, y0 - j1 + G3, z0 - k1 + G3)
                + corner(PERM[ii + i2 + PERM[jj + j2 + PERM[kk + k2]]], x0 - i2 + 2.0 * G3, y0 - j2 + 2.0 * G3, z0 - k2 + 2.0 * G3)
                + corner(PERM[ii + 1 + PERM[jj + 1 + PERM[kk + 1]]], x0 - 1.0 + 3.0 * G3, y0 - 1.0 + 3.0 * G3, z0 - 1.0 + 3.0 * G3);
        return 32.0 * n;
    }

    private static double corner(int hash, double x, double y, double z) {
        // The 3D falloff radius is wider, squared distance 0.6.
        double t = 0.6 - x * x - y * y - z * z;
        if (t < 0) {
            return 0;
        }
        // hash is always 0..255 here, so % 12 yields a valid row of the twelve 3D gradients.
        int[] g = GRADIENTS_3D[hash % 12];
        t *= t;
        return t * t * (g[0] * x + g[1] * y + g[2] * z);
    }
}
