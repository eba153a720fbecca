package com.mycompany.DressUpGame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.littlesailorgirl.moondressup.R;

/**
 * Start screen that the launcher opens and that game returns to on Back: Play opens game and
 * closes this screen, so only one screen is ever open.
 */
public class home extends Activity {
	ImageView Play;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        Play = (ImageView)findViewById(R.id.Play);
        // finish() takes home off the back stack, so Back in game would leave the app; game opens
        // home again itself on Back.
        Play.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(home.this,game.class);
				startActivity(intent);
				finish();
			}
		});
    }
}
