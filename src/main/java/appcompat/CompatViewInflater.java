package appcompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import collection.CompactMap;

import com.obriria.wifimasterpassword.R;

import java.lang.reflect.Constructor;

import widget.CompatButton;
import widget.CompatCheckBox;
import widget.CompatEditText;
import widget.CompatImageView;
import widget.CompatTextView;

/**
 * Creates compat widgets for known tags and reflective instances for any other view class name.
 */
public class CompatViewInflater {

    // Constructor signature used when instantiating custom views via reflection
    public static final Class[] constructorSignature;

    // Constructor arguments array; reused for every reflective instantiation call
    public final Object[] constructorArgs = new Object[2];

    // Attribute set for android:onClick
    public static final int[] onClickAttrs;

    // Attribute set used to detect android:accessibilityHeading on a view
    public static final int[] accessibilityHeadingAttrs;

    // Attribute set used to detect android:accessibilityPaneTitle on a view
    public static final int[] paneTitleAttrs;

    // Attribute set used to detect android:screenReaderFocusable on a view
    public static final int[] screenReaderAttrs;

    // Package prefixes for framework view class names
    public static final String[] classPrefixes;

    // Cache of resolved constructors keyed by class name; avoids repeated reflective lookups
    public static final CompactMap constructorCache;

    static {
        constructorSignature = new Class[]{Context.class, AttributeSet.class};

        onClickAttrs = new int[]{android.R.attr.onClick};
        accessibilityHeadingAttrs = new int[]{android.R.attr.accessibilityHeading};
        paneTitleAttrs = new int[]{android.R.attr.accessibilityPaneTitle};
        screenReaderAttrs = new int[]{android.R.attr.screenReaderFocusable};
        classPrefixes = new String[]{"android.widget.", "android.view.", "android.webkit."};
        // Static, so every inflater shares one cache.
        constructorCache = new CompactMap(0);
    }

    public CompatTextView createTextView(Context context, AttributeSet attrs) {
        return new CompatTextView(context, attrs);
    }

    public CompatButton createButton(Context context, AttributeSet attrs) {
        // A default style attribute lets the theme's buttonStyle apply when the layout sets no
        // style.
        int defStyleAttr = R.attr.buttonStyle;
        return new CompatButton(context, attrs, defStyleAttr);
    }

    public CompatCheckBox createCheckBox(Context context, AttributeSet attrs) {
        int defStyleAttr = R.attr.checkboxStyle;
        return new CompatCheckBox(context, attrs, defStyleAttr);
    }

    public CompatImageView createImageView(Context context, AttributeSet attrs) {
        return new CompatImageView(context, attrs);
    }

    public CompatEditText createEditText(Context context, AttributeSet attrs) {
        return new CompatEditText(context, attrs);
    }

    public final View createView(Context context, String name, String prefix) {
        CompactMap cache = constructorCache;
        // Entries are keyed by the unprefixed name, so once one prefix resolves a name, later
        // calls reuse that constructor whatever prefix they pass.
        Constructor constructor = (Constructor) cache.get(name);
        try {
            if (constructor == null) {
                // Passing false loads the class without running its static initializers yet; a
                // null prefix treats name as the full class name.
                constructor = Class.forName(prefix != null ? prefix.concat(name) : name, false, context.getClassLoader())
                        .asSubclass(View.class).getConstructor(constructorSignature);
                cache.put(name, constructor);
            }
            constructor.setAccessible(true);
            // constructorArgs is used as currently filled and is not set here, so both slots must
            // already hold the Context and AttributeSet.
            return (View) constructor.newInstance(this.constructorArgs);
        } catch (Exception e) {
            return null;
        }
    }
}
