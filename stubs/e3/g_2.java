// Stand-in for e3.g_2, an R8-merged class: lifecycle's ViewModelProvider (store, factory, extras; p = get)
// and a view-binding holder (views p..s; the root o is not kept)
package e3;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.x0_2;
import androidx.lifecycle.y0_2;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import l1.c_2;

public final class g_2 {
    public Object p;
    public Object q;
    public Object r;
    public Object s;
    private ViewModelProvider provider;

    public g_2(Object o, Object p, Object q, Object r, Object s, int kind) {
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }

    public g_2(y0_2 store, x0_2 factory, c_2 extras) {
        provider = new ViewModelProvider((ViewModelStore) store, (ViewModelProvider.Factory) factory,
                (CreationExtras) extras);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object p(KClass modelClass, String key) {
        return provider.get(key, (Class) JvmClassMappingKt.getJavaClass(modelClass));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object p(k8.d_2 modelClass, String key) {
        return provider.get(key, (Class) modelClass.a);
    }
}
