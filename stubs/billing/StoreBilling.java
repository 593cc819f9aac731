package billing;

import android.app.Activity;

/**
 * STAND-IN for the store's in-app billing, which cannot be had here. It answers every purchase as
 * not paid; only a test's own call to answerPaid(true) makes it answer paid.
 */
public class StoreBilling {
	public interface PurchaseListener {
		void onPurchaseFinished(String sku, boolean paid);
	}

	private static volatile boolean answerPaid = false;

	public static void answerPaid(boolean paid) {
		answerPaid = paid;
	}

	/** Asks for one purchase of sku and tells the listener how it ended. */
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, String payload,
			PurchaseListener listener) {
		listener.onPurchaseFinished(sku, answerPaid);
	}
}
