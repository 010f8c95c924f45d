package com.talteren.cuttigphoto.waterreflection;

import android.os.Bundle;

import com.BaseActivity;

public class MainActivity extends BaseActivity {




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only sets the layout and looks up no views.
        setContentView(R.layout.activity_main);




    }
}
