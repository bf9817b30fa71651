// Stand-in for androidx.core.content.ContextCompat (implementation under the old support name)
package androidx.core.content;

public final class ContextCompat extends android.support.v4.content.ContextCompat {
}
