/*
 * Shows the user agreement by loading a bundled asset page into the web view of BaseWebActivity.
 * Two helpers are also present. setClauseHtml opens the asset "zx.txt", picks its charset with
 * getCode, then opens it again and wraps it in a reader. getCode picks a charset name from a
 * stream's first two bytes and closes the stream.
 */
package com.telrebex.zkt.activity;

import android.content.res.AssetManager;
import android.webkit.WebView;

import com.libin.mylibrary.base.eventbus.EventCenter;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ClauseActivity extends BaseWebActivity {

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        setTitleStr("用户协议");
        webView.loadUrl("file:///android_asset/clause.html");
    }
    private void setClauseHtml(WebView webView){
        AssetManager assetManager = getAssets();
        try {
            InputStream input=assetManager.open("zx.txt");
            String code=getCode(input);
            // The asset is opened again because getCode has closed the first stream and consumed
            // its first bytes.
            input=assetManager.open("zx.txt");
            BufferedReader reader=new BufferedReader(new InputStreamReader(input, code));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    // Guesses the charset from the stream's first two bytes; closes the stream
    public String getCode(InputStream is){
        int p = 0;
        String code ;
        try {
            BufferedInputStream bis = new BufferedInputStream(is);
            // Packs two bytes into one int; bytes 0xFF, 0xFE give (0xFF<<8)+0xFE = 0xFFFE, which
            // selects "Unicode". An empty stream gives (-1<<8)+(-1) = -257, which falls to the
            // default.
            p = (bis.read()<<8) + bis.read();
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
            // Closing is also closes the BufferedInputStream wrapped around it.
            is.close();
            return code;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when reading or closing throws; the caller then gets null instead of a
        // charset name.
        return null;
    }
    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
