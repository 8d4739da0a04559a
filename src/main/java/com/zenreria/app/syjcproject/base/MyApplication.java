/*
 * Sets up process-wide singletons at app start: a greenDAO session over syjc.db and the WeChat API
 * registered with the app id. Every screen reads them through the static getters, which return
 * null until onCreate has run. When the tables are first created, the question bank is read from
 * res/raw and inserted in one transaction.
 */
package com.zenreria.app.syjcproject.base;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenreria.app.syjcproject.R;
import com.zenreria.app.syjcproject.constant.URL;
import com.zenreria.app.syjcproject.entity.SyjcExam;
import com.zenreria.app.syjcproject.greendao.DaoMaster;
import com.zenreria.app.syjcproject.greendao.DaoSession;
import com.zenreria.app.syjcproject.util.JsonUtils;
import com.zenreria.app.syjcproject.util.MyUtils;

import org.greenrobot.greendao.database.Database;

import java.util.Arrays;

/**
 * Holds the greenDAO session and the WeChat API.
 */
public class MyApplication extends Application {
    private static DaoSession daoSession;
    private static IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        // This onCreate runs only when the helper creates the tables, so the bank is seeded then
        // and not on later starts.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "syjc.db") {
            @Override
            public void onCreate(Database db) {
                super.onCreate(db);
                // The question bank ships in res/raw and is loaded when the database is made
                String json = MyUtils.readRaw(MyApplication.this, R.raw.questions);
                // A separate session is needed because daoSession is not assigned until
                // getWritableDb returns.
                new DaoMaster(db).newSession().getSyjcExamDao()
                        .insertInTx(Arrays.asList(JsonUtils.getJson(json, SyjcExam[].class)));
            }
        };
        // getWritableDb opens or creates the file, which runs the seeding above before the session
        // is stored.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        wxApi = WXAPIFactory.createWXAPI(this, URL.WX_APP_ID, true);
        wxApi.registerApp(URL.WX_APP_ID);
    }

    public static DaoSession getDaosession() {
        return daoSession;
    }

    public static IWXAPI getWxApi() {
        return wxApi;
    }
}
