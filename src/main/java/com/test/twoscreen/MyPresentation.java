/*
 * Displays a picture and its caption on a secondary display. onCreate inflates the layout, binds
 * the views and sends both buttons to onClick, which dismisses the window or calls RandomImg.
 * RandomImg draws one index and uses it in both arrays, so images and text pair by position.
 */
package com.test.twoscreen;

import android.annotation.SuppressLint;
import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

@SuppressLint("NewApi")
public class MyPresentation extends Presentation implements View.OnClickListener {

    TextView content_tv;
    ImageView imageAD;
    Button close_btn, change_btn;

    /**
     * images and text must keep the same length and order, because RandomImg indexes text with the
     * index drawn for images; a shorter text array would throw ArrayIndexOutOfBoundsException.
     */
    private int[] images = new int[]{
            R.drawable.img_apple, R.drawable.img_banana, R.drawable.img_cherry,
            R.drawable.img_grape, R.drawable.img_mango, R.drawable.img_orange,
            R.drawable.img_pear, R.drawable.img_pineapple, R.drawable.img_strawberry,
            R.drawable.img_watermelon
    };


    private String[] text = new String[]{
            "苹果", "香蕉", "樱桃",
            "葡萄", "芒果", "橙子",
            "梨子", "菠萝", "草莓",
            "西瓜"
    };

    public MyPresentation(Context outerContext, Display display) {
        super(outerContext, display);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.presentation_my);
        imageAD = findViewById(R.id.imageAD);
        content_tv = findViewById(R.id.content_tv);
        close_btn = findViewById(R.id.close_btn);
        change_btn = findViewById(R.id.change_btn);
        close_btn.setOnClickListener(this);
        change_btn.setOnClickListener(this);
    }

    /**
     * Does the same as onClick's change branch; the View argument is not used.
     */
    public void changeMain(View v) {
        RandomImg();
    }

    public void closePre(View v) {
        dismiss();
    }

    /**
     * 随机显示一张图片及其对应的文字
     */
    public void RandomImg() {

        // imageAD and content_tv are only set in onCreate, so this must not run before the first
        // show().
        Random random = new Random();
        // nextInt(10) returns 0 to 9; for example, 3 shows img_grape with text[3].
        int p = random.nextInt(images.length);

        imageAD.setImageResource(images[p]);
        content_tv.setText(text[p]);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.change_btn:
                RandomImg();
                break;
        }
    }
}
