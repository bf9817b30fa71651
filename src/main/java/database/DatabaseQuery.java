package database;

// The same rewarded-ad state under the name app.ads.AdLoadCallback imports.
public class DatabaseQuery extends billing.parcel.DatabaseQuery {
}
