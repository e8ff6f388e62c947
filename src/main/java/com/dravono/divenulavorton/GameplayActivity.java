package com.dravono.divenulavorton;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

/**
 * Turn-based word-guessing screen. The word master describes a random word, then taps the button
 * of the player who guessed it, or skip to take the point.
 */
public class GameplayActivity extends AppCompatActivity {

    Context context;
    Resources res;

    // Declare our variables
    ArrayList<String> playerNames;
    ArrayList<Integer> playerPoints;
    ArrayList<String> words;
    String limitType;
    Integer gameLimit;

    Integer round = 1;
    Integer currentWord = 0;
    Integer currentWordMaster = 0;

    /**
     * Builds a fresh list on every call. Words are removed as they are played, so each game starts
     * from this full set.
     */
    public void setupWords()
    {
        // Setup word list
        words = new ArrayList<>();
        words.add( "Golfludo" );
        words.add( "Elefanto" );
        words.add( "Sandvi\u0109o" ); // Sandwich
        words.add( "Simio" );
        words.add( "Roboto" );
        words.add( "Trezoro" );
        words.add( "Vakuo" );
        words.add( "Vendejo" );
        words.add( "Fusilo" );
        words.add( "Telefono" );
        words.add( "Oktobro" );
        words.add( "Orelo" );
        words.add( "Kafo" );
        words.add( "Hakilo" );
        words.add( "Balono" );
        words.add( "Banko" );
        words.add( "Zebro" );
        words.add( "Doktoro" );
        words.add( "Liberejo" );
        words.add( "Liphararo" );
        words.add( "Rozo" );
        words.add( "Salato" );
        words.add( "Lupo" );
        words.add( "(\u015Cinko)lardo" );
        words.add( "Radaro" );
        words.add( "Malkura\u011Da" );
        words.add( "Universo" );
        words.add( "\u0108apelo" );
        words.add( "Oazo" );
        words.add( "Hokfi\u015Dilo" );
        words.add( "Huffero" );
        words.add( "Ebria" );
        words.add( "\u0108arma" );
        words.add( "Zorgplena" );
        words.add( "Belega" );
        words.add( "Po\u015Dtejo" );
        words.add( "Sor\u0109isto" );
        words.add( "Maljuna" );
        words.add( "Parfumo" );         // Perfume
        words.add( "Ciklogiro (Helikoptero)" );
        words.add( "Violon\u0109elo" );
        words.add( "Vakero" );
        words.add( "Grava" );
        words.add( "(Vetur-)bileto" );
        words.add( "Fabelo" );
        words.add( "Forta" );
        words.add( "Fenikoptero" );
        words.add( "Vulkano" );
        words.add( "Virtuozo" );        // Virtuoso
        words.add( "Alveni" );
        words.add( "Fu\u015Di" );
        words.add( "Bruli" );
        words.add( "Skeletono" );
        words.add( "Grimpi" );
        words.add( "Dekkelkjarulo" );
        words.add( "Kreski" );          // Grow in size
        words.add( "Furzi" );
        words.add( "Senlabora" );
        words.add( "Apatia" );
        words.add( "\u011Cirafo" );
        words.add( "Bon\u015Danca" );         // Lucky
        words.add( "Tofuo" );
        words.add( "Satelito" );
        words.add( "Taglibro" );
        words.add( "Radioaktiva" );
        words.add( "Prokrasti" );
        words.add( "Na\u011Dbaseno" );
        words.add( "Bildoprezento" );
        words.add( "Danci" );
        words.add( "Kafumi" );
        words.add( "Pomtorto" );        // Apple-tart
        words.add( "Benzino" );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        res = getResources();

        setupWords();

        setContentView(R.layout.activity_gameplay);

        Intent intent = getIntent();
        playerNames = intent.getStringArrayListExtra("player_list");
        playerPoints = new ArrayList<>();

        // Set visible player names
        // Six button slots exist in the layout, btnPlayer1 to btnPlayer6. Players beyond six get
        // no button, and an empty player list makes the later randInt call fail.
        for( Integer i = 0; i < 6; i++ )
        {
            if( i < playerNames.size() )
            {
                // A point slot is added only for real players, so playerPoints index i matches
                // playerNames index i.
                playerPoints.add( 0 );

                String name = "btnPlayer" + (i+1);
                // The id is looked up by name, so the layout ids must follow the btnPlayerN
                // pattern exactly.
                int id = res.getIdentifier( name, "id", context.getPackageName() );
                Button btn = (Button) findViewById( id );
                btn.setText( playerNames.get( i ) + " (" + playerPoints.get( i ).toString() + ")" );
            }
            else
            {
                String name = "btnPlayer" + (i+1);
                int id = res.getIdentifier( name, "id", context.getPackageName() );
                Button btn = (Button) findViewById( id );
                btn.setEnabled( false );
                btn.setText( "" );
                // Unused slots are disabled, blanked and made almost transparent rather than
                // removed.
                btn.setBackgroundColor( Color.argb(10, 0, 0, 0) );
            }
        }

        // The value 0 is used when "limit" is absent, so a points game would end after the first
        // point.
        gameLimit = intent.getIntExtra("limit", 0);
        limitType = intent.getStringExtra("limit_type");

        TextView txtRules = (TextView)findViewById(R.id.txtRules);
        if( txtRules != null )
        {
            txtRules.setText("Ludu \u011Dis " + gameLimit.toString() + " " + limitType);
        }

        // Randomly choose first player
        currentWordMaster = randInt( 0, playerNames.size() - 1 );

        // Go to the next turn--just used for setting graphics
        nextTurn();
    }

    /**
     * Picks a new word and redraws the round, the buttons and the scores. It also shows the
     * hand-over prompt that hides the word from the guessers.
     */
    public void nextTurn()
    {
        TextView txtPlayerInstruction = (TextView) findViewById( R.id.txtPlayerInstruction );
        TextView txtRound = (TextView) findViewById( R.id.txtRound );
        TextView txtRandomWord = (TextView) findViewById( R.id.txtRandomWord );

        // print out round, current word
        currentWord = randInt( 0, words.size() - 1 );
        txtRandomWord.setText( words.get( currentWord ) );
        txtPlayerInstruction.setText( "Ludanto \"" + playerNames.get( currentWordMaster ) + "\", priskribu la vorton:" );

        txtRound.setText( "Ra\u016Dndo: " + round.toString() );

        // Disable the word master's button so they can't give themselves the point
        for( Integer i = 0; i < playerNames.size(); i++ )
        {
            // This appends a zero on every call, so playerPoints grows each turn. Only the first
            // playerNames.size() entries are the real scores read below.
            playerPoints.add( 0 );

            String name = "btnPlayer" + (i+1);
            int id = res.getIdentifier( name, "id", context.getPackageName() );
            Button btn = (Button) findViewById( id );
            btn.setText( playerNames.get( i ) + " (" + playerPoints.get( i ).toString() + ")" );

            // currentWordMaster is compared as Integer objects here. This works only while the
            // values stay inside the small-integer cache, and the six slots keep them inside it.
            if( i == currentWordMaster )
                btn.setEnabled( false );
            else
                btn.setEnabled( true );
        }

        // Make the screen pop up, to tell the guessers not to look
        LinearLayout layout = (LinearLayout) findViewById( R.id.containerGive );
        // containerGive covers the word until playerReady hides it.
        layout.setVisibility( View.VISIBLE );

        // Let the word-master know it's their turn
        TextView readyName = (TextView) findViewById( R.id.txtPlayerReady );
        readyName.setText( playerNames.get( currentWordMaster ) );

        // Set score tally
        for( Integer i = 0; i < 6; i++)
        {
            if (i < playerNames.size())
            {
                String name = "txtScore" + (i+1);
                int id = res.getIdentifier( name, "id", context.getPackageName() );
                TextView txtScore = (TextView) findViewById( id );
                txtScore.setText( playerNames.get( i ) + ": " + String.valueOf( playerPoints.get( i ) ) );
            }
            else
            {
                // Hide extra ones
                String name = "txtScore" + (i+1);
                int id = res.getIdentifier( name, "id", context.getPackageName() );
                TextView txtScore = (TextView) findViewById( id );
                txtScore.setVisibility( TextView.INVISIBLE );
            }
        }
    }

    public void playerReady( View view )
    {
        // get rid of that prompt
        LinearLayout layout = (LinearLayout) findViewById( R.id.containerGive );
        layout.setVisibility( View.GONE );

        // now the word master can click on a guessing-player's button when they guess it
    }

    /**
     * scorer is 1-based, with 1 to 6 matching btnPlayer1 to btnPlayer6. The value 0 means nobody
     * guessed the word, and the word master gets the point.
     */
    public void endOfRound( int scorer )
    {
        // Figure out who scored a point...
        if( scorer == 0 )
        {
            // Nobody scored a point; give point to word master
            scorer = currentWordMaster;
            Integer score = playerPoints.get( currentWordMaster ) + 1;
            playerPoints.set( scorer, score );

        }
        else
        {
            // Give point to a guesser player
            Integer score = playerPoints.get( scorer-1 ) + 1;
            playerPoints.set( scorer-1, score );
        }

        // Now, let's see if the game is over yet...
        Boolean doneWithGame = false;

        // The strings "poentoj" and "vortoj" must match what SetupNewGameActivity sends. Any other
        // value never ends the game.
        if( limitType.equals( "poentoj" ) )
        {
            // check players if they have enough points
            for( Integer i = 0; i < playerPoints.size(); i++ )
            {
                // Only entries at or above the limit end a points game. The zero padding added in
                // nextTurn never triggers it.
                if( playerPoints.get(i) >= gameLimit )
                    doneWithGame = true;
            }
        }
        else if( limitType.equals( "vortoj" ) )
        {
            // Check if we've played enough rounds
            if( round >= gameLimit )
                doneWithGame = true;
        }

        if( doneWithGame )
        {
            gotoWinScreen();
        }
        else
        {
            // Go to the next turn
            round++;
            // The word master rotates in seating order and wraps back to player 0.
            currentWordMaster++;
            if( currentWordMaster >= playerNames.size() )
                currentWordMaster = 0;

            // Remove word from being a random choice (keep at least one), and move onto next turn
            if( words.size() > 1 )
                words.remove( currentWord.intValue() );
            nextTurn();
        }
    }

    /**
     * On a tie, the first player to reach the top score wins, because of the strict greater-than.
     * If every score is 0, player 0 wins.
     */
    public void gotoWinScreen()
    {
        // Figure out who won...

        Integer winnerIndex = 0;
        Integer topPoints = 0;
        for( Integer i = 0; i < playerPoints.size(); i++ )
        {
            if( playerPoints.get(i) > topPoints )
            {
                topPoints = playerPoints.get( i );
                winnerIndex = i;
            }
        }

        // Send name of winner to next window and go there
        Intent intent = new Intent( this, PlayerWinsActivity.class );
        // The setup values are passed along so the win screen can hand them to a new setup.
        intent.putExtra( "winner", playerNames.get( winnerIndex ) );
        intent.putStringArrayListExtra( "player_list", playerNames );

        // This is just if they want to change setup and re-do the game
        intent.putExtra("limit_type", limitType);
        intent.putExtra("limit", gameLimit );

        startActivity( intent );
    }

    public void clickPlayer1( View view )
    {
        endOfRound( 1 );
    }

    public void clickPlayer2( View view )
    {
        endOfRound( 2 );
    }

    public void clickPlayer3( View view )
    {
        endOfRound( 3 );
    }

    public void clickPlayer4( View view )
    {
        endOfRound( 4 );
    }

    public void clickPlayer5( View view )
    {
        endOfRound( 5 );
    }

    public void clickPlayer6( View view )
    {
        endOfRound( 6 );
    }

    public void clickSkip( View view )
    {
        endOfRound( 0 );
    }



    // Picks random number from a range
    // @param min Smallest number to return
    // @param max Largest number to return
    public int randInt( int min, int max )
    {
        // A new Random is created on each call, and it is seeded by the system.
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        return rand.nextInt( (max - min) + 1) + min;
    }

}
