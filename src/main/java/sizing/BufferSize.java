/*
 * Immutable holder for one size value, fixed at construction.
 */
package sizing;

/**
 * Size of the upload test file in KB (passed to AppUtils.createTestFile).
 */
public final class BufferSize {
    public final int bytes;

    public BufferSize(int bytes, int mode) {
        this.bytes = bytes;
    }
}
