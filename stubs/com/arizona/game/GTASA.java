// Stand-in for the game itself (com.arizona.game.GTASA), which is not part of the launcher:
// an activity that shows it was started and with which extra.
package com.arizona.game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.strings.StringDecoder;

public class GTASA extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String key = StringDecoder.decode(-259674573091846L);
        TextView text = new TextView(this);
        text.setText("Game started: " + key + "=" + getIntent().getStringExtra(key));
        setContentView(text);
    }
}
