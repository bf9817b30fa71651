package app.ads;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.internal.ads.gd;
import com.google.android.gms.internal.consent_sdk.b3_2;
import com.google.android.gms.internal.consent_sdk.c0_2;
import com.google.android.gms.internal.consent_sdk.c6_2;
import com.google.android.gms.internal.consent_sdk.f7_2;
import com.google.android.gms.internal.consent_sdk.h0_2;
import com.google.android.gms.internal.consent_sdk.m;
import com.google.android.gms.internal.consent_sdk.p_2;
import com.google.android.gms.internal.consent_sdk.q_2;
import com.obriria.wifimasterpassword.R;
import com.obriria.wifimasterpassword.main.MainActivity;

import appcompat.BaseActivity;

import billing.parcel.ItemWifiBinding;

import builders.ContextBuilder;

import consent.ConsentInfoUpdateListener;

import guard.GuardedTask;

import metrics.DropReason;

import priority.EventPriority;

import privacy.PrivacyForm;

import store.DatabaseFunction;
import store.EventStore;
import store.EventStoreApi;
import store.Metadata;
import store.MetricsStore;
import store.StoreConfig;
import store.StoredEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import transport.EventContext;
import transport.EventRecord;

import main.ConsentCallback;

import util.AppUtils;

/**
 * One class serving three callback roles. Type selects the branch in execute2 and runConsentCheck;
 * apply ignores type.
 */
public final class EventDatabaseTask implements ConsentInfoUpdateListener, GuardedTask, DatabaseFunction {
    public final Object source;
    public final Object payload;
    public final int type;

    public EventDatabaseTask(Object source, int type, Object payload) {
        this.type = type;
        this.source = source;
        this.payload = payload;

    }

    @Override
    public Object execute2() {
        switch (type) {
            case 2 -> {
                com.google.android.gms.internal.consent_sdk.c_2 consent =
                        (com.google.android.gms.internal.consent_sdk.c_2) source;
                Iterable iterable = (Iterable) payload;
                EventStoreApi storeApi = (EventStoreApi) consent.c;
                EventStore eventStore = (EventStore) storeApi;
                eventStore.getClass();

                // No DELETE statement runs when there are no ids.
                if (iterable.iterator().hasNext()) {
                    String str = "DELETE FROM events WHERE _id in " + EventStore.toIdList(iterable);
                    eventStore.database().compileStatement(str).execute();
                }
                return null;
            }
            default -> {
                com.google.android.gms.internal.consent_sdk.c_2 consent =
                        (com.google.android.gms.internal.consent_sdk.c_2) source;
                HashMap hashMap = (HashMap) payload;
                // Records each entry as dropped with reason INVALID_PAYLOD, keyed by its name.
                for (Map.Entry<String, Integer> entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    MetricsStore r = (MetricsStore) consent.i;

                    // Unboxing throws NullPointerException if an entry's count is null.
                    long longValue = entry.getValue();

                    String key = (String) entry.getKey();
                    DropReason reason = DropReason.INVALID_PAYLOD;

                    EventStore eventStore = (EventStore) r;

                    eventStore.recordDropped(longValue, reason, key);

                }

                return null;
            }
        }
    }

    @Override
    public Object apply(Object arg) {
        EventStore eventStore = (EventStore) source;
        EventContext transportContext = (EventContext) payload;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) arg;

        StoreConfig config = eventStore.config;
        int max = config.loadBatchSize;
        // Fills one batch: the context's own priority first, then other priorities in enum order
        // into the remaining room. Example: batch 200 with 150 own leaves 50 for the rest.
        ArrayList listP = eventStore.loadEvents(sQLiteDatabase, transportContext, max);

        for (EventPriority priority : EventPriority.values()) {
            // That priority was already loaded above.
            if (priority == transportContext.priority)
                continue;
            int max2 = config.loadBatchSize - listP.size();
            // Stops once the batch is full, leaving later priorities unread.
            if (max2 <= 0)
                break;

            ContextBuilder builder = EventContext.builder();
            builder.setBackendName(transportContext.backendName);
            if (priority == null) {
                throw new NullPointerException("Null priority");
            }
            builder.priority = priority;

            builder.extras = transportContext.extras;
            EventContext build = builder.build();

            ArrayList listP2 = eventStore.loadEvents(sQLiteDatabase, build, max2);
            listP.addAll(listP2);
        }
        HashMap hashMap = new HashMap();
        // Builds "event_id IN (id1,id2,...)" over every loaded event, with commas only between
        // ids.
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < listP.size(); i++) {
            sb.append(((StoredEvent) listP.get(i)).id);
            if (i < listP.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor cursor = sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"},
                sb.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Metadata is grouped per event id into a set, so repeated name/value pairs
                // collapse into one.
                Set hashSet = (Set) hashMap.get(eventId);
                if (hashSet == null) {
                    hashSet = new HashSet();
                    hashMap.put(eventId, hashSet);
                }
                String string = cursor.getString(1);
                String string2 = cursor.getString(2);
                hashSet.add(new Metadata(string, string2));
            }
        } finally {
            // The cursor is closed even if reading fails.
            cursor.close();
        }
        ListIterator listIterator = listP.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) listIterator.next();
            long id = storedEvent.id;
            // Events without metadata stay as they were loaded.
            if (!hashMap.containsKey(id)) {
                continue;
            }
            EventContext transportContext2 = storedEvent.context;
            EventRecord record = storedEvent.event;
            Set<Metadata> set = (Set) hashMap.get(id);
            ItemWifiBinding metadataBuilder = record.toBuilder();
            for (Metadata metadata : set) {
                metadataBuilder.addMetadata(metadata.name, metadata.value);
            }
            // Replaces the entry in place, so the batch keeps its load order.
            listIterator.set(new StoredEvent(id, transportContext2, metadataBuilder.build()));
        }

        return listP;
    }

    @Override
    public void runConsentCheck() {
        switch (type) {
            case 0 -> {
                BaseActivity activity = (BaseActivity) source;
                b3_2 consentInfo = (b3_2) payload;

                com.google.android.gms.internal.consent_sdk.c_2 consent =
                        com.google.android.gms.internal.consent_sdk.c_2.o(activity);

                b3_2 current = (b3_2) ((f7_2) consent.h).c();
                boolean consentStatus = current.d();
                boolean formRequired = false;
                // The form is required only when d() holds and the stored "consent_status" equals
                // 2.
                if (consentStatus) {
                    formRequired = current.a.b.getInt("consent_status", 0) == 2;
                }
                boolean canShowForm = formRequired && consentInfo.c.c.get() != null;

                if (formRequired && canShowForm) {
                    AdCallback figTaskDBQuery = new AdCallback(activity);
                    gd failureListener = new gd(6);
                    com.google.android.gms.internal.consent_sdk.c_2 consentInformation =
                            com.google.android.gms.internal.consent_sdk.c_2.o(activity);
                    c0_2 tracker = (c0_2) ((f7_2) consentInformation.g).c();
                    ((Queue) tracker.g.get()).add(Long.valueOf(System.currentTimeMillis()));
                    q_2 formHolder = (q_2) ((f7_2) consentInformation.e).c();
                    // AdCallback shows the form on load or shows a snackbar on failure.
                    formHolder.a(figTaskDBQuery, failureListener, false);

                } else if (consentInfo.b() == 3) {
                    try {
                        // Shown only on a live activity. A RuntimeException from showing it is
                        // ignored.
                        if (AppUtils.isActivityAlive(activity)) {
                            PrivacyForm.show(activity, new EmptyCallback());
                        }
                    } catch (RuntimeException ignored) {
                    }
                } else {
                    AppUtils.showSnackbar(activity, R.string.form_not_available);
                }


            }

            default -> {
                m request = (m) source;
                b3_2 consentInfo = (b3_2) payload;
                MainActivity mainActivity = (MainActivity) request.p;

                ConsentCallback updateCallback = new ConsentCallback(request, consentInfo);
                com.google.android.gms.internal.consent_sdk.c_2 consentInformation =
                        com.google.android.gms.internal.consent_sdk.c_2.o(mainActivity);
                f7_2 variableHolder = (f7_2) consentInformation.h;
                b3_2 info = (b3_2) variableHolder.c();

                // When a() holds, the flow proceeds without loading a form.
                if (info.a()) {
                    updateCallback.proceed();
                } else {
                    c0_2 variableHolder2 = (c0_2) ((f7_2) consentInformation.g).c();
                    ((Queue) variableHolder2.i.get()).add(Long.valueOf(System.currentTimeMillis()));
                    q_2 formHolder2 = (q_2) ((f7_2) consentInformation.e).c();
                    h0_2.a();
                    p_2 loadCallback2 = new p_2(mainActivity, updateCallback);
                    c6_2 loadErrorCallback2 = new c6_2(2, updateCallback);

                    // Both the load callback and the error callback report back to updateCallback,
                    // so the flow continues after either outcome.
                    formHolder2.a(loadCallback2, loadErrorCallback2, true);
                }
            }
        }
    }


}
