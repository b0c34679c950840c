/*
 * Shows a bundled HTML page from the app's assets in the base web view, under a fixed title and
 * with equal margins on all sides. A helper also picks a charset name from a stream's first two
 * bytes.
 */
package com.telrebex.zkt.activity;

import android.widget.LinearLayout;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StatementActivity extends BaseWebActivity {

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        setTitleStr("免责声明");
        webView.loadUrl("file:///android_asset/pay_clause.html");
        // The cast requires the web view's parent to be a LinearLayout. When no params exist yet,
        // full-size ones are created before the margins are set.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webView.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        int value = getResources().getDimensionPixelSize(R.dimen.qb_px_20);
        params.setMargins(value, value, value, value);
        // Setting the params again is what applies the new margins.
        webView.setLayoutParams(params);
    }

    // Guesses the charset from the first two bytes (byte-order mark) of the stream.
    public String getCode(InputStream is) {
        String code = null;

        try {
            BufferedInputStream bin = new BufferedInputStream(is);
            // Two reads form a 16-bit value. Bytes EF BB give 0xEFBB and UTF-8, and FE FF give
            // 0xFEFF and UTF-16BE. An empty stream gives (-1 << 8) + -1 = -257, which falls
            // through to GBK.
            int p = (bin.read() << 8) + bin.read();
            switch (p) {
                case 0xefbb:
                    code = "UTF-8";
                    break;
                case 0xfffe:
                    code = "Unicode";
                    break;
                case 0xfeff:
                    code = "UTF-16BE";
                    break;
                default:
                    code = "GBK";
            }
            // The caller's stream is closed here, so it cannot be read afterwards. If a read
            // throws, the method returns null instead.
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return code;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
