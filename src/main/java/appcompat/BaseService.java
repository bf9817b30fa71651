/*
 * Declares an abstract Service base whose DEFAULT_FLAGS constant is zero.
 */
package appcompat;

import android.app.Service;

public abstract class BaseService extends Service {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
