/*
 * Constants for the shop: the five product IDs that CoinshopScreen sends to onBuyButtonClicked, a
 * request code for the purchase flow, five credit amounts and a payload string.
 */
package dp.android.Line25_5002;

public class Consts {
    public static final boolean DEBUG = false;
	// SKUs for the credit products
	public static final String SKU_1 = "line25_5002_500credits";
	public static final String SKU_2 = "line25_5002_1000credits";
	public static final String SKU_3 = "line25_5002_2000credits";
	public static final String SKU_4 = "line25_5002_5000credits";
	public static final String SKU_5 = "line25_5002_10000credits";
	// request code for the purchase flow
    public static final int RC_REQUEST = 10001;
    /**
     * These credit amounts match, in order, the counts in the names of SKU_1 to SKU_5.
     */
    public static final int ITEM_1 = 500;
    public static final int ITEM_2 = 1000;
    public static final int ITEM_3 = 2000;
    public static final int ITEM_4 = 5000;
    public static final int ITEM_5 = 10000;
    public static final String payload = "";

}
