/*
 * Saves a typed value from a settings text field when the keyboard's done or next action fires.
 * Action 0 handles the font size, stored as a float, while 1, 2, 3 and any other value fill
 * chatPosXInput, chatPosYInput, chatSizeXInput and chatSizeYInput and store ints. Each path copies
 * the text into the page's matching input, writes it to the fragment's SharedPreferences and
 * exports them. One decoded text per field is stored as a fixed value instead of being parsed.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.TextView;

import app.settings.SettingsStore;
import app.strings.StringDecoder;

import ro.calvario.launcher.ui.fragment.SettingsPageFragment;

public final class SettingsEditorActionListener implements TextView.OnEditorActionListener {
    public final int action;
    public final SettingsPageFragment fragment;

    public SettingsEditorActionListener(SettingsPageFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        try {
            // The cases differ only in target field, key and special text. The try spans all of
            // them, so any parse failure lands in the one catch.
            switch (this.action) {
                default:
                    // actionId 6 is EditorInfo.IME_ACTION_DONE and 5 is IME_ACTION_NEXT. Any other
                    // action returns false and stores nothing.
                    if (actionId == 6 || actionId == 5) {
                        SettingsPageFragment page = this.fragment;

                        // The page field is set before parsing, so text that later fails to parse
                        // still shows there although nothing is saved.
                        page.chatSizeYInput.setText(textView.getText().toString());

                        SharedPreferences.Editor editor = page.preferences.edit();
                        // A match with the decoded text stores a parsed decoded constant instead
                        // of the typed text. Any other text is parsed as it stands, so 12 stores
                        // 12 and 12.5 throws.
                        if (textView.getText().toString().equals(StringDecoder.decode(-236013598258182L))) {
                            editor.putInt(StringDecoder.decode(-233771625329670L), Integer.parseInt(StringDecoder.decode(-235983533487110L)));
                        } else {
                            // Text that Integer.parseInt cannot read throws NumberFormatException,
                            // and the catch below stores nothing.
                            editor.putInt(StringDecoder.decode(-233771625329670L), Integer.parseInt(textView.getText().toString()));
                        }
                        // apply is reached only after a successful parse, so a failed parse leaves
                        // the editor unapplied and the old value in place.
                        editor.apply();

                        SettingsStore.exportPreferences(page.getContext());
                        // Returning true marks the action as handled.
                        return true;
                    }
                    return false;
                case 3:
                    if (actionId == 6 || actionId == 5) {
                        SettingsPageFragment page = this.fragment;

                        page.chatSizeXInput.setText(textView.getText().toString());

                        SharedPreferences.Editor editor = page.preferences.edit();
                        if (textView.getText().toString().equals(StringDecoder.decode(-236082317734918L))) {
                            editor.putInt(StringDecoder.decode(-233690020951046L), Integer.parseInt(StringDecoder.decode(-236052252963846L)));
                        } else {
                            editor.putInt(StringDecoder.decode(-233690020951046L), Integer.parseInt(textView.getText().toString()));
                        }
                        editor.apply();

                        SettingsStore.exportPreferences(page.getContext());
                        return true;
                    }
                    return false;
                case 2:
                    if (actionId == 6 || actionId == 5) {
                        SettingsPageFragment page = this.fragment;

                        page.chatPosYInput.setText(textView.getText().toString());

                        SharedPreferences.Editor editor = page.preferences.edit();
                        if (textView.getText().toString().equals(StringDecoder.decode(-235871864337414L))) {
                            editor.putInt(StringDecoder.decode(-233647071278086L), Integer.parseInt(StringDecoder.decode(-235876159304710L)));
                        } else {
                            editor.putInt(StringDecoder.decode(-233647071278086L), Integer.parseInt(textView.getText().toString()));
                        }
                        editor.apply();

                        SettingsStore.exportPreferences(page.getContext());
                        return true;
                    }
                    return false;
                case 1:
                    if (actionId == 6 || actionId == 5) {
                        SettingsPageFragment page = this.fragment;

                        page.chatPosXInput.setText(textView.getText().toString());

                        SharedPreferences.Editor editor = page.preferences.edit();
                        if (textView.getText().toString().equals(StringDecoder.decode(-235931993879558L))) {
                            editor.putInt(StringDecoder.decode(-233913359250438L), Integer.parseInt(StringDecoder.decode(-235936288846854L)));
                        } else {
                            editor.putInt(StringDecoder.decode(-233913359250438L), Integer.parseInt(textView.getText().toString()));
                        }
                        editor.apply();

                        SettingsStore.exportPreferences(page.getContext());
                        return true;
                    }
                    return false;
                case 0:
                    if (actionId == 6 || actionId == 5) {
                        SettingsPageFragment page = this.fragment;

                        // Font size goes through Float.parseFloat, which also accepts forms such
                        // as 2.5e1, stored as 25.0. The special decoded text stores 28.0.
                        page.fontSizeInput.setText(textView.getText().toString());

                        SharedPreferences.Editor editor = page.preferences.edit();
                        if (textView.getText().toString().equals(StringDecoder.decode(-235962058650630L))) {
                            editor.putFloat(StringDecoder.decode(-233870409577478L), 28.0F);
                        } else {
                            editor.putFloat(StringDecoder.decode(-233870409577478L), Float.parseFloat(textView.getText().toString()));
                        }
                        editor.apply();

                        SettingsStore.exportPreferences(page.getContext());
                        return true;
                    }
                    return false;
            }
        } catch (NumberFormatException e) {
            // Text that is not a number in range stores nothing.
            return false;
        }
    }
}
