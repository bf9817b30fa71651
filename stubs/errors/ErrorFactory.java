// Stands in for an R8 "always throws" helper (renamed errors.ErrorFactory).
package errors;

import java.util.ArrayList;

public final class ErrorFactory {
    public static RuntimeException create(int kind, ArrayList list) {
        return new IllegalStateException("Unexpected listeners (" + kind + "): " + list);
    }
}
