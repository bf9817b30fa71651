// Stand-in for kotlin.jvm.internal.Reflection (R8 name k8.l)
package k8;

public final class l {
    /** getOrCreateKotlinClass */
    public static d_2 a(Class<?> jClass) {
        return new d_2(jClass);
    }
}
