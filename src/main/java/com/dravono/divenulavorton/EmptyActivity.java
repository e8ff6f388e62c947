package com.dravono.divenulavorton;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The main window, where the app starts. Its button opens an empty setup screen.
 */
public class EmptyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
    }

    /**
     * Nothing in onCreate sets a click listener, so the layout must name this method; keep it
     * public, taking one View.
     */
    public void clickNewGame( View view )
    {
        // Go to the setup window, with nothing filled in
        Intent intent = new Intent( this, SetupNewGameActivity.class );
        startActivity( intent );
    }
}
