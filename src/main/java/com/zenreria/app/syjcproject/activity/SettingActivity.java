/*
 * Binds night mode, font size and logout to SpUtils, and announces each change through EventBus so
 * open screens can react. The night switch saves its value and posts EventNightOrSize with size 0.
 * A size choice saves the size and posts it with the current night flag. Logout posts
 * ExitEventBean and closes. Radio buttons and sizes are matched by index across two parallel
 * arrays.
 */
package com.zenreria.app.syjcproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.zenreria.app.syjcproject.R;
import com.zenreria.app.syjcproject.base.BaseActivity;
import com.zenreria.app.syjcproject.entity.EventNightOrSize;
import com.zenreria.app.syjcproject.entity.ExitEventBean;
import com.zenreria.app.syjcproject.util.SpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Night mode, font size and logout.
 */
public class SettingActivity extends BaseActivity {
    /**
     * Parallel to SIZES: the button at index i stands for the size at the same index, so rb_middle
     * means 16.
     */
    private static final int[] SIZE_IDS = {R.id.rb_small, R.id.rb_middle, R.id.rb_big};
    private static final int[] SIZES = {14, 16, 20};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle("设置");
        SwitchCompat switchNight = findViewById(R.id.switch_night);
        switchNight.setChecked(SpUtils.getNight(this));
        switchNight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SpUtils.saveNight(b, SettingActivity.this);
                EventBus.getDefault().post(new EventNightOrSize(b, 0));
            }
        });
        RadioGroup rgSize = findViewById(R.id.rg_size);
        // Checks the button whose size equals the saved one; a saved size other than 14, 16 or 20
        // leaves none checked. This runs before the listener is set, so restoring the state
        // neither saves nor posts anything.
        for (int i = 0; i < SIZES.length; i++) {
            if (SIZES[i] == SpUtils.getFontSize(this)) {
                rgSize.check(SIZE_IDS[i]);
            }
        }
        rgSize.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < SIZES.length; i++) {
                    if (SIZE_IDS[i] == checkedId) {
                        SpUtils.saveFontSize(SIZES[i], SettingActivity.this);
                        // Night is read again so receivers get both values; size here is never 0,
                        // unlike the night switch's event.
                        EventBus.getDefault().post(new EventNightOrSize(SpUtils.getNight(SettingActivity.this), SIZES[i]));
                    }
                }
            }
        });
        View tvLogout = findViewById(R.id.tv_logout);
        // The row only shows with a saved login. Nothing here clears the login in SpUtils; that is
        // left to whoever handles ExitEventBean.
        tvLogout.setVisibility(SpUtils.getLoginState(this) ? View.VISIBLE : View.GONE);
        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ExitEventBean(true, 0));
                showtoast("已退出登录");
                finish();
            }
        });
    }
}
