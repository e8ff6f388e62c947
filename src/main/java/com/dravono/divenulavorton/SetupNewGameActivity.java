/*
 * Builds the player list and game limit that GameplayActivity needs, and can refill the form from
 * a finished game's extras. onCreate copies any incoming names, limit type and limit into the
 * widgets. The two click handlers keep exactly one limit type selected. startNewGame reads the
 * checked slots and the limit and checks them before sending the same three extras onward.
 */
package com.dravono.divenulavorton;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class SetupNewGameActivity extends AppCompatActivity {

    Context context;
    Resources res;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_new_game);

        context = this;
        res = getResources();

        // get names and limits from a previous game, if any
        Intent intent = getIntent();
        // Null when the screen is opened without a previous game's extras, which skips the name
        // refill below.
        ArrayList<String> playerNames = intent.getStringArrayListExtra("player_list");

        Integer gameLimit = intent.getIntExtra("limit", -1);
        String limitType = intent.getStringExtra("limit_type");

        if( playerNames != null )
        {
            // Set txtPlayer*Name's text and check the matching box
            for( Integer i = 0; i < playerNames.size(); i++)
            {
                // Widget ids are looked up by building their names from the index, so the list may
                // hold at most six names, matching the six slots startNewGame reads; slots past
                // the list keep their layout defaults.
                String name = "txtPlayer" + (i+1) + "Name";
                int id = res.getIdentifier( name, "id", context.getPackageName() );
                EditText label = (EditText)findViewById( id );
                label.setText( playerNames.get(i) );

                name = "chkPlayer" + (i+1);
                id = res.getIdentifier( name, "id", context.getPackageName() );
                CheckBox check= (CheckBox)findViewById( id );
                check.setChecked( true );
            }
        }

        if( limitType != null )
        {
            // Set choice of game limit
            int checkPoint  = res.getIdentifier( "chkUntilPoints", "id", context.getPackageName() );
            int checkWords = res.getIdentifier( "chkUntilWords", "id", context.getPackageName() );
            RadioButton radPoint = (RadioButton) findViewById( checkPoint );
            RadioButton radWords = (RadioButton) findViewById( checkWords );

            // Any value other than "poentoj" selects the words limit.
            if( limitType.equals( "poentoj" ) )
            {
                radPoint.setChecked( true );
                radWords.setChecked( false );
            }
            else
            {
                radPoint.setChecked( false );
                radWords.setChecked( true );
            }
        }

        if( gameLimit != -1 )
        {
            // Set value of game limit
            int limitId  = res.getIdentifier( "txtLimit", "id", context.getPackageName() );
            EditText txtLimit = (EditText) findViewById( limitId );

            txtLimit.setText( gameLimit.toString() );
        }


    }

    public void clickReturn( View view )
    {
        // Return to main window, to start from scratch
        Intent intent = new Intent( this, EmptyActivity.class );
        startActivity( intent );
    }

    public void clickWordLimit( View view )
    {
        // Set the limit type
        RadioButton chkUntilWords = (RadioButton) findViewById( R.id.chkUntilWords );
        RadioButton chkUntilPoints = (RadioButton) findViewById( R.id.chkUntilPoints );

        // If words is checked, uncheck points; if points is checked, uncheck words.
        if( chkUntilWords.isChecked() )
        {
            chkUntilPoints.setChecked( false );
        }
        else
        {
            chkUntilPoints.setChecked( true );
        }
    }

    public void clickPointLimit( View view )
    {
        // Set the limit type
        RadioButton chkUntilWords = (RadioButton) findViewById( R.id.chkUntilWords );
        RadioButton chkUntilPoints = (RadioButton) findViewById( R.id.chkUntilPoints );

        // If words is checked, uncheck points; if points is checked, uncheck words.
        if( chkUntilPoints.isChecked() )
        {
            chkUntilWords.setChecked( false );
        }
        else
        {
            chkUntilWords.setChecked( true );
        }
    }

    public void startNewGame( View view )
    {
        // Retrieve list of added users
        ArrayList<String> names = new ArrayList<>();

        EditText player1Name = (EditText) findViewById( R.id.txtPlayer1Name );
        CheckBox player1Check = (CheckBox) findViewById( R.id.chkPlayer1 );
        if( player1Check.isChecked() )
            names.add( player1Name.getText().toString() );

        EditText player2Name = (EditText) findViewById( R.id.txtPlayer2Name );
        CheckBox player2Check = (CheckBox) findViewById( R.id.chkPlayer2 );
        if( player2Check.isChecked() )
            names.add( player2Name.getText().toString() );

        EditText player3Name = (EditText) findViewById( R.id.txtPlayer3Name );
        CheckBox player3Check = (CheckBox) findViewById( R.id.chkPlayer3 );
        if( player3Check.isChecked() )
            names.add( player3Name.getText().toString() );

        EditText player4Name = (EditText) findViewById( R.id.txtPlayer4Name );
        CheckBox player4Check = (CheckBox) findViewById( R.id.chkPlayer4 );
        if( player4Check.isChecked() )
            names.add( player4Name.getText().toString() );

        EditText player5Name = (EditText) findViewById( R.id.txtPlayer5Name );
        CheckBox player5Check = (CheckBox) findViewById( R.id.chkPlayer5 );
        if( player5Check.isChecked() )
            names.add( player5Name.getText().toString() );

        EditText player6Name = (EditText) findViewById( R.id.txtPlayer6Name );
        CheckBox player6Check = (CheckBox) findViewById( R.id.chkPlayer6 );
        if( player6Check.isChecked() )
            names.add( player6Name.getText().toString() );

        TextView txtLimit = (TextView) findViewById( R.id.txtLimit );
        RadioButton chkUntilPoints = (RadioButton) findViewById( R.id.chkUntilPoints );

        String limitType;
        // These two strings must match the ones GameplayActivity compares in endOfRound to decide
        // when the game is over.
        if( chkUntilPoints.isChecked() )
        {
            limitType = "poentoj";
        }
        else
        {
            limitType = "vortoj";
        }

        // An empty or non-integer limit is refused with a message, and the game does not start.
        int lim;
        try
        {
            // Zero and negative numbers parse without error; with a limit of 0 or 1, endOfRound
            // ends the game after the first round under either limit type.
            lim = Integer.parseInt( txtLimit.getText().toString() );
        }
        catch( NumberFormatException e )
        {
            // The limit is checked before the player list, so when both are invalid only this
            // message appears.
            Toast.makeText( this, "Enigu nombron por la limo", Toast.LENGTH_SHORT ).show();
            return;
        }

        // GameplayActivity needs at least one player to choose a word master from.
        if( names.isEmpty() )
        {
            Toast.makeText( this, "Elektu almena\u016D unu ludanton", Toast.LENGTH_SHORT ).show();
            return;
        }

        // Send players and info to gameplay window
        Intent intent = new Intent( this, GameplayActivity.class );
        // The keys match the ones GameplayActivity.onCreate reads.
        intent.putStringArrayListExtra("player_list", names);
        intent.putExtra("limit_type", limitType);
        intent.putExtra("limit", lim );

        startActivity(intent);
    }

}
