package dp.android.Line25_5002;

public final class R {
    private R() {}

    public static final class color {
        public static int error_message=2130837515;
        public static int screen_background=2130837519;

        private color() {}
    }
    public static final class drawable {
        public static int icon=2130968597;

        private drawable() {}
    }
    public static final class id {
        public static int billing_supported=2131034154;
        public static int buy_button=2131034156;
        public static int description=2131034159;
        public static int item_choices=2131034167;
        public static int item_name=2131034168;
        public static int item_quantity=2131034169;
        public static int log=2131034173;
        public static int main=2131034174;
        public static int message=2131034175;
        public static int owned_items=2131034181;
        public static int payload_edit_button=2131034182;
        public static int payload_text=2131034183;
        public static int return_button=2131034184;

        private id() {}
    }
    public static final class layout {
        public static int billing_not_supported=2131165184;
        public static int edit_payload=2131165186;
        public static int item_row=2131165187;
        public static int main=2131165188;

        private layout() {}
    }
    public static final class string {
        public static int android_test_canceled=2131296256;
        public static int android_test_item_unavailable=2131296257;
        public static int android_test_purchased=2131296258;
        public static int android_test_refunded=2131296259;
        public static int app_name=2131296260;
        public static int billing_not_supported_message=2131296261;
        public static int billing_not_supported_title=2131296262;
        public static int buy=2131296263;
        public static int cannot_connect_message=2131296264;
        public static int cannot_connect_title=2131296265;
        public static int edit_payload=2131296284;
        public static int edit_payload_accept=2131296285;
        public static int edit_payload_clear=2131296286;
        public static int edit_payload_title=2131296287;
        public static int hello=2131296288;
        public static int help_url=2131296289;
        public static int items_for_sale=2131296290;
        public static int items_you_own=2131296291;
        public static int learn_more=2131296292;
        public static int line25_5002_10000credits=2131296293;
        public static int line25_5002_1000credits=2131296294;
        public static int line25_5002_2000credits=2131296295;
        public static int line25_5002_5000credits=2131296296;
        public static int line25_5002_500credits=2131296297;
        public static int recent_transactions=2131296298;
        public static int restoring_transactions=2131296299;
        public static int ret=2131296300;
        public static int select_item=2131296301;

        private string() {}
    }
}
