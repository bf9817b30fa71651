// Stand-in for kotlin.jvm.internal.ClassReference (R8 name k8.d_2), over the real kotlin-stdlib one
package k8;

import kotlin.jvm.internal.Reflection;

public final class d_2 {
    public final Class<?> a;

    public d_2(Class<?> jClass) {
        a = jClass;
    }

    /** getQualifiedName: null for local and anonymous classes. */
    public String b() {
        return Reflection.getOrCreateKotlinClass(a).getQualifiedName();
    }
}
