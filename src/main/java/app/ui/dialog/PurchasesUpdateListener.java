/*
 * Callback that receives the list of billing Purchase objects after a purchase update.
 */
package app.ui.dialog;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdateListener {
    void onPurchasesUpdated(List<? extends Purchase> purchases);
}
