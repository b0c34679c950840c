/*
 * Shows the user's VIP status and offers two ways to open VIP. The user can activate a card number
 * and password through HttpService.openVipByCode, or create an order at the queried price and hand
 * its fields to an IWXAPI payment request. initViewAndData fills the status views and starts
 * queryVipPrice, whose result is stored in price for a later createOrder call. A successful card
 * activation posts event 10008 on the EventBus, and this screen, which is registered for events,
 * answers it by finishing.
 */
package com.telrebex.zkt.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.libin.mylibrary.base.eventbus.EventCenter;
import com.telrebex.zkt.R;
import com.telrebex.zkt.http.EmptyResult;
import com.telrebex.zkt.http.HttpService;
import com.telrebex.zkt.http.callback.BaseCallback;
import com.telrebex.zkt.http.model.pay.OrderBean;
import com.telrebex.zkt.http.model.pay.OrderResult;
import com.telrebex.zkt.http.model.pay.PayBean;
import com.telrebex.zkt.http.model.pay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class VipActivity extends BaseActivity {

    @Bind(R.id.activity_vip_label) TextView label;
    @Bind(R.id.activity_vip_state) TextView vipState;
    @Bind(R.id.activity_vip_card_password) EditText cardPassword;
    @Bind(R.id.activity_vip_card_num) EditText cardNum;
    @Bind(R.id.activity_vip_price) TextView priceView;

    private String price;
    /**
     * Static, so it outlives the activity instance; requestPay overwrites it with each order's
     * prepay id.
     */
    public static String prepayId;

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_vip;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // 10008 is the code that openVipByCode posts after activation, so this screen closes on
        // any post of that code.
        if(eventCenter.getEventCode() == 10008){
            finish();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewAndData() {

        setTitleStr("会员充值");

        if(getApp().isVip()){
            // haaQldq is cut to its first 10 characters when it is longer, so a 19-character value
            // shows only its first 10; shorter values are shown whole.
            label.setText("您的会员权利" + (getApp().getUserBean().userInfo.haaQldq.length() > 10 ? getApp().getUserBean().userInfo.haaQldq.substring(0, 10) : getApp().getUserBean().userInfo.haaQldq) + "到期");
            vipState.setText("您已开通VIP");
            // A VIP user sees neither payment section, so both pay buttons are hidden.
            ButterKnife.findById(this, R.id.activity_vip_w_pay_layout).setVisibility(View.GONE);
            ButterKnife.findById(this, R.id.activity_vip_card_layout).setVisibility(View.GONE);
        }else{
            label.setVisibility(View.INVISIBLE);
            vipState.setText("您尚未开通VIP");
        }
        queryVipPrice();
    }

    @OnClick({R.id.activity_vip_w_pay, R.id.activity_vip_card_pay})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.activity_vip_w_pay:
                getPayInfo();
                break;
            case R.id.activity_vip_card_pay:
                // The card number is checked before the password, so with both empty only the
                // number message shows.
                if(TextUtils.isEmpty(cardNum.getText().toString())){
                    showToastCenter("卡号不能为空");
                }else if(TextUtils.isEmpty(cardPassword.getText().toString())){
                    showToastCenter("密码不能为空");
                }else{
                    openVipByCode();
                }
                break;
        }
    }

    private void openVipByCode(){
        HttpService.openVipByCode(this, this, cardNum.getText().toString(), cardPassword.getText().toString(), new BaseCallback<EmptyResult>(this, this, EmptyResult.class) {
            @Override
            protected void onResult(EmptyResult emptyResult) {
                showToastCenter("激活成功");
                EventBus.getDefault().post(new EventCenter(10008));
                finish();
            }
        });
    }

    private void queryVipPrice(){
        HttpService.queryVipPrice(this, this, new BaseCallback<PayResult>(this, this, PayResult.class) {
            @Override
            protected void onResult(PayResult payResult) {
                if(payResult.data != null && payResult.data.size() > 0){
                    // Only the first entry's iniDisp is used; until this callback runs, or if data
                    // is empty, price stays null.
                    price = payResult.data.get(0).iniDisp;
                    priceView.setText(price);
                }
            }
        });
    }

    private void getPayInfo(){
        // Sends whatever price holds at tap time, so a tap before queryVipPrice returns passes
        // null.
        HttpService.createOrder(this, this, price, new BaseCallback<OrderResult>(this, this, OrderResult.class) {
            @Override
            protected void onResult(OrderResult orderResult) {
                requestPay(orderResult.data);
            }
        });
    }

    private void requestPay(OrderBean orderBean){
        //初始化wxAPI
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(orderBean.appid);

        // Each PayReq field is copied from the order as createOrder returned it; the result of
        // sendReq is not handled in this class.
        PayReq wxPayreq = new PayReq();
        wxPayreq.appId = orderBean.appid;
        wxPayreq.partnerId = orderBean.partnerid;
        wxPayreq.prepayId = orderBean.prepayid;
        prepayId = orderBean.prepayid;
        wxPayreq.packageValue = orderBean.mpackage;
        wxPayreq.nonceStr = orderBean.noncestr;
        wxPayreq.timeStamp = orderBean.timestamp;
        wxPayreq.sign = orderBean.sign;
        msgApi.sendReq(wxPayreq);
    }
}
