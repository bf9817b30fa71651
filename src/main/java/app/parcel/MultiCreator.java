package app.parcel;

import widget.SavedState;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import common.ErrorResult;
import common.NamedEntry;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.mb;
import com.google.android.gms.internal.play_billing.n1_2;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.Month;
import com.google.android.material.datepicker.d_2;

import service.AccountResult;
import service.ClientState;
import service.ConfigHolder;
import service.ResultInfo;
import service.ScopeEntry;
import service.ScopeList;
import service.ServiceRequest;
import service.SignInOptions;

import holder.BinderHolder;
import holder.FlagHolder;

import counter.CounterState;

import result.Holder;
import result.IntentHolder;

import info.ContactInfo;
import info.ItemInfo;
import info.PathInfo;
import info.SearchResult;
import info.ViewState;

import display.DisplayOptions;

import label.TextInfo;

import data.DatabaseProvider;

import util.Checks;

import overlay.OverlayRequestParcel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Creator shared by many parcelable types. The kind given at construction picks which type
 * createFromParcel builds and which array type newArray allocates, so both switches must use the
 * same numbering. Kinds 0 to 28 each have their own branch. Every other value, negative ones
 * included, falls to the default branch and reads an OverlayRequestParcel.
 */
public final class MultiCreator implements Parcelable.Creator {
    /**
     * Fixed for the life of the instance, so one creator only ever reads one type.
     */
    public final int kind;
    public MultiCreator(int k) { this.kind = k; }


  /**
   * Reads one object of the type chosen by kind. Most branches loop over tagged fields until the
   * parcel position reaches the end value obtained at the start of the branch, so field order
   * inside the stream doesn't matter there. The branches that use plain readInt, readString and
   * readSerializable depend entirely on the writer's order instead.
   */
  @Override
  public final Object createFromParcel(Parcel parcel) {
        // Shared by kinds 16 and 27, the only branches that assign it. Every other branch leaves
        // it null.
        String text = null;
        switch (this.kind) {
            case 0:
                // End value for the loop below; reading stops once dataPosition reaches it.
                int accountEnd = n1_2.k0(parcel);
                // These defaults are what the account gets for any field id that never appears in
                // the stream.
                long expiration = 0;
                String id = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                Uri photoUri = null;
                String serverAuthCode = null;
                String obfuscatedId = null;
                ArrayList scopeList = null;
                String givenName = null;
                String familyName = null;
                while (parcel.dataPosition() < accountEnd) {
                    int header = parcel.readInt();
                    // The char cast keeps only the low 16 bits of the header as the field id, so a
                    // header of 0x00180004 selects case 4. Ids without a case, 1 included here,
                    // all go to the default call.
                    switch ((char) header) {
                        case 2:
                            id = n1_2.w(parcel, header);
                            break;
                        case 3:
                            idToken = n1_2.w(parcel, header);
                            break;
                        case 4:
                            email = n1_2.w(parcel, header);
                            break;
                        case 5:
                            displayName = n1_2.w(parcel, header);
                            break;
                        case 6:
                            photoUri = (Uri) n1_2.v(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = n1_2.w(parcel, header);
                            break;
                        case '\b':
                            expiration = n1_2.e0(parcel, header);
                            break;
                        case '\t':
                            obfuscatedId = n1_2.w(parcel, header);
                            break;
                        case '\n':
                            Parcelable.Creator<Scope> creator = Scope.CREATOR;
                            // A size of 0 leaves the list null. Otherwise the position is moved to
                            // start plus size after the list is built, so the next header is read
                            // from the declared end even if the list read stopped elsewhere. For
                            // example, start 200 with size 48 resumes at 248.
                            int size = n1_2.f0(parcel, header);
                            int start = parcel.dataPosition();
                            if (size != 0) {
                                scopeList = parcel.createTypedArrayList(creator);
                                parcel.setDataPosition(start + size);
                                break;
                            } else {
                                scopeList = null;
                                break;
                            }
                        case 11:
                            givenName = n1_2.w(parcel, header);
                            break;
                        case '\f':
                            familyName = n1_2.w(parcel, header);
                            break;
                        default:
                            n1_2.h0(parcel, header);
                            break;
                    }
                }
                // Called with the same end value once the loop stops, before the object is built.
                n1_2.B(parcel, accountEnd);
                return new GoogleSignInAccount(id, idToken, email, displayName, photoUri, serverAuthCode, expiration, obfuscatedId, scopeList, givenName, familyName);
            case 1:
                SavedState savedState = new SavedState(0);
                // These presets are all replaced by the reads below, so none of them reaches the
                // result.
                savedState.alpha = 255;
                savedState.number = -2;
                savedState.maxCharacterCount = -2;
                savedState.maxNumber = -2;
                savedState.visible = Boolean.TRUE;
                // Fixed-order read: every value must be read in exactly the order the writer wrote
                // it, and adding or dropping one read shifts every later field.
                savedState.resourceId = parcel.readInt();
                // Each cast throws ClassCastException if the serialized value has another type. A
                // value written as null stays null, so visible and the other boxed fields can end
                // up null.
                savedState.backgroundColor = (Integer) parcel.readSerializable();
                savedState.textColor = (Integer) parcel.readSerializable();
                savedState.textAppearance = (Integer) parcel.readSerializable();
                savedState.shapeAppearance = (Integer) parcel.readSerializable();
                savedState.shapeAppearanceOverlay = (Integer) parcel.readSerializable();
                savedState.textShapeAppearance = (Integer) parcel.readSerializable();
                savedState.textShapeAppearanceOverlay = (Integer) parcel.readSerializable();
                savedState.alpha = parcel.readInt();
                savedState.text = parcel.readString();
                savedState.number = parcel.readInt();
                savedState.maxCharacterCount = parcel.readInt();
                savedState.maxNumber = parcel.readInt();
                savedState.contentDescription = parcel.readString();
                savedState.contentDescriptionNumberless = parcel.readString();
                savedState.quantityStringsResource = parcel.readInt();
                savedState.gravity = (Integer) parcel.readSerializable();
                savedState.horizontalOffset = (Integer) parcel.readSerializable();
                savedState.verticalOffset = (Integer) parcel.readSerializable();
                savedState.horizontalTextOffset = (Integer) parcel.readSerializable();
                savedState.verticalTextOffset = (Integer) parcel.readSerializable();
                savedState.verticalOffsetAdjustment = (Integer) parcel.readSerializable();
                savedState.additionalHorizontalOffset = (Integer) parcel.readSerializable();
                savedState.largeFontOffset = (Integer) parcel.readSerializable();
                savedState.horizontalPadding = (Integer) parcel.readSerializable();
                savedState.verticalPadding = (Integer) parcel.readSerializable();
                savedState.visible = (Boolean) parcel.readSerializable();
                savedState.locale = (Locale) parcel.readSerializable();
                savedState.autoAdjust = (Boolean) parcel.readSerializable();
                savedState.position = (Integer) parcel.readSerializable();
                return savedState;
            case 2:
                // Version and code default to 0 and the three object fields to null when their ids
                // are absent.
                int errorEnd = n1_2.k0(parcel);
                PendingIntent errorIntent = null;
                String errorMessage = null;
                Integer errorExtra = null;
                int errorVersion = 0;
                int errorCode = 0;
                while (parcel.dataPosition() < errorEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        n1_2.h0(parcel, header);
                                    } else {
                                        // Field 5 is an optional Integer. Size 0 means null and
                                        // size 4 means one int. Any other size throws mb, for
                                        // example "Expected size 4 got 8 (0x8)".
                                        int size = n1_2.f0(parcel, header);
                                        if (size != 0) {
                                            if (size == 4) {
                                                errorExtra = Integer.valueOf(parcel.readInt());
                                            } else {
                                                // The capacity is only an initial estimate, since
                                                // StringBuilder grows as needed.
                                                StringBuilder sb = new StringBuilder(Integer.toHexString(size).length() + String.valueOf(size).length() + 19 + String.valueOf(4).length() + 4);
                                                sb.append("Expected size ");
                                                sb.append(4);
                                                sb.append(" got ");
                                                sb.append(size);
                                                sb.append(" (0x");
                                                sb.append(Integer.toHexString(size));
                                                sb.append(")");
                                                throw new mb(sb.toString(), parcel);
                                            }
                                        } else {
                                            errorExtra = null;
                                        }
                                    }
                                } else {
                                    errorMessage = n1_2.w(parcel, header);
                                }
                            } else {
                                errorIntent = (PendingIntent) n1_2.v(parcel, header, PendingIntent.CREATOR);
                            }
                        } else {
                            errorCode = n1_2.d0(parcel, header);
                        }
                    } else {
                        errorVersion = n1_2.d0(parcel, header);
                    }
                }
                n1_2.B(parcel, errorEnd);
                return new ErrorResult(errorVersion, errorCode, errorIntent, errorMessage, errorExtra);
            case 3:
                int featureEnd = n1_2.k0(parcel);
                String featureName = null;
                int featureVersion = 0;
                boolean featureFlag = false;
                // Stays -1 when field 3 is absent; the other fields default to 0, false or null.
                long featureValue = -1;
                while (parcel.dataPosition() < featureEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    n1_2.h0(parcel, header);
                                } else {
                                    featureFlag = n1_2.b0(parcel, header);
                                }
                            } else {
                                featureValue = n1_2.e0(parcel, header);
                            }
                        } else {
                            featureVersion = n1_2.d0(parcel, header);
                        }
                    } else {
                        featureName = n1_2.w(parcel, header);
                    }
                }
                n1_2.B(parcel, featureEnd);
                return new NamedEntry(featureName, featureVersion, featureValue, featureFlag);
            case 4:
                // Read order is start, end, open, validator, then firstDayOfWeek, and it must
                // follow the writer. The constructor takes the validator before openMonth, so the
                // argument order differs from the read order.
                Month startMonth = (Month) parcel.readParcelable(Month.class.getClassLoader());
                Month endMonth = (Month) parcel.readParcelable(Month.class.getClassLoader());
                Month openMonth = (Month) parcel.readParcelable(Month.class.getClassLoader());
                d_2 dateValidator = (d_2) parcel.readParcelable(d_2.class.getClassLoader());
                int firstDayOfWeek = parcel.readInt();
                return new CalendarConstraints(startMonth, endMonth, dateValidator, openMonth, firstDayOfWeek);
            case 5:
                // A single long with no field tags.
                long point = parcel.readLong();
                return new d_2(point);
            case 6:
                // Java evaluates arguments left to right, so the first int read becomes the first
                // argument.
                return Month.a(parcel.readInt(), parcel.readInt());
            case 7:
                // Field 1 is the version and field 2 the URI string. Both keep their defaults when
                // absent.
                int scopeEnd = n1_2.k0(parcel);
                String scopeUri = null;
                int scopeVersion = 0;
                while (parcel.dataPosition() < scopeEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            n1_2.h0(parcel, header);
                        } else {
                            scopeUri = n1_2.w(parcel, header);
                        }
                    } else {
                        scopeVersion = n1_2.d0(parcel, header);
                    }
                }
                n1_2.B(parcel, scopeEnd);
                return new Scope(scopeUri, scopeVersion);
            case 8:
                // Field 4 is read with ErrorResult.CREATOR, which is kind 2 of this creator only
                // if that CREATOR is an instance with kind 2.
                int statusEnd = n1_2.k0(parcel);
                String statusMessage = null;
                ErrorResult statusError = null;
                int statusCode = 0;
                PendingIntent statusIntent = null;
                while (parcel.dataPosition() < statusEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    n1_2.h0(parcel, header);
                                } else {
                                    statusError = (ErrorResult) n1_2.v(parcel, header, ErrorResult.CREATOR);
                                }
                            } else {
                                statusIntent = (PendingIntent) n1_2.v(parcel, header, PendingIntent.CREATOR);
                            }
                        } else {
                            statusMessage = n1_2.w(parcel, header);
                        }
                    } else {
                        statusCode = n1_2.d0(parcel, header);
                    }
                }
                n1_2.B(parcel, statusEnd);
                return new Status(statusCode, statusMessage, statusIntent, statusError);
            case 9:
                int listEnd = n1_2.k0(parcel);
                int listVersion = 0;
                ArrayList entryList = null;
                while (parcel.dataPosition() < listEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            n1_2.h0(parcel, header);
                        } else {
                            Parcelable.Creator<ScopeEntry> creator = ScopeEntry.CREATOR;
                            // Same rule as in kind 0: size 0 leaves the list null, otherwise the
                            // position jumps to start plus size after the list is read.
                            int size = n1_2.f0(parcel, header);
                            int start = parcel.dataPosition();
                            if (size != 0) {
                                entryList = parcel.createTypedArrayList(creator);
                                parcel.setDataPosition(start + size);
                            } else {
                                entryList = null;
                            }
                        }
                    } else {
                        listVersion = n1_2.d0(parcel, header);
                    }
                }
                n1_2.B(parcel, listEnd);
                return new ScopeList(listVersion, entryList);
            case 10:
                int entryEnd = n1_2.k0(parcel);
                // Latency defaults to -1 when field 9 is absent, unlike the other ints here, which
                // default to 0.
                int entryLatency = -1;
                int entryType = 0;
                int entryStatus = 0;
                int entryCode = 0;
                long startTime = 0;
                int entryCategory = 0;
                long endTime = 0;
                String entryTag = null;
                String entryDetail = null;
                while (parcel.dataPosition() < entryEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            entryType = n1_2.d0(parcel, header);
                            break;
                        case 2:
                            entryStatus = n1_2.d0(parcel, header);
                            break;
                        case 3:
                            entryCode = n1_2.d0(parcel, header);
                            break;
                        case 4:
                            startTime = n1_2.e0(parcel, header);
                            break;
                        case 5:
                            endTime = n1_2.e0(parcel, header);
                            break;
                        case 6:
                            entryTag = n1_2.w(parcel, header);
                            break;
                        case 7:
                            entryDetail = n1_2.w(parcel, header);
                            break;
                        case '\b':
                            entryCategory = n1_2.d0(parcel, header);
                            break;
                        case '\t':
                            entryLatency = n1_2.d0(parcel, header);
                            break;
                        default:
                            n1_2.h0(parcel, header);
                            break;
                    }
                }
                n1_2.B(parcel, entryEnd);
                return new ScopeEntry(entryType, entryStatus, entryCode, startTime, endTime, entryTag, entryDetail, entryCategory, entryLatency);
            case 11:
                int accountResultEnd = n1_2.k0(parcel);
                Account resultAccount = null;
                GoogleSignInAccount signInAccount = null;
                int accountVersion = 0;
                int sessionId = 0;
                while (parcel.dataPosition() < accountResultEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    n1_2.h0(parcel, header);
                                } else {
                                    // The nested account is read with GoogleSignInAccount.CREATOR,
                                    // and its own field loop stops at its own end value.
                                    signInAccount = (GoogleSignInAccount) n1_2.v(parcel, header, GoogleSignInAccount.CREATOR);
                                }
                            } else {
                                sessionId = n1_2.d0(parcel, header);
                            }
                        } else {
                            resultAccount = (Account) n1_2.v(parcel, header, Account.CREATOR);
                        }
                    } else {
                        accountVersion = n1_2.d0(parcel, header);
                    }
                }
                n1_2.B(parcel, accountResultEnd);
                return new AccountResult(accountVersion, resultAccount, sessionId, signInAccount);
            case 12:
                int requestEnd = n1_2.k0(parcel);
                int requestVersion = 0;
                boolean requestFlag = false;
                boolean requestOption = false;
                IBinder requestBinder = null;
                ErrorResult requestError = null;
                while (parcel.dataPosition() < requestEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        n1_2.h0(parcel, header);
                                    } else {
                                        requestOption = n1_2.b0(parcel, header);
                                    }
                                } else {
                                    requestFlag = n1_2.b0(parcel, header);
                                }
                            } else {
                                requestError = (ErrorResult) n1_2.v(parcel, header, ErrorResult.CREATOR);
                            }
                        } else {
                            // The binder field, read by its own call rather than through a
                            // CREATOR.
                            requestBinder = n1_2.c0(parcel, header);
                        }
                    } else {
                        requestVersion = n1_2.d0(parcel, header);
                    }
                }
                n1_2.B(parcel, requestEnd);
                return new ServiceRequest(requestVersion, requestBinder, requestError, requestFlag, requestOption);
            case 13:
                int infoEnd = n1_2.k0(parcel);
                int infoVersion = 0;
                int infoBatchSize = 0;
                int infoPeriod = 0;
                boolean infoEnabled = false;
                boolean infoRequired = false;
                while (parcel.dataPosition() < infoEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        n1_2.h0(parcel, header);
                                    } else {
                                        infoPeriod = n1_2.d0(parcel, header);
                                    }
                                } else {
                                    infoBatchSize = n1_2.d0(parcel, header);
                                }
                            } else {
                                infoRequired = n1_2.b0(parcel, header);
                            }
                        } else {
                            infoEnabled = n1_2.b0(parcel, header);
                        }
                    } else {
                        infoVersion = n1_2.d0(parcel, header);
                    }
                }
                n1_2.B(parcel, infoEnd);
                return new ResultInfo(infoVersion, infoBatchSize, infoPeriod, infoEnabled, infoRequired);
            case 14:
                int clientEnd = n1_2.k0(parcel);
                Bundle clientExtras = null;
                int clientFlags = 0;
                NamedEntry[] clientEntries = null;
                ConfigHolder clientConfig = null;
                while (parcel.dataPosition() < clientEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    n1_2.h0(parcel, header);
                                } else {
                                    clientConfig = (ConfigHolder) n1_2.v(parcel, header, ConfigHolder.CREATOR);
                                }
                            } else {
                                clientFlags = n1_2.d0(parcel, header);
                            }
                        } else {
                            clientEntries = (NamedEntry[]) n1_2.z(parcel, header, NamedEntry.CREATOR);
                        }
                    } else {
                        clientExtras = n1_2.t(parcel, header);
                    }
                }
                n1_2.B(parcel, clientEnd);
                // Built by assigning fields after the loop rather than through a constructor, so
                // every field is set even when its id never appeared.
                ClientState clientState = new ClientState();
                clientState.extras = clientExtras;
                clientState.entries = clientEntries;
                clientState.flags = clientFlags;
                clientState.config = clientConfig;
                return clientState;
            case 15:
                int configEnd = n1_2.k0(parcel);
                ResultInfo configInfo = null;
                boolean configEnabled = false;
                boolean configRequired = false;
                int[] configMethods = null;
                int configLimit = 0;
                int[] configExcluded = null;
                while (parcel.dataPosition() < configEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            configInfo = (ResultInfo) n1_2.v(parcel, header, ResultInfo.CREATOR);
                            break;
                        case 2:
                            configEnabled = n1_2.b0(parcel, header);
                            break;
                        case 3:
                            configRequired = n1_2.b0(parcel, header);
                            break;
                        case 4:
                            // Same zero-size rule for int arrays: size 0 leaves the array null,
                            // otherwise the position jumps to start plus size after
                            // createIntArray.
                            int methodsSize = n1_2.f0(parcel, header);
                            int methodsStart = parcel.dataPosition();
                            if (methodsSize != 0) {
                                configMethods = parcel.createIntArray();
                                parcel.setDataPosition(methodsStart + methodsSize);
                                break;
                            } else {
                                configMethods = null;
                                break;
                            }
                        case 5:
                            configLimit = n1_2.d0(parcel, header);
                            break;
                        case 6:
                            int excludedSize = n1_2.f0(parcel, header);
                            int excludedStart = parcel.dataPosition();
                            if (excludedSize != 0) {
                                configExcluded = parcel.createIntArray();
                                parcel.setDataPosition(excludedStart + excludedSize);
                                break;
                            } else {
                                configExcluded = null;
                                break;
                            }
                        default:
                            n1_2.h0(parcel, header);
                            break;
                    }
                }
                n1_2.B(parcel, configEnd);
                return new ConfigHolder(configInfo, configEnabled, configRequired, configMethods, configLimit, configExcluded);
            case 16:
                int optionsEnd = n1_2.k0(parcel);
                // Absent fields keep these defaults: an empty Bundle and the two shared default
                // arrays from SignInOptions.
                Bundle optionsExtras = new Bundle();
                Scope[] optionsScopes = SignInOptions.DEFAULT_SCOPES;
                NamedEntry[] optionsEntries = SignInOptions.DEFAULT_ENTRIES;
                String optionsPackage = null;
                Account optionsAccount = null;
                // Starts as the same array reference as optionsEntries. If neither field 10 nor
                // field 11 appears, both end up pointing at DEFAULT_ENTRIES.
                NamedEntry[] optionsApiEntries = optionsEntries;
                IBinder optionsBinder = null;
                boolean optionsRequested = false;
                int optionsFlags = 0;
                boolean optionsEnabled = false;
                int optionsVersion = 0;
                int optionsServiceId = 0;
                int optionsClientVersion = 0;
                while (parcel.dataPosition() < optionsEnd) {
                    int header = parcel.readInt();
                    // There is no case for id 9, which matches writeToParcel, since it writes no
                    // field 9.
                    switch ((char) header) {
                        case 1:
                            optionsVersion = n1_2.d0(parcel, header);
                            break;
                        case 2:
                            optionsServiceId = n1_2.d0(parcel, header);
                            break;
                        case 3:
                            optionsClientVersion = n1_2.d0(parcel, header);
                            break;
                        case 4:
                            optionsPackage = n1_2.w(parcel, header);
                            break;
                        case 5:
                            optionsBinder = n1_2.c0(parcel, header);
                            break;
                        case 6:
                            optionsScopes = (Scope[]) n1_2.z(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            optionsExtras = n1_2.t(parcel, header);
                            break;
                        case '\b':
                            optionsAccount = (Account) n1_2.v(parcel, header, Account.CREATOR);
                            break;
                        case '\n':
                            optionsEntries = (NamedEntry[]) n1_2.z(parcel, header, NamedEntry.CREATOR);
                            break;
                        case 11:
                            optionsApiEntries = (NamedEntry[]) n1_2.z(parcel, header, NamedEntry.CREATOR);
                            break;
                        case '\f':
                            optionsRequested = n1_2.b0(parcel, header);
                            break;
                        case '\r':
                            optionsFlags = n1_2.d0(parcel, header);
                            break;
                        case 14:
                            optionsEnabled = n1_2.b0(parcel, header);
                            break;
                        case 15:
                            // Field 15 is the tag that writeToParcel writes last. It goes into the
                            // shared text variable.
                            text = n1_2.w(parcel, header);
                            break;
                        default:
                            n1_2.h0(parcel, header);
                            break;
                    }
                }
                n1_2.B(parcel, optionsEnd);
                return new SignInOptions(optionsVersion, optionsServiceId, optionsClientVersion, optionsPackage, optionsBinder, optionsScopes, optionsExtras, optionsAccount, optionsEntries, optionsApiEntries, optionsRequested, optionsFlags, optionsEnabled, text);
            case 17:
                int flagEnd = n1_2.k0(parcel);
                boolean flagValue = false;
                while (parcel.dataPosition() < flagEnd) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        n1_2.h0(parcel, header);
                    } else {
                        flagValue = n1_2.b0(parcel, header);
                    }
                }
                n1_2.B(parcel, flagEnd);
                return new FlagHolder(flagValue);
            case 18:
                int binderEnd = n1_2.k0(parcel);
                boolean binderFlag = false;
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                while (parcel.dataPosition() < binderEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                n1_2.h0(parcel, header);
                            } else {
                                secondBinder = n1_2.c0(parcel, header);
                            }
                        } else {
                            firstBinder = n1_2.c0(parcel, header);
                        }
                    } else {
                        binderFlag = n1_2.b0(parcel, header);
                    }
                }
                n1_2.B(parcel, binderEnd);
                return new BinderHolder(binderFlag, firstBinder, secondBinder);
            case 19:
                // The constructor is handed the parcel first, and count is read after it returns.
                // Whatever the constructor reads must come before count in the stream.
                CounterState counterState = new CounterState(parcel);
                counterState.count = (Integer) parcel.readValue(CounterState.class.getClassLoader());
                return counterState;
            case 20:
                return new Holder(parcel);
            case 21:
                Checks.checkNotNullParameter(parcel, "inParcel");
                Parcelable senderParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                // A null IntentSender fails here. The fill-in Intent on the next read is not
                // checked and may be null.
                Checks.checkNotNull(senderParcelable);
                IntentSender intentSender = (IntentSender) senderParcelable;
                Intent fillInIntent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                // Both ints are read left to right, so the first one read becomes the third
                // constructor argument.
                return new IntentHolder(intentSender, fillInIntent, parcel.readInt(), parcel.readInt());
            case 22:
                return new ContactInfo(parcel);
            case 23:
                return new ItemInfo(parcel);
            case 24:
                PathInfo pathInfo = new PathInfo();
                // Fixed order: the path string first, then the int.
                pathInfo.path = parcel.readString();
                pathInfo.index = parcel.readInt();
                return pathInfo;
            case 25:
                SearchResult searchResult = new SearchResult();
                // Query, tags and items get presets that the reads below replace.
                // createStringArrayList and createTypedArrayList return null for a list written as
                // null, so tags and items can still end up null.
                searchResult.query = null;
                searchResult.tags = new ArrayList();
                searchResult.items = new ArrayList();
                // Read order is keys, values, contacts, index, query, tags, items, paths, and it
                // must match the writer.
                searchResult.keys = parcel.createStringArrayList();
                searchResult.values = parcel.createStringArrayList();
                searchResult.contacts = parcel.createTypedArray(ContactInfo.CREATOR);
                searchResult.index = parcel.readInt();
                searchResult.query = parcel.readString();
                searchResult.tags = parcel.createStringArrayList();
                searchResult.items = parcel.createTypedArrayList(ItemInfo.CREATOR);
                searchResult.paths = parcel.createTypedArrayList(PathInfo.CREATOR);
                return searchResult;
            case 26:
                return new ViewState(parcel);
            case 27:
                int displayEnd = n1_2.k0(parcel);
                boolean displayEnabled = false;
                boolean displayVisible = false;
                boolean displayCompact = false;
                float displayScale = 0.0f;
                int displayMode = 0;
                boolean displayAnimated = false;
                boolean displayOutlined = false;
                boolean displayLocked = false;
                while (parcel.dataPosition() < displayEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        // There is no case for id 1, so that id also goes to the default call.
                        case 2:
                            displayEnabled = n1_2.b0(parcel, header);
                            break;
                        case 3:
                            displayVisible = n1_2.b0(parcel, header);
                            break;
                        case 4:
                            text = n1_2.w(parcel, header);
                            break;
                        case 5:
                            displayCompact = n1_2.b0(parcel, header);
                            break;
                        case 6:
                            // readFloat consumes four bytes, the same count passed to this call,
                            // which runs before the read.
                            n1_2.p0(parcel, header, 4);
                            displayScale = parcel.readFloat();
                            break;
                        case 7:
                            displayMode = n1_2.d0(parcel, header);
                            break;
                        case '\b':
                            displayAnimated = n1_2.b0(parcel, header);
                            break;
                        case '\t':
                            displayOutlined = n1_2.b0(parcel, header);
                            break;
                        case '\n':
                            displayLocked = n1_2.b0(parcel, header);
                            break;
                        default:
                            n1_2.h0(parcel, header);
                            break;
                    }
                }
                n1_2.B(parcel, displayEnd);
                return new DisplayOptions(displayEnabled, displayVisible, text, displayCompact, displayScale, displayMode, displayAnimated, displayOutlined, displayLocked);
            case 28:
                int labelEnd = n1_2.k0(parcel);
                String labelSubtitle = null;
                String labelDescription = null;
                String labelTitle = null;
                while (parcel.dataPosition() < labelEnd) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                n1_2.h0(parcel, header);
                            } else {
                                labelDescription = n1_2.w(parcel, header);
                            }
                        } else {
                            labelSubtitle = n1_2.w(parcel, header);
                        }
                    } else {
                        labelTitle = n1_2.w(parcel, header);
                    }
                }
                n1_2.B(parcel, labelEnd);
                return new TextInfo(labelTitle, labelSubtitle, labelDescription);
            default:
                // Reached for every kind without its own case, including negative values.
                int overlayEnd = n1_2.k0(parcel);
                String overlayName = null;
                String overlayPackage = null;
                String overlayClass = null;
                String overlayLabel = null;
                String overlayTitle = null;
                String overlayMessage = null;
                String overlayExtra = null;
                Intent overlayIntent = null;
                IBinder overlayBinder = null;
                boolean overlayFlag = false;
                Bundle overlayBundle = null;
                while (parcel.dataPosition() < overlayEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            overlayName = n1_2.w(parcel, header);
                            break;
                        case 3:
                            overlayPackage = n1_2.w(parcel, header);
                            break;
                        case 4:
                            overlayClass = n1_2.w(parcel, header);
                            break;
                        case 5:
                            overlayLabel = n1_2.w(parcel, header);
                            break;
                        case 6:
                            overlayTitle = n1_2.w(parcel, header);
                            break;
                        case 7:
                            overlayMessage = n1_2.w(parcel, header);
                            break;
                        case '\b':
                            overlayExtra = n1_2.w(parcel, header);
                            break;
                        case '\t':
                            overlayIntent = (Intent) n1_2.v(parcel, header, Intent.CREATOR);
                            break;
                        case '\n':
                            overlayBinder = n1_2.c0(parcel, header);
                            break;
                        case 11:
                            overlayFlag = n1_2.b0(parcel, header);
                            break;
                        case '\f':
                            overlayBundle = n1_2.t(parcel, header);
                            break;
                        default:
                            n1_2.h0(parcel, header);
                            break;
                    }
                }
                n1_2.B(parcel, overlayEnd);
                return new OverlayRequestParcel(overlayName, overlayPackage, overlayClass, overlayLabel, overlayTitle, overlayMessage, overlayExtra, overlayIntent, overlayBinder, overlayFlag, overlayBundle);
        }
    }


/**
 * Must map each kind to the same type as createFromParcel does. The default branch again covers
 * every other kind.
 */
@Override
public final Object[] newArray(int i) {
switch (this.kind) {
case 0:
return new GoogleSignInAccount[i];
case 1:
return new SavedState[i];
case 2:
return new ErrorResult[i];
case 3:
return new NamedEntry[i];
case 4:
return new CalendarConstraints[i];
case 5:
return new d_2[i];
case 6:
return new Month[i];
case 7:
return new Scope[i];
case 8:
return new Status[i];
case 9:
return new ScopeList[i];
case 10:
return new ScopeEntry[i];
case 11:
return new AccountResult[i];
case 12:
return new ServiceRequest[i];
case 13:
return new ResultInfo[i];
case 14:
return new ClientState[i];
case 15:
return new ConfigHolder[i];
case 16:
return new SignInOptions[i];
case 17:
return new FlagHolder[i];
case 18:
return new BinderHolder[i];
case 19:
return new CounterState[i];
case 20:
return new Holder[i];
case 21:
return new IntentHolder[i];
case 22:
return new ContactInfo[i];
case 23:
return new ItemInfo[i];
case 24:
return new PathInfo[i];
case 25:
return new SearchResult[i];
case 26:
return new ViewState[i];
case 27:
return new DisplayOptions[i];
case 28:
return new TextInfo[i];
default:
return new OverlayRequestParcel[i];
}
}

  /**
   * Writes SignInOptions with the field ids that kind 16 reads: 1 to 8 and 10 to 15, with no 9.
   * Changing an id here needs the same change in that reader's switch.
   */
  public static void writeToParcel(SignInOptions signInOptions, Parcel parcel, int i) {
    // The returned start must be passed to finishObjectHeader at the end, so every field write has
    // to happen between the two calls.
    int headerStart = DatabaseProvider.beginObjectHeader(parcel, 20293);
    int version = signInOptions.version;
    // Each fixed-size field gets a header with size 4 followed by the int itself. Kind 16 reads
    // fields 1, 2, 3 and 13 back as ints.
    DatabaseProvider.writeHeader(parcel, 1, 4);
    parcel.writeInt(version);
    int serviceId = signInOptions.serviceId;
    DatabaseProvider.writeHeader(parcel, 2, 4);
    parcel.writeInt(serviceId);
    int clientVersion = signInOptions.clientVersion;
    DatabaseProvider.writeHeader(parcel, 3, 4);
    parcel.writeInt(clientVersion);
    // Strings, the binder, arrays, the Bundle and the account go through their own write calls
    // under ids 4 to 8, 10 and 11.
    DatabaseProvider.writeString(parcel, 4, signInOptions.packageName);
    DatabaseProvider.writeBinder(parcel, 5, signInOptions.binder);
    DatabaseProvider.writeTypedArray(parcel, 6, signInOptions.scopes, i);
    DatabaseProvider.writeBundle(parcel, 7, signInOptions.extras);
    DatabaseProvider.writeParcelable(parcel, 8, signInOptions.account, i);
    DatabaseProvider.writeTypedArray(parcel, 10, signInOptions.entries, i);
    DatabaseProvider.writeTypedArray(parcel, 11, signInOptions.apiEntries, i);
    // Booleans are written as int 1 or 0 under a 4-byte header. Kind 16 reads fields 12 and 14
    // back as booleans.
    boolean requested = signInOptions.requested;
    DatabaseProvider.writeHeader(parcel, 12, 4);
    parcel.writeInt(requested ? 1 : 0);
    int flags = signInOptions.flags;
    DatabaseProvider.writeHeader(parcel, 13, 4);
    parcel.writeInt(flags);
    boolean enabled = signInOptions.enabled;
    DatabaseProvider.writeHeader(parcel, 14, 4);
    parcel.writeInt(enabled ? 1 : 0);
    // The tag is the last field, id 15. The reader stores it in the shared text variable.
    DatabaseProvider.writeString(parcel, 15, signInOptions.tag);
    DatabaseProvider.finishObjectHeader(parcel, headerStart);
  }
}
