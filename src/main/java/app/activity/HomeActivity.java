/*
 * Shows the home entries as a plain list and, on a tap, starts the screen at the same index of
 * TARGETS. Positions 0, 8 and 9 start their screen directly. Positions 1 to 7 first open
 * SelPictureActivity, which is given the target as "Class" and FLAGS at that index as "Flag", so
 * the two sticker entries differ only by flag.
 */
package app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import flc.ast.R;

/**
 * The launcher: one entry a screen. Editors are reached through the picture selection, which is
 * told the editor ("Class") and, for the two sticker kinds, the "Flag".
 */
public class HomeActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Indexed by list position, so R.array.home_entries must list its entries in this order and
     * have at most ten of them.
     */
    private static final Class<?>[] TARGETS = {ShotActivity.class, FilterActivity.class, FrameActivity.class,
            GraffitiActivity.class, StickerActivity.class, StickerActivity.class, PicBGActivity.class,
            PuzzleActivity.class, MyPicActivity.class, PicInfoActivity.class};
    /**
     * Parallel to TARGETS; only positions 4 and 5 carry a value for the selection to forward.
     */
    private static final String[] FLAGS = {null, null, null, null, "Sticker", "TextSticker", null, null, null, null};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.home_entries)));
        list.setOnItemClickListener(this);
        setContentView(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Class<?> target = TARGETS[position];
        // Position 0 opens the camera and 8 and 9 need no picked picture; for example, position 5
        // opens the selection with StickerActivity and "TextSticker".
        if (position == 0 || position >= 8) {
            startActivity(new Intent(this, target));
        } else {
            startActivity(new Intent(this, SelPictureActivity.class).putExtra("Class", target).putExtra("Flag", FLAGS[position]));
        }
    }
}
