// Stand-in for e3.g_2, an R8-merged class: a view-binding holder (views p..s; the root o is not kept)
package e3;

public final class g_2 {
    public Object p;
    public Object q;
    public Object r;
    public Object s;

    public g_2(Object o, Object p, Object q, Object r, Object s, int kind) {
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
