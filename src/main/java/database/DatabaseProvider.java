/*
 * Makes a new instance on every getInstance call, each holding the application context; clearAll
 * deletes each database that the context lists, by name.
 */
package database;

import android.content.Context;

/**
 * Access to the app's databases; ClearDataTask uses it to delete them all.
 */
public final class DatabaseProvider {

    public final Context context;

    private DatabaseProvider(Context context) {
        // The application context is kept, so the provider never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    public static DatabaseProvider getInstance(Context context) {
        return new DatabaseProvider(context);
    }

    // Deletes every database file of the app, journals included.
    public void clearAll() {
        for (String name : context.databaseList()) {
            context.deleteDatabase(name);
        }
    }
}
