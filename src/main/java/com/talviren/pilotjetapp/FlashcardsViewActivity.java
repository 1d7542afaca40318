/*
 * Shows one flashcard deck face by face. onCreate loads a plist through FileHandler, splits the
 * loaded values by index parity and interleaves them so that finalArray holds the faces in display
 * order, with each pair swapped. screennumber indexes finalArray: even screens use the card front
 * image and odd screens the back. Next, Previous and a tap on the card move screennumber, and
 * changeNumber redraws the text, the background and the title. newCardsCount is the card number in
 * the title and rises by a half when a tap turns to a back. Counters and visible text survive
 * recreation, while onCreate reloads the faces.
 */
package com.talviren.pilotjetapp;

import VeldaVan.FileHandler;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;

public class FlashcardsViewActivity extends Activity implements View.OnClickListener {


    private TextView title;
    private ImageButton btnnext;
    private ImageButton btnprevious;
    private TextView textString;
    public String value;
    public String direc;
    private TableLayout card;
    private String airplain;
    private int questionNum;
    /**
     * Index into finalArray of the face on screen; even values are fronts, odd values backs, and a
     * finished deck sets it to cardsCount.
     */
    private int screennumber = 0;
    private int maxCards = 0;
    private int cardsCount = 0;
    /**
     * Card total shown after the slash in the title, set once in onCreate.
     */
    private int outOfCards;
    /**
     * Card number shown in the title. It is whole on a front and rises by 0.5 when a tap turns to
     * the back, so 2.5 means the back of card 2.
     */
    private double newCardsCount = 1;
    /**
     * Faces in display order. The copy made in onCreate before loading is replaced by interleave.
     */
    ArrayList finalArray;
    /**
     * Spin started on each card tap; the face is swapped 500 ms into this 1000 ms turn.
     */
    private ObjectAnimator animation;
    private String valueoffile;
    /**
     * Supplies flashcardValues, cardsCount and maxCards once loadXMLIntoArray has run.
     */
    FileHandler deck = new FileHandler();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashcards_bu_fin);
        Bundle extras = getIntent().getExtras();
        // All three extras come from ListViewFlashCardsActivity.sendIntent: the chosen deck name,
        // airplain as directory, and the card folder as value.
        value = extras.getString("cardType");
        direc = extras.getString("directory");
        valueoffile = extras.getString("value");
        finalArray = new ArrayList(deck.flashcardValues);

        // The file name is folder/deck.plist, built from the value and cardType extras, and direc
        // goes along as the directory argument.
        deck.loadXMLIntoArray(this, valueoffile+"/"+value + ".plist", direc);
        System.out.println(String.valueOf(deck.cardsCount()));
        System.out.println(String.valueOf(deck.maxCards()));


        btnprevious = (ImageButton) findViewById(R.id.btnprevious);
        btnnext = (ImageButton) findViewById(R.id.btnnext);
        textString = (TextView) findViewById(R.id.textView);
        // Counts are read only after loading, so they describe this deck.
        cardsCount = deck.cardsCount();
        maxCards = deck.maxCards();
        card = (TableLayout) findViewById(R.id.tableRow1);
        deck.cardImage(card);
        // Two entries make one card, plus one: 10 entries give 6, and 9 give 5 through integer
        // division.
        outOfCards = (cardsCount / 2) + 1;
        title = (TextView) findViewById(R.id.textView2);
        // Starts as, for example, "deck 1/6".
        title.setText(value + " " + (int) newCardsCount + "/" + outOfCards);

        btnprevious.setOnClickListener(this);
        btnnext.setOnClickListener(this);
        card.setOnClickListener(this);

        // The first face is a front with nothing before it, so Previous starts disabled.
        card.setBackgroundResource(R.drawable.tapforanswer);
        btnprevious.setEnabled(false);

        Toast.makeText(getApplicationContext(), value, Toast.LENGTH_LONG).show();
        textString.setGravity(Gravity.CENTER);

        // Both copies are taken after loading, so they hold this deck's values.
        ArrayList<String> evenFaces = new ArrayList<String>(deck.flashcardValues);
        ArrayList<String> oddFaces = new ArrayList<String>(deck.flashcardValues);

        // keep the even-indexed entries in one list and the odd-indexed ones in the other
        int num = 0;
        for (Iterator<String> it = evenFaces.iterator(); it.hasNext();) {
            it.next();
            if (num % 2 != 0) {
                it.remove();
            }
            num++;
        }
        int num2 = 0;
        for (Iterator<String> it = oddFaces.iterator(); it.hasNext();) {
            it.next();
            if (num2 % 2 == 0) {
                it.remove();
            }
            num2++;
        }

        // Odd entries go first, so each pair is swapped: [a, b, c, d] becomes [b, a, d, c]. A
        // front therefore shows the second entry of its pair and the back shows the first.
        interleave(oddFaces, evenFaces);

        // Screen 0 shows finalArray[0]; an empty deck makes this get throw.
        textString.setText(finalArray.get(0).toString());
        final LinearLayout layout = (LinearLayout) findViewById(R.id.FilpLiniarView);
        // One full turn around the vertical axis, from 360 to 0 degrees, easing in and out; only a
        // card tap starts it.
        animation = ObjectAnimator.ofFloat(layout, "rotationY", 360, 0);
        animation.setDuration(1000);
        animation.setRepeatCount(0);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());

    }
  /*
  ====================================================================
  =======================RESTORING STATES ============================
  ====================================================================
   */

    // Save UI state changes to the savedInstanceState.
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        // Only the shown text and title are saved; finalArray is rebuilt by onCreate from the
        // file.
        CharSequence sSavedText  = ((TextView) findViewById(R.id.textView)).getText();
        CharSequence cSaveTitle = ((TextView) findViewById(R.id.textView2)).getText();

        savedInstanceState.putCharSequence("savedFlash", sSavedText);
        savedInstanceState.putCharSequence("savedTitle", cSaveTitle);
        savedInstanceState.putInt("ScreenNumber", screennumber);
        savedInstanceState.putInt("maxCards",maxCards);
        savedInstanceState.putInt("cardsCount", cardsCount );
        savedInstanceState.putInt("outOfCards",outOfCards);
        savedInstanceState.putInt("questionNum", questionNum);
        // Kept as a double so the half step of a shown back survives.
        savedInstanceState.putDouble("newCardsCount", newCardsCount);
        savedInstanceState.putString("value", value);

    }

    // This callback is called only when there is a saved instance that
    // is previously saved by using onSaveInstanceState().
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.textView))
                .setText(savedInstanceState.getCharSequence("savedFlash"));

        ((TextView) findViewById(R.id.textView2))
                .setText(savedInstanceState.getCharSequence("savedTitle"));

        // Each read falls back to the value onCreate already set if its key is absent.
        screennumber = savedInstanceState.getInt("ScreenNumber", screennumber);
        maxCards = savedInstanceState.getInt("maxCards",maxCards);
        cardsCount = savedInstanceState.getInt("cardsCount", cardsCount );
        outOfCards = savedInstanceState.getInt("outOfCards",outOfCards);
        questionNum = savedInstanceState.getInt("questionNum", questionNum);
        newCardsCount = savedInstanceState.getDouble("newCardsCount", newCardsCount);
        value = savedInstanceState.getString("value", value);
        // onCreate has already run, so btnprevious and card are set here.
        if( screennumber > 0){
            btnprevious.setEnabled(true);
        }
        // A half value means the card shows its back.
        String tempString = String.valueOf(newCardsCount);
        if(tempString.contains(".5")){
            card.setBackgroundResource(R.drawable.tapforquestion);
        }else{
            card.setBackgroundResource(R.drawable.tapforanswer);
        }

    }

    /*
      ====================================================================
      =======================END STATES ===================================
      ====================================================================
       */


    public void onClick(View v) {


        // The two buttons step between fronts, and the card itself moves one face after a delay.
        switch (v.getId()) {

            case R.id.btnprevious:

                if (screennumber == 0) {

                    // On the first face there is nothing earlier, so screennumber stays 0.
                    btnprevious.setEnabled(false);

                } else {

                    // Both branches land on a front. From an even screen it goes back a whole card
                    // (4 to 2), and from an odd one back to its own front (5 to 4). The card
                    // counter drops a whole card in the even case and drops the half that the tap
                    // to the back added in the odd one.
                    if ((screennumber & 1) == 0) {
                        screennumber = screennumber-2;
                        newCardsCount = newCardsCount-1;
                        System.out.println(newCardsCount);
                    } else {
                        screennumber = screennumber -1;
                        newCardsCount = (int) newCardsCount;
                    }

                    // On a front this also rewrites the title with the lowered counter.
                    changeNumber(screennumber);

                    btnprevious.setEnabled(true);
                    card.setEnabled(true);
                }
                // Going back always leaves a face ahead, so Next is enabled again.
                btnnext.setEnabled(true);
                break;


            case R.id.btnnext:

                // Once no front follows this face (the last front or its back), the finish image
                // replaces the card and Next is disabled.
                if (screennumber >= maxCards - 1) {

                    card.setBackgroundResource(R.drawable.card_finish);
                    btnnext.setEnabled(false);
                    // Moves past the last face; the text of the last face stays on screen under
                    // the finish image.
                    screennumber = cardsCount;

                } else {

                    // Both branches land on the next front, for example 2 to 4 or 3 to 4. From a
                    // front the counter grows by one, never past outOfCards; from a back, which
                    // the tap left at a half value, it goes to the next whole card.
                    if ((screennumber & 1) == 0) {
                        screennumber = screennumber +2;
                        if( (int) newCardsCount < outOfCards){
                            newCardsCount = newCardsCount+1;
                        }
                        System.out.println(newCardsCount);
                    } else {
                        screennumber = screennumber +1;
                        newCardsCount = (int) newCardsCount + 1;
                    }

                    changeNumber(screennumber);
                    btnnext.setEnabled(true);
                    card.setEnabled(true);
                }
                // After any Next press a face lies behind, so Previous is enabled.
                btnprevious.setEnabled(true);
                break;
            case R.id.tableRow1:

                System.out.println("TableLayoutClicked!");
                // The spin starts at once and the face is swapped 500 ms later, halfway through
                // the turn.
                animation.start();
                // Created on the main thread during the click, so run executes there and may touch
                // the views.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        // This check is one higher than Next's, so at maxCards - 1 a tap still
                        // calls changeNumber(maxCards).
                        if (screennumber >= maxCards ) {

                            card.setBackgroundResource(R.drawable.card_finish);
                            // The card is disabled too, so taps do nothing until Previous enables
                            // it again.
                            card.setEnabled(false);
                            btnnext.setEnabled(false);
                            screennumber = cardsCount;

                        } else {
                            // A tap moves exactly one face: from a front to its back, or from a
                            // back on to the next front.
                            screennumber = screennumber +1;
                            changeNumber(screennumber);
                            card.setEnabled(true);
                            btnnext.setEnabled(true);
                            if( newCardsCount < outOfCards){
                                // Grows by 0.5 per tap while below outOfCards: from 1 a tap gives
                                // 1.5, and the next tap gives 2.
                                newCardsCount = newCardsCount+(.5);

                                // The title gets the counter's whole part, so at 1.5 it still
                                // reads 1 and at 2 it reads 2.
                                String tempString = Integer.valueOf((int)newCardsCount).toString();
                                if(tempString.contains(".5")){
                                    System.out.println("Is a half value");
                                }else{
                                    System.out.println("Is a whole value");
                                    title.setText(value + " " + tempString + "/" + Integer.valueOf(outOfCards).toString());

                                }
                            }

                            System.out.println(newCardsCount);
                        }

                    }
                }, 500);
                // Enabled before the delayed swap, since after any tap an earlier face exists.
                btnprevious.setEnabled(true);
                break;

        }

    }

    /**
     * Shows face item of finalArray and picks the card image by parity; item must be a valid
     * index. Only fronts rewrite the title, so callers update newCardsCount first.
     */
    private void changeNumber(int item) {

        System.out.println("Screen: "+item +" " + finalArray.get(item));
        if (item % 2 == 0) {
            card.setBackgroundResource(R.drawable.card_front);

                title.setText(value + " " + (int) newCardsCount + "/" + outOfCards);


        } else {
            card.setBackgroundResource(R.drawable.card_back);

        }
        textString.setText(finalArray.get(item).toString());
    }

    /**
     * Alternates v1 and v2 starting with v1 and appends what the longer list has left: [b, d] and
     * [a, c] give [b, a, d, c], and [x] and [y, z] give [x, y, z]. The result becomes finalArray
     * and also replaces the contents of v1.
     */
    public void interleave(ArrayList<String> v1, ArrayList<String> v2) {
        finalArray = new ArrayList(v1.size() + v2.size());
        int v1Index = 0;
        int v2Index = 0;

        for (int j = 0; v1Index < v1.size() || v2Index < v2.size(); j++) {
            if (v1Index < v1.size()) {
                finalArray.add(v1.get(v1Index));
                v1Index++;
            }
            if (v2Index < v2.size()) {
                finalArray.add(v2.get(v2Index));
                v2Index++;
            }
        }
        v1.clear();
        v1.addAll(finalArray);
    }

    /**
     * True exactly when a equals b.
     */
    public boolean maxCardsSet(int a, int b){
        boolean result;
        if(a == b){
            result = true;
        }else{
            result = false;
        }
        return result;
    }

}
