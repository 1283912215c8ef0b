/*
 * Runs the main screen and drives a MyPresentation on a second display. initView takes the last
 * display from DisplayManager and builds the presentation without showing it. The View handlers
 * then show it, dismiss it or swap its picture, each returning early unless it exists and is in
 * the needed shown state. onDestroy dismisses it.
 */
package com.test.twoscreen;

import android.app.Activity;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import java.util.Random;

/**
 * 双屏分别显示
 */
public class MainActivity extends Activity {


    /**
     * Static handle to the most recently created activity, assigned in onCreate; onDestroy does
     * not clear it.
     */
    public static MainActivity instance;

    private MyPresentation myPresentation;
    private TextView one_tv;
    private Display externDisplay;
    private String[] text = new String[]{
            "香蕉", "苹果", "西瓜",
            "草莓", "香蕉", "梨子",
            "桃子", "菠萝", "哈密瓜",
            "橙子", "黄杏", "樱桃",
            "葡萄", "芒果", "甘蔗",
            "甜瓜", "柚子", "橘子",
            "李子", "荔枝", "杨桃",
            "石榴", "椰子", "榴莲"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presentation was built with this activity as its context, so it is dismissed along
        // with it; null means no second display was found.
        if (myPresentation != null) {
            myPresentation.dismiss();
        }
    }

    public void initView() {
        one_tv = findViewById(R.id.one_tv);
        DisplayManager mDisplayManager = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);
        // With three displays, for example, length - 1 picks displays[2].
        Display[] displays = mDisplayManager.getDisplays();
        //取最后一个屏幕作为副屏
        if (displays.length > 1) {
            // With only the built-in screen present, no presentation is created.
            externDisplay = displays[displays.length - 1];
            if (externDisplay != null) {
                myPresentation = new MyPresentation(this, externDisplay);
            }
        }

    }


    public void inSecondScreen(View v) {
        // myPresentation stays null when no second display was found, so every handler checks it
        // before use.
        if (myPresentation == null || myPresentation.isShowing()) {
            return;
        }
        myPresentation.show();
    }

    public void exitSecondScreen(View v) {
        if (myPresentation == null || !myPresentation.isShowing()) {
            return;
        }
        myPresentation.dismiss();
    }

    public void changeSecondContent(View v) {
        // RandomImg uses views bound in MyPresentation.onCreate, which runs on the first show(),
        // so this isShowing check also ensures those views exist.
        if (myPresentation == null || !myPresentation.isShowing()) {
            return;
        }
        myPresentation.RandomImg();
    }

    public void randomText() {
        Random random = new Random();
        // nextInt(24) yields 0 to 23, so it is always a valid index into text.
        int p = random.nextInt(text.length);
        one_tv.setText(text[p]);

    }


}
