/*
 * Shows the jokes of one category one at a time, loaded through DatabaseAccess, with arrow buttons
 * and horizontal swipes to step through them, a counter, a share button, a one-time help overlay
 * and ads. onCreate sets up a banner and an interstitial, wires the views in init, then reads the
 * category id from the starting intent and loads its jokes. init must run first because getJokes
 * writes into txt_joke. The handlers share position and quotes and keep position inside the list,
 * while Ishown limits the interstitial to one showing.
 */
package lantano.fandujokes;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lantano.fandujokes.Model.JokesModel;
import lantano.fandujokes.Model.OnSwipeTouchListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class JokesList extends Activity {

    TextView txt_joke,txt_count;
    List<JokesModel> quotes;
    /**
     * Default used when the starting intent carries no CategoryId extra.
     */
    int categoryId = 1;
    /**
     * Zero-based index of the shown joke; the counter displays position + 1, so with 5 jokes it
     * runs from 1 to 5.
     */
    int position = 0;
    LinearLayout help_layout,mainlayout;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    ImageView imageView_left,imageView_right;
    InterstitialAd mInterstitialAd;
    /**
     * 1 until the interstitial has been shown once, then 2; nothing resets it, so the ad appears
     * at most once per activity instance.
     */
    int Ishown=1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jokelist);
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();

        mInterstitialAd = new InterstitialAd(JokesList.this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loads a fresh ad after each close, but because Ishown is already 2 by then it is
                // not shown again in this activity.
                requestNewInterstitial();
            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        requestNewInterstitial();
        init();
        categoryId = getIntent().getIntExtra("CategoryId",1);
        getJokes(categoryId);
    }

    private void requestNewInterstitial() {
        // The device's ANDROID_ID is registered as a test device on this request.
        String unique_id = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(unique_id)
                .build();

        mInterstitialAd.loadAd(adRequest);



    }

    private void getJokes(int categoryId) {
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(JokesList.this);
        databaseAccess.open();
        quotes = databaseAccess.getJokes(categoryId);
        databaseAccess.close();
        // With no jokes, txt_joke keeps its layout text and every forward check fails, since
        // position < -1 is never true.
        if(quotes.size()>0)
        {
            // Joke text is stored as HTML and is rendered through Html.fromHtml here and on every
            // step.
            txt_joke.setText(Html.fromHtml(quotes.get(0).getJokeDesc()));
        }
    }


    private void init() {
        Button btn_share = findViewById(R.id.shareit);
        mainlayout = findViewById(R.id.mainlayout);
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareIt();

            }
        });

        txt_joke = findViewById(R.id.txt_joke);
        txt_count = findViewById(R.id.txt_count);
        // Shows 1 before any joke is loaded, since position starts at 0.
        txt_count.setText((position+1)+"");
        help_layout = findViewById(R.id.help_layout);
        imageView_left =findViewById(R.id.imageView_left);
        imageView_right =findViewById(R.id.imageView_right);

        imageView_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad is shown only once it has finished loading; until then taps navigate
                // without it, and a later tap may still show it.
                if (mInterstitialAd.isLoaded()&&Ishown==1) {
                    mInterstitialAd.show();
                    Ishown=2;
                }
                // quotes stays null until getJokes runs.
                if(quotes!=null) {
                    // Stops at the first joke, so a tap at position 0 changes nothing.
                    if (position > 0) {
                        position = position - 1;
                        txt_joke.setText(Html.fromHtml(quotes.get(position).getJokeDesc()));
                        txt_count.setText((position + 1) + "");
                    }
                }            }
        });

        imageView_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd.isLoaded()&&Ishown==1) {
                    mInterstitialAd.show();
                    Ishown=2;
                }

                if(quotes!=null) {
                    // Stops at the last joke: with 5 jokes position climbs no higher than 4.
                    if (position < quotes.size() - 1) {
                        position = position + 1;
                        txt_joke.setText(Html.fromHtml(quotes.get(position).getJokeDesc()));
                        txt_count.setText((position + 1) + "");
                    }
                }
            }
        });

        // Any stored value keeps the overlay from being made visible here, so it appears on each
        // visit until it is tapped once.
        String val = pref.getString("helptrue",null);
        if(val==null)
        {
            help_layout.setVisibility(View.VISIBLE);
        }
        help_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit writes synchronously, so the flag is saved before the overlay is hidden.
                editor.putString("helptrue","no");
                editor.commit();
                help_layout.setVisibility(View.GONE);
            }
        });


        txt_joke.setOnTouchListener(new OnSwipeTouchListener(JokesList.this) {
            public void onSwipeTop() {
            }
            // A right swipe steps back, like the left arrow.
            public void onSwipeRight() {
                if (mInterstitialAd.isLoaded()&&Ishown==1) {
                    mInterstitialAd.show();
                    Ishown=2;
                }
                if(quotes!=null) {
                    if (position > 0) {
                        position = position - 1;
                        txt_joke.setText(Html.fromHtml(quotes.get(position).getJokeDesc()));
                        txt_count.setText((position + 1) + "");
                    }
                }
            }
            // A left swipe steps forward, like the right arrow.
            public void onSwipeLeft() {
                if (mInterstitialAd.isLoaded()&&Ishown==1) {
                    mInterstitialAd.show();
                    Ishown=2;
                }
                if(quotes!=null) {
                    if (position < quotes.size() - 1) {
                        position = position + 1;
                        txt_joke.setText(Html.fromHtml(quotes.get(position).getJokeDesc()));
                        txt_count.setText((position + 1) + "");
                    }
                }
            }
            public void onSwipeBottom() {
            }

        });
    }

    private void shareIt() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "AndroidSolved");
        // toString on the displayed text drops the HTML formatting, so plain joke text is sent.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "" + txt_joke.getText().toString());
        startActivity(Intent.createChooser(sharingIntent, "Share via"));

    }


}
