/*
 * Builds, entirely in code, a dimmed full-screen frame holding a rounded dark panel: a
 * horizontally scrollable row of buttons above a scrollable monospace text field. The text field
 * is filled with the file whose path arrives in the launching intent. onCreate does all the work
 * in one pass: it reads the path and exits early if there is none, builds the views, loads the
 * file and fades the frame in. Button clicks go to listeners built from this activity and an
 * index, and the path, text field and clipboard are public fields those listeners can reach.
 */
package ro.garrator.launcher.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.notify.TextEditorClickListener;
import app.strings.StringDecoder;

/**
 * Full-screen editor over a dimmed backdrop for the file named by the settings page's path extra,
 * with Cancel, Copy, Paste and Save buttons.
 */
public class TextEditorActivity extends Activity {

    /**
     * Set from the intent in onCreate before anything else; the activity finishes at once when it
     * is null.
     */
    public String filePath;
    /**
     * Created in onCreate only after the path check passes, so it stays null when the activity
     * ends early.
     */
    public EditText editText;
    /**
     * Fetched in onCreate before the views are built and kept public so code holding this activity
     * can use the clipboard.
     */
    public ClipboardManager clipboardManager;

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Returns a fixed gap of 8 dp in pixels, for example 16 px at density 2.0, used between
     * toolbar buttons.
     */
    public final Space createSpacer() {
        Space space = new Space(this);
        float density = getResources().getDisplayMetrics().density;
        // The cast truncates, so at density 2.625 the gap is 21 px rather than 21.0.
        int spacing = (int)(8 * density);
        space.setMinimumWidth(spacing);
        return space;
    }


    /**
     * Color.parseColor throws IllegalArgumentException for a malformed string, so callers pass
     * literal hex colours.
     */
    public final Button createButton(String label, String colorHex) {
        Button button = new Button(this);
        button.setText(label);
        button.setTextColor(Color.WHITE);
        button.setAllCaps(false);

        float density = getResources().getDisplayMetrics().density;
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Each button is a fifth of the screen width, for example 216 px on a 1080 px wide screen,
        // regardless of label length.
        int minButtonWidth = screenWidth / 5;
        int paddingPx = (int)(10 * density);

        button.setTextSize(13);
        button.setTypeface(Typeface.DEFAULT_BOLD);

        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor(colorHex));
       bg.setCornerRadius(18f);
        button.setBackground(bg);
        button.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                minButtonWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        button.setLayoutParams(params);

        button.setElevation(6f);

        return button;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The key for the extra comes from StringDecoder; a missing extra shows a toast and ends
        // the activity before any view is built.
        filePath = getIntent().getStringExtra(StringDecoder.decode(-256466232521734L));
        if (filePath == null) {
            Toast.makeText(this, "No file path provided", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        FrameLayout windowFrame = new FrameLayout(this);
        // The alpha byte AA makes this black about two-thirds opaque, so the activity behind stays
        // faintly visible.
        windowFrame.setBackgroundColor(Color.parseColor("#AA000000"));
        windowFrame.setPadding(40, 40, 40, 40);

        LinearLayout editorRoot = new LinearLayout(this);
        editorRoot.setOrientation(LinearLayout.VERTICAL);
        editorRoot.setPadding(25, 25, 25, 25);

        GradientDrawable rootBg = new GradientDrawable();
        rootBg.setColor(Color.parseColor("#212121"));
        rootBg.setCornerRadius(25f);
        rootBg.setStroke(2, Color.parseColor("#424242"));
        editorRoot.setBackground(rootBg);

        editorRoot.setElevation(16f);

        // The button row sits in a HorizontalScrollView so it can scroll sideways when the four
        // fixed-width buttons and spacers do not fit the panel.
        HorizontalScrollView toolbarScroll = new HorizontalScrollView(this);
        toolbarScroll.setHorizontalScrollBarEnabled(false);
        toolbarScroll.setOverScrollMode(View.OVER_SCROLL_NEVER);

        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        toolbar.setPadding(15, 10, 15, 10);

        GradientDrawable toolbarBg = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor("#3A3A3A"), Color.parseColor("#2A2A2A")}
        );
        toolbarBg.setCornerRadius(20f);
        toolbar.setBackground(toolbarBg);

        // Each of the four listeners gets this activity and a distinct index, 0 to 3 in the order
        // Cancel, Copy, Paste, Save; the index is the only thing that sets them apart.
        Button cancelBtn = createButton("Cancel", "#E53935");
        cancelBtn.setOnClickListener(new TextEditorClickListener(this, 0));
        Button copyBtn = createButton("Copy", "#2979FF");
        copyBtn.setOnClickListener(new TextEditorClickListener(this, 1));
        Button pasteBtn = createButton("Paste", "#FF9100");
        pasteBtn.setOnClickListener(new TextEditorClickListener(this, 2));
        Button saveBtn = createButton("Save", "#00C853");
        saveBtn.setOnClickListener(new TextEditorClickListener(this, 3));

        toolbar.addView(cancelBtn);
        toolbar.addView(createSpacer());
        toolbar.addView(copyBtn);
        toolbar.addView(createSpacer());
        toolbar.addView(pasteBtn);
        toolbar.addView(createSpacer());
        toolbar.addView(saveBtn);

        toolbarScroll.addView(toolbar);

        editText = new EditText(this);
        editText.setBackgroundColor(Color.parseColor("#1E1E1E"));
        editText.setTextColor(Color.parseColor("#E0E0E0"));
        editText.setHintTextColor(Color.GRAY);
        editText.setTextSize(14);
        editText.setTypeface(Typeface.MONOSPACE);
        editText.setPadding(30, 30, 30, 30);
        editText.setGravity(Gravity.TOP | Gravity.START);

        // Load the file's contents; fall back to empty text on failure
        String content;
        try {
            // The whole file is read into memory in one call and decoded with the platform default
            // charset, so a large file is held entirely on the heap.
            content = new String(Files.readAllBytes(new File(filePath).toPath()));
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to load file.", Toast.LENGTH_LONG).show();
            content = "";
        }
        editText.setText(content);
        editText.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(Color.parseColor("#121212"));
        // The EditText sits inside a ScrollView, so long contents scroll vertically within the
        // panel.
        scrollView.addView(editText);
        scrollView.setPadding(10, 10, 10, 10);

        editorRoot.addView(toolbarScroll);
        editorRoot.addView(scrollView);

        windowFrame.addView(editorRoot);

        setContentView(windowFrame);

        // Fades the whole frame from fully transparent to opaque over 250 ms once the content view
        // is in place.
        AlphaAnimation fade = new AlphaAnimation(0, 1);
        fade.setDuration(250);
        windowFrame.startAnimation(fade);
    }

}
