// Stand-in for the maker's image-editing library (not served by any registry): a plain 3x3
// matrix used to invert an image view's matrix.
package matrix;

/**
 * A 3x3 float matrix stored row-major, in the order android.graphics.Matrix#getValues uses.
 */
public class Matrix3 {
    private final float[] values;

    /**
     * Takes a copy of the nine values, row by row.
     */
    public Matrix3(float[] values) {
        if (values == null || values.length < 9) {
            throw new IllegalArgumentException("a 3x3 matrix needs 9 values");
        }
        this.values = new float[9];
        System.arraycopy(values, 0, this.values, 0, 9);
    }

    /**
     * Returns the inverse (adjugate divided by determinant); throws if the matrix is singular.
     */
    public Matrix3 inverse() {
        // Doubles keep the cofactors accurate for large translations.
        double a = values[0], b = values[1], c = values[2];
        double d = values[3], e = values[4], f = values[5];
        double g = values[6], h = values[7], i = values[8];
        double c00 = e * i - f * h;
        double c01 = -(d * i - f * g);
        double c02 = d * h - e * g;
        double det = a * c00 + b * c01 + c * c02;
        if (det == 0 || Double.isNaN(det) || Double.isInfinite(det)) {
            throw new IllegalStateException("matrix is not invertible");
        }
        double c10 = -(b * i - c * h);
        double c11 = a * i - c * g;
        double c12 = -(a * h - b * g);
        double c20 = b * f - c * e;
        double c21 = -(a * f - c * d);
        double c22 = a * e - b * d;
        // The adjugate is the transpose of the cofactor matrix.
        double[] adj = {c00, c10, c20, c01, c11, c21, c02, c12, c22};
        float[] out = new float[9];
        for (int k = 0; k < 9; k++) {
            out[k] = (float) (adj[k] / det);
        }
        return new Matrix3(out);
    }

    /**
     * Returns a copy of the nine values, row by row.
     */
    public float[] toArray() {
        float[] out = new float[9];
        System.arraycopy(values, 0, out, 0, 9);
        return out;
    }
}
