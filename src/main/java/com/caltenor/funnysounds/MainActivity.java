/*
 * Plays short sound clips stored as raw resources, chosen from a list that can switch between four
 * groups of labels. onCreate loads an ad banner, creates a MediaPlayer and shows the human labels
 * first. Tapping a row turns its text into a resource name, releases the previous player, and
 * creates and starts a new one. The shared mediaPlayer field is replaced on every tap, and the
 * loop, stop and lifecycle methods act on whichever player is current.
 */
package com.caltenor.funnysounds;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    AudioManager am;
    /**Хранит id ресурса*/
    int resID;
    /**Имя воспроизводимого файла*/
    String inName;
    /**
     * Read again on each tap, so every new player starts with the box's current loop state.
     */
    CheckBox chbLoop;
    MediaPlayer mediaPlayer;
    ArrayAdapter<String> mAdapter;
    ListView listView;
    /**
     * Each label, lowercased with spaces turned into underscores, must match a raw resource name;
     * for example "Spitting camel" is looked up as spitting_camel.
     */
    String animals[] = {"Pig", "Rams", "Goat", "Donkey", "Horse", "Elk", "Bear", "Zebra", "Spitting camel",
            "Camel", "Tiger", "Puma", "Panther", "Cat", "Barking dog", "Growling dog", "Marmoset", "Monkey",
            "Kangaroo", "Elephant", "Snow leopard", "Rattlesnake", "Bat", "Whale", "Alligator", "Worms", "Gulls",
            "Hawk", "Crow", "Chickens", "Geese and ducks", "Cock"};
    String human[] = {"Fart", "Long fart", "Short fart", "Fart through door", "Sneeze", "Short burp", "Super burp",
            "Eating apple", "Crunching chips", "Carefully but strong", "Raving mad", "Cover for sniper", "Chpok",
            "Bone fracture", "Slap", "Laughter of man", "Sinister laugh", "Laughter of woman",
            "Laughter of child", "Laughter in hall", "Applause", "Wild shout", "Crying baby"};
    String transport[] = {"Car starts", "Car alarm", "Car cant start", "Long car honks", "Few car honks",
            "Honk of truck", "Windshield clash", "Skidding", "Motorcycle starts", "Subway", "Jet", "Aircraft", "Helicopter", "Sonar"};
    String fun [] = {"Ultrasound 1000HZ", "Radiointerference", "Jedi sword", "High voltage line",
            "Ominous piano", "ICQ", "Space chimes", "Breathing monster", "Zombie", "Flames", "Creaking door opens",
            "Creaking door closes", "Doorbell", "Rat tat", "Water bubbles", "Pour water", "Shower", "Teeth cleaning",
            "Sound of coins", "Explosion"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        am = (AudioManager)getSystemService(AUDIO_SERVICE);
        // An empty player is created here so that the first tap's release() and the lifecycle
        // calls have an object to act on.
        mediaPlayer = new MediaPlayer();
        // The human group is the list shown at start.
        mAdapter = new ArrayAdapter<String>(this, R.layout.item, R.id.item, human);
        chbLoop = (CheckBox) findViewById(R.id.Loop);
        listView = (ListView)findViewById(R.id.listView);
        listView.setAdapter(mAdapter);
        registerForContextMenu(listView);
        //действия при нажатии на элмент списка
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The sound comes from the tapped row's own TextView text rather than from the
            // position, and Locale.ROOT keeps the lowercasing the same whatever the device
            // language.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Освобождение плеера предыдущего элемента
                mediaPlayer.release();
                //запись в переменную имени файла
                inName = ((TextView) view.findViewById(R.id.item)).getText().toString().toLowerCase(Locale.ROOT)
                        .replace(" ", "_");
                //получить ID ресурса
                resID = getResources().getIdentifier( inName, "raw", getPackageName());
                //создание плеера для файла
                mediaPlayer = MediaPlayer.create(getApplicationContext(), resID);
                //установка флага зацикливания
                if (chbLoop.isChecked()) mediaPlayer.setLooping(true);
                else mediaPlayer.setLooping(false);
                // Without looping the clip plays once; with looping it repeats until it is stopped
                // or the player is released by the next tap.
                mediaPlayer.start();
            }
        });
    }

    //остановка воспроизведения
    @Override
    protected void onStop() {
        super.onStop();
        // Halts the sound when the activity leaves the screen; the player itself is kept until
        // onDestroy.
        mediaPlayer.stop();
    }
    //уничтожение MediaPlayer
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the current player's resources once the activity is finished.
        mediaPlayer.release();
    }

    /**
     * Takes a View so it can serve as a click handler; it stops the current player without
     * releasing it, and the next tap releases and replaces that player anyway.
     */
    public void onStop (View view){
        mediaPlayer.stop();
    }

    /**
     * Checking the box only sets looping on the current player, while unchecking it also stops
     * playback; later taps read the box again.
     */
    public void onLoop (View view){
        // вычисляем состояние чекбокса
        if (((CheckBox) view).isChecked())mediaPlayer.setLooping(true);
        else {
            mediaPlayer.setLooping(false);
            mediaPlayer.stop();
        }
    }

    //загрузка списка навзваний животных
    public void onAnimals(View view){
        // Swapping the adapter changes only the labels, so a sound that is already playing keeps
        // going.
        mAdapter = new ArrayAdapter<String>(this, R.layout.item, R.id.item, animals);
        listView.setAdapter(mAdapter);
    }

    //загрузка списка человеческих звуков
    public void onHuman(View view){
        mAdapter = new ArrayAdapter<String>(this, R.layout.item, R.id.item, human);
        listView.setAdapter(mAdapter);
    }

    //загрузка списка транспортных средств
    public void onTransport(View view){
        mAdapter = new ArrayAdapter<String>(this, R.layout.item, R.id.item, transport);
        listView.setAdapter(mAdapter);
    }

    //загрузка списка развлекательных звуков
    public void onFun(View view){
        mAdapter = new ArrayAdapter<String>(this, R.layout.item, R.id.item, fun);
        listView.setAdapter(mAdapter);
    }
}
