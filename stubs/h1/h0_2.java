// Stand-in for h1.h0_2, R8-merged ActivityResultContracts: kind 1 asks permissions, kind 2 starts an activity for its result
package h1;

public final class h0_2 {
    public final int a;

    public h0_2(int kind) {
        a = kind;
    }
}
