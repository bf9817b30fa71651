/*
 * Rebuilds billing value objects from a Parcel and allocates typed arrays for them, with the
 * record type chosen by the integer kind fixed at construction. Every createFromParcel branch
 * follows one pattern: get an end position from n1_2.k0, read one int header per field until the
 * parcel position reaches that end, dispatch on the header's low 16 bits to a typed n1_2 reader,
 * hand any other header to n1_2.h0, then pass the end position to n1_2.B before building the
 * object. Fields missing from the parcel keep Java defaults (0, 0L, false, null). Several branches
 * nest other creators, so one parcel can yield a tree of these objects.
 */
package billing.parcel;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.play_billing.n1_2;

import java.util.ArrayList;

/**
 * One creator class serves thirteen record types, so each instance must be built with the kind
 * whose type matches the data it will read; the two overridden methods switch on that same value.
 */
public final class BillingParcelCreator implements Parcelable.Creator {
  /**
   * Fixed for the instance's life and read by both createFromParcel and newArray; values 0 to 11
   * pick a specific type, and any other value, negative ones included, falls to the SingleInt
   * branch.
   */
  public final int kind;

  /**
   * No range check is made here, so an out-of-range kind still yields a working creator that
   * produces SingleInt objects.
   */
  public BillingParcelCreator(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Each case reads only the field numbers its type knows, and a header with any other number
    // goes to n1_2.h0 instead of a typed reader.
    switch (kind) {
      case 0: {
        // The loops below run until dataPosition reaches this value, so the typed readers must
        // advance the parcel for the loop to end.
        int endPos = n1_2.k0(parcel);
        String enablePendingPayments = null;
        String subscriptionOption = null;
        // If the same field number appears twice, the later read overwrites the earlier value,
        // because each case only assigns a local.
        while (parcel.dataPosition() < endPos) {
          int param = parcel.readInt();
          // The cast keeps the low 16 bits of the header as the field number; for example a header
          // of 0x00080002 becomes 2 and is read into subscriptionOption.
          switch ((char) param) {
            case 1 -> {
              enablePendingPayments = n1_2.w(parcel, param);
            }
            case 2 -> {
              subscriptionOption = n1_2.w(parcel, param);
            }
            // Unrecognised field numbers are not stored, so readers of newer data with extra
            // fields still build the object from the fields they know.
            default -> n1_2.h0(parcel, param);
          }
        }
        // Runs after the loop, so it sees the parcel position at or past endPos.
        n1_2.B(parcel, endPos);
        return new StringPair(enablePendingPayments, subscriptionOption);
      }
      case 1: {
        int endPos = n1_2.k0(parcel);
        // Only field 2 is read for this type; a field numbered 1 goes to n1_2.h0 like any unknown
        // one.
        int selectedOptionIndex = 0;
        while (parcel.dataPosition() < endPos) {
          int param = parcel.readInt();
          switch ((char) param) {
            case 2 -> {
              selectedOptionIndex = n1_2.d0(parcel, param);
            }
            default -> n1_2.h0(parcel, param);
          }
        }
        n1_2.B(parcel, endPos);
        return new IntValue(selectedOptionIndex);
      }
      case 2: {
        int endPos = n1_2.k0(parcel);
        int responseCode = 0;
        String debugMessage = null;
        String offerToken = null;
        // A PurchaseRequest can hold another PurchaseRequest, read through its own CREATOR at
        // field 4, so nesting depth is set by the data.
        PurchaseRequest subscriptionUpdateParams = null;
        IBinder subscriptionChangeInfo = null;
        while (parcel.dataPosition() < endPos) {
          int param = parcel.readInt();
          switch ((char) param) {
            case 1 -> {
              responseCode = n1_2.d0(parcel, param);
            }
            case 2 -> {
              debugMessage = n1_2.w(parcel, param);
            }
            case 3 -> {
              offerToken = n1_2.w(parcel, param);
            }
            case 4 -> {
              subscriptionUpdateParams = (PurchaseRequest) n1_2.v(parcel, param, PurchaseRequest.CREATOR);
            }
            case 5 -> {
              // Field 5 is read as an IBinder rather than a string or value, and stays null when
              // absent.
              subscriptionChangeInfo = n1_2.c0(parcel, param);
            }
            default -> n1_2.h0(parcel, param);
          }
        }
        n1_2.B(parcel, endPos);
        return new PurchaseRequest(responseCode, debugMessage, offerToken, subscriptionUpdateParams, subscriptionChangeInfo);
      }
      case 3: {
        int endPos = n1_2.k0(parcel);
        String sog = null;
        // Field 1 fills expectedSize and field 2 actualSize, while the string comes from field 3.
        int expectedSize = 0;
        int actualSize = 0;
        while (parcel.dataPosition() < endPos) {
          int param = parcel.readInt();
          switch ((char) param) {
            case 1 -> {
              expectedSize = n1_2.d0(parcel, param);
            }
            case 2 -> {
              actualSize = n1_2.d0(parcel, param);
            }
            case 3 -> {
              sog = n1_2.w(parcel, param);
            }
            default -> n1_2.h0(parcel, param);
          }
        }
        n1_2.B(parcel, endPos);
        // The constructor takes the string first even though it is field 3, followed by fields 1
        // and 2; keep this order if the field numbers change.
        return new TypedCount(sog, expectedSize, actualSize);
      }
      case 4: {
        int endPos = n1_2.k0(parcel);
        String str = null;
        int versionCode = 0;
        RequestParams requestParams = null;
        // Field 4 is read as an int, the same as field 2, and both default to 0.
        int repliedTime = 0;
        while (parcel.dataPosition() < endPos) {
          int param = parcel.readInt();
          switch ((char) param) {
            case 1 -> {
              str = n1_2.w(parcel, param);
            }
            case 2 -> {
              versionCode = n1_2.d0(parcel, param);
            }
            case 3 -> {
              // Nests a RequestParams through its CREATOR, which for this class is the 27-field
              // layout of kind 8 only if that CREATOR is an instance with kind 8.
              requestParams = (RequestParams) n1_2.v(parcel, param, RequestParams.CREATOR);
            }
            case 4 -> {
              repliedTime = n1_2.d0(parcel, param);
            }
            default -> n1_2.h0(parcel, param);
          }
        }
        n1_2.B(parcel, endPos);
        return new ServiceBundle(str, versionCode, requestParams, repliedTime);
      }
      case 5: {
        int endPos = n1_2.k0(parcel);
        // Both fields are ints read from fields 1 and 2, passed to IntPair in field order.
        int maxSize = 0;
        int totalSize = 0;
        while (parcel.dataPosition() < endPos) {
          int param = parcel.readInt();
          switch ((char) param) {
            case 1 -> {
              maxSize = n1_2.d0(parcel, param);
            }
            case 2 -> {
              totalSize = n1_2.d0(parcel, param);
            }
            default -> n1_2.h0(parcel, param);
          }
        }
        n1_2.B(parcel, endPos);
        return new IntPair(maxSize, totalSize);
      }
      case 6: {
        int endPos = n1_2.k0(parcel);
        String value = null;
        while (parcel.dataPosition() < endPos) {
          int param = parcel.readInt();
          switch ((char) param) {
            // This type recognises only field number 15; every other header, including 1, is
            // passed to n1_2.h0, so value stays null unless field 15 is present.
            case 15 -> {
              value = n1_2.w(parcel, param);
            }
            default -> n1_2.h0(parcel, param);
          }
        }
        n1_2.B(parcel, endPos);
        return new StringValue(value);
      }
      case 7: {
        int endPos = n1_2.k0(parcel);
        // Three booleans come from fields 2, 3 and 4, passed in that order; field 1 is not read.
        boolean a = false;
        boolean b = false;
        boolean c = false;
        while (parcel.dataPosition() < endPos) {
          int param = parcel.readInt();
          switch ((char) param) {
            case 2 -> {
              a = n1_2.b0(parcel, param);
            }
            case 3 -> {
              b = n1_2.b0(parcel, param);
            }
            case 4 -> {
              c = n1_2.b0(parcel, param);
            }
            default -> n1_2.h0(parcel, param);
          }
        }
        n1_2.B(parcel, endPos);
        return new FlagTriple(a, b, c);
      }
      case 8: {
        int endPos = n1_2.k0(parcel);
        int appName = 0;
        long startDate = 0L;
        Bundle content = null;
        int packageName = 0;
        ArrayList<String> isApplicable = null;
        boolean orderId = false;
        int extras = 0;
        boolean description = false;
        String versionCode = null;
        StringValue signatureKey = null;
        Location backgroundId = null;
        String selectedMessage = null;
        Bundle purchaseData = null;
        Bundle category = null;
        ArrayList<String> serviceToken = null;
        String periodPrice = null;
        String productType = null;
        boolean intAnd = false;
        StringPair requestType = null;
        int billingClientVersion = 0;
        String offer = null;
        ArrayList<String> countryCode = null;
        int billingClient = 0;
        String itemType = null;
        int disableOneTimeProductPendingPurchase = 0;
        long productDetails = 0L;
        long purchaseToken = 0L;
        // Fields 1 to 27 are each handled, with ints, longs, Bundles, string lists, booleans,
        // strings and nested parcelables mixed; the constructor receives them in field-number
        // order, so adding a field means a new case here and a new argument at the matching
        // position.
        while (parcel.dataPosition() < endPos) {
          int param = parcel.readInt();
          switch ((char) param) {
            case 1 -> {
              appName = n1_2.d0(parcel, param);
            }
            case 2 -> {
              startDate = n1_2.e0(parcel, param);
            }
            case 3 -> {
              content = n1_2.t(parcel, param);
            }
            case 4 -> {
              packageName = n1_2.d0(parcel, param);
            }
            case 5 -> {
              isApplicable = n1_2.y(parcel, param);
            }
            case 6 -> {
              orderId = n1_2.b0(parcel, param);
            }
            case 7 -> {
              extras = n1_2.d0(parcel, param);
            }
            case 8 -> {
              description = n1_2.b0(parcel, param);
            }
            case 9 -> {
              versionCode = n1_2.w(parcel, param);
            }
            case 10 -> {
              // Field 10 nests a StringValue and field 19 a StringPair through their own CREATORs,
              // and field 11 uses the platform Location.CREATOR.
              signatureKey = (StringValue) n1_2.v(parcel, param, StringValue.CREATOR);
            }
            case 11 -> {
              backgroundId = (Location) n1_2.v(parcel, param, Location.CREATOR);
            }
            case 12 -> {
              selectedMessage = n1_2.w(parcel, param);
            }
            case 13 -> {
              purchaseData = n1_2.t(parcel, param);
            }
            case 14 -> {
              category = n1_2.t(parcel, param);
            }
            case 15 -> {
              serviceToken = n1_2.y(parcel, param);
            }
            case 16 -> {
              periodPrice = n1_2.w(parcel, param);
            }
            case 17 -> {
              productType = n1_2.w(parcel, param);
            }
            case 18 -> {
              intAnd = n1_2.b0(parcel, param);
            }
            case 19 -> {
              requestType = (StringPair) n1_2.v(parcel, param, StringPair.CREATOR);
            }
            case 20 -> {
              billingClientVersion = n1_2.d0(parcel, param);
            }
            case 21 -> {
              offer = n1_2.w(parcel, param);
            }
            case 22 -> {
              countryCode = n1_2.y(parcel, param);
            }
            case 23 -> {
              billingClient = n1_2.d0(parcel, param);
            }
            case 24 -> {
              itemType = n1_2.w(parcel, param);
            }
            case 25 -> {
              disableOneTimeProductPendingPurchase = n1_2.d0(parcel, param);
            }
            case 26 -> {
              productDetails = n1_2.e0(parcel, param);
            }
            case 27 -> {
              purchaseToken = n1_2.e0(parcel, param);
            }
            default -> n1_2.h0(parcel, param);
          }
        }
        n1_2.B(parcel, endPos);
        // Field 1 maps to the first argument and field 27 to the last, 27 arguments in all.
        return new RequestParams(appName, startDate, content, packageName, isApplicable, orderId, extras, description, versionCode, signatureKey, backgroundId, selectedMessage, purchaseData, category, serviceToken, periodPrice, productType, intAnd, requestType, billingClientVersion, offer, countryCode, billingClient, itemType, disableOneTimeProductPendingPurchase, productDetails, purchaseToken);
      }
      case 9: {
        int endPos = n1_2.k0(parcel);
        String pd = null;
        int id = 0;
        int subscriptionOption = 0;
        boolean productId = false;
        int newServiceValue = 0;
        ExtendedFlags[] endDate = null;
        int oldServiceValue = 0;
        boolean purchaseData = false;
        boolean isTrialEligible = false;
        boolean versionCode = false;
        boolean signatureKey = false;
        boolean selectedMessage = false;
        boolean offerToken = false;
        boolean isPrepaidUpgrade = false;
        boolean extraFlag = false;
        // Fields 2 to 16 are handled; field 1 has no case, so it goes to n1_2.h0.
        while (parcel.dataPosition() < endPos) {
          int param = parcel.readInt();
          switch ((char) param) {
            case 2 -> {
              pd = n1_2.w(parcel, param);
            }
            case 3 -> {
              id = n1_2.d0(parcel, param);
            }
            case 4 -> {
              subscriptionOption = n1_2.d0(parcel, param);
            }
            case 5 -> {
              productId = n1_2.b0(parcel, param);
            }
            case 6 -> {
              newServiceValue = n1_2.d0(parcel, param);
            }
            case 7 -> {
              oldServiceValue = n1_2.d0(parcel, param);
            }
            case 8 -> {
              // Field 8 holds an array of ExtendedFlags read through n1_2.z with
              // ExtendedFlags.CREATOR, so this type can contain arrays of itself.
              endDate = (ExtendedFlags[]) n1_2.z(parcel, param, ExtendedFlags.CREATOR);
            }
            case 9 -> {
              purchaseData = n1_2.b0(parcel, param);
            }
            case 10 -> {
              isTrialEligible = n1_2.b0(parcel, param);
            }
            case 11 -> {
              versionCode = n1_2.b0(parcel, param);
            }
            case 12 -> {
              signatureKey = n1_2.b0(parcel, param);
            }
            case 13 -> {
              selectedMessage = n1_2.b0(parcel, param);
            }
            case 14 -> {
              offerToken = n1_2.b0(parcel, param);
            }
            case 15 -> {
              isPrepaidUpgrade = n1_2.b0(parcel, param);
            }
            case 16 -> {
              extraFlag = n1_2.b0(parcel, param);
            }
            default -> n1_2.h0(parcel, param);
          }
        }
        n1_2.B(parcel, endPos);
        // Arguments follow field numbers 2 through 16 in order, with the array from field 8 in the
        // seventh position.
        return new ExtendedFlags(pd, id, subscriptionOption, productId, newServiceValue, oldServiceValue, endDate, purchaseData, isTrialEligible, versionCode, signatureKey, selectedMessage, offerToken, isPrepaidUpgrade, extraFlag);
      }
      case 10: {
        int endPos = n1_2.k0(parcel);
        int versionCode = 0;
        String str = null;
        int requestReceivedTime = 0;
        long longValue = 0L;
        // Field 1 is versionCode, field 2 requestReceivedTime, field 3 the string and field 4 the
        // long.
        while (parcel.dataPosition() < endPos) {
          int param = parcel.readInt();
          switch ((char) param) {
            case 1 -> {
              versionCode = n1_2.d0(parcel, param);
            }
            case 2 -> {
              requestReceivedTime = n1_2.d0(parcel, param);
            }
            case 3 -> {
              str = n1_2.w(parcel, param);
            }
            case 4 -> {
              longValue = n1_2.e0(parcel, param);
            }
            default -> n1_2.h0(parcel, param);
          }
        }
        n1_2.B(parcel, endPos);
        // The constructor order differs from field order: fields 1, 2 and 4 come first and the
        // string from field 3 is last.
        return new LongRecord(versionCode, requestReceivedTime, longValue, str);
      }
      case 11: {
        int endPos = n1_2.k0(parcel);
        String str = null;
        Bundle billingSubscriptionParams = null;
        PurchaseRequest billingConfigResponseListener = null;
        String service = null;
        String deviceStatus = null;
        String eventType = null;
        String packageInfo = null;
        long sendTodayAppList = 0L;
        while (parcel.dataPosition() < endPos) {
          int param = parcel.readInt();
          switch ((char) param) {
            case 1 -> {
              str = n1_2.w(parcel, param);
            }
            case 2 -> {
              // Field 2 is a long, while fields 1 and 5 to 8 are strings, field 3 a nested
              // PurchaseRequest and field 4 a Bundle.
              sendTodayAppList = n1_2.e0(parcel, param);
            }
            case 3 -> {
              billingConfigResponseListener = (PurchaseRequest) n1_2.v(parcel, param, PurchaseRequest.CREATOR);
            }
            case 4 -> {
              billingSubscriptionParams = n1_2.t(parcel, param);
            }
            case 5 -> {
              service = n1_2.w(parcel, param);
            }
            case 6 -> {
              deviceStatus = n1_2.w(parcel, param);
            }
            case 7 -> {
              eventType = n1_2.w(parcel, param);
            }
            case 8 -> {
              packageInfo = n1_2.w(parcel, param);
            }
            default -> n1_2.h0(parcel, param);
          }
        }
        n1_2.B(parcel, endPos);
        // Arguments are in field-number order 1 to 8.
        return new PurchaseInfo(str, sendTodayAppList, billingConfigResponseListener, billingSubscriptionParams, service, deviceStatus, eventType, packageInfo);
      }
      // Handles kind 12 and any other value outside 0 to 11, reading a single int from field 2.
      default: {
        int endPos = n1_2.k0(parcel);
        int responseCode = 0;
        while (parcel.dataPosition() < endPos) {
          int param = parcel.readInt();
          switch ((char) param) {
            case 2 -> {
              responseCode = n1_2.d0(parcel, param);
            }
            default -> n1_2.h0(parcel, param);
          }
        }
        n1_2.B(parcel, endPos);
        return new SingleInt(responseCode);
      }
    }
  }

  @Override
  public final Object[] newArray(int size) {
    // The mapping must stay in step with createFromParcel so each kind's array type matches the
    // objects it creates; both methods send every kind outside 0 to 11 to SingleInt, and a
    // negative size throws NegativeArraySizeException.
    return switch (kind) {
      case 0 -> new StringPair[size];
      case 1 -> new IntValue[size];
      case 2 -> new PurchaseRequest[size];
      case 3 -> new TypedCount[size];
      case 4 -> new ServiceBundle[size];
      case 5 -> new IntPair[size];
      case 6 -> new StringValue[size];
      case 7 -> new FlagTriple[size];
      case 8 -> new RequestParams[size];
      case 9 -> new ExtendedFlags[size];
      case 10 -> new LongRecord[size];
      case 11 -> new PurchaseInfo[size];
      default -> new SingleInt[size];
    };
  }
}
