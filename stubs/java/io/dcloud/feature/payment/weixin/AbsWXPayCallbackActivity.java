// Stand-in for the DCloud WeChat pay callback (io.dcloud.feature.payment.weixin): no payment service here.
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Receives the WeChat pay result. No payment can be made here, so it always answers that the
 * payment was not completed, and closes; nothing marks an order paid.
 */
public class AbsWXPayCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike DCloud's class, this never reads the launching intent, so it reports no pay
        // result.
        Toast.makeText(this, "支付未完成", Toast.LENGTH_SHORT).show();
        finish();
    }
}
