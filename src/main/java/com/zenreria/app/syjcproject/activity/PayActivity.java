/*
 * Shows the saved VIP state and expiry, and lets the user order VIP with the WeChat SDK. On tap,
 * order() sends users who are not logged in to the login screen. Otherwise it posts phone and
 * token to the server, reads the response's data as a PayReq and passes it to sendReq. The payment
 * result is not handled here: the screen only reports a failed order or a request WeChat would not
 * take.
 */
package com.zenreria.app.syjcproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zenreria.app.syjcproject.R;
import com.zenreria.app.syjcproject.base.BaseActivity;
import com.zenreria.app.syjcproject.base.MyApplication;
import com.zenreria.app.syjcproject.constant.URL;
import com.zenreria.app.syjcproject.okhttp3.OkHttpClientManager;
import com.zenreria.app.syjcproject.okhttp3.PostUtil;
import com.zenreria.app.syjcproject.util.DateFormatUtils;
import com.zenreria.app.syjcproject.util.JsonUtils;
import com.zenreria.app.syjcproject.util.SpUtils;

import java.util.HashMap;

import okhttp3.Request;

/**
 * VIP state and expiry, and buying VIP with WeChat Pay on an order from the server. The VIP state
 * itself only ever comes from the server's user info.
 */
public class PayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle("开通VIP");
        ((TextView) findViewById(R.id.tv_content)).setText(SpUtils.getIsVip(this)
                ? "您已是VIP会员\n到期时间：" + DateFormatUtils.getFormatDate(SpUtils.getOutOfDate(this))
                : "您还不是VIP会员\n开通后可练习全部题目，不受免费题数限制");
        TextView tvStart = findViewById(R.id.tv_start);
        // Both labels run the same order() call, so renewing and first purchase place the same
        // order.
        tvStart.setText(SpUtils.getIsVip(this) ? "续费VIP" : "立即开通");
        tvStart.setVisibility(View.VISIBLE);
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                order();
            }
        });
    }

    private void order() {
        // Without a login there is no phone or token to send, so no order request is made.
        if (!SpUtils.getLoginState(this)) {
            startActivity(LoginActivity.class);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", SpUtils.getPhone(this));
        params.put("token", SpUtils.getToken(this));
        PostUtil.post(this, URL.ORDER, params, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showtoast("网络开小差");
            }

            @Override
            public void onResponse(String response) {
                // The order's fields carry PayReq's names
                PayReq req = JsonUtils.getJson(JsonUtils.getData(response), PayReq.class);
                // The PayReq is parsed before the status is checked. A status other than 1, or
                // data that does not parse, shows the server's message instead of calling WeChat.
                if (JsonUtils.getStatus(response) != 1 || req == null) {
                    showtoast(JsonUtils.getMsg(response));
                } else if (!MyApplication.getWxApi().sendReq(req)) {
                    showtoast("请先安装微信后再支付");
                }
            }
        }, this);
    }
}
