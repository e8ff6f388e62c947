/*
 * Shows the winner's name sent by GameplayActivity and keeps the player list, limit and limit type
 * from the same intent, so that a new game can reopen the setup screen already filled in, while
 * the return button goes back to the main screen without them.
 */
package com.dravono.divenulavorton;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public class PlayerWinsActivity extends AppCompatActivity {

    ArrayList<String> playerNames;
    String limitType;
    Integer gameLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_wins);

        // Print out the winner
        Intent intent = getIntent();
        playerNames = intent.getStringArrayListExtra("player_list");
        // A missing "limit" extra becomes 0 here and is passed on unchanged by clickNewGame.
        gameLimit = intent.getIntExtra("limit", 0);
        limitType = intent.getStringExtra("limit_type");

        String winner = intent.getStringExtra("winner");
        TextView txtWinner = (TextView) findViewById( R.id.txtWinner );
        txtWinner.setText( winner );
    }


    public void clickNewGame( View view )
    {
        // Go to the setup window
        Intent intent = new Intent( this, SetupNewGameActivity.class );
        // SetupNewGameActivity reads these three extras under the same keys to fill in its form.
        intent.putStringArrayListExtra("player_list", playerNames);
        intent.putExtra("limit_type", limitType);
        intent.putExtra("limit", gameLimit );

        startActivity(intent);
    }

    public void clickReturn( View view )
    {
        // Return to main window, to start from scratch
        Intent intent = new Intent( this, EmptyActivity.class );
        startActivity( intent );
    }
}
