/*
 * Saves one numeric settings field to the fragment's SharedPreferences as the user types.
 * onTextChanged picks the field by action: case 0 stores the font size as a float, and the other
 * cases store the chat position and size inputs as ints. Each case stores a fixed default when the
 * text equals a decoded placeholder, and otherwise stores the parsed text. It then applies the
 * change and exports the preferences through SettingsStore. Text that does not parse leaves the
 * stored value as it was.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.Objects;

import app.settings.SettingsStore;
import app.strings.StringDecoder;
import ro.calvario.launcher.ui.fragment.SettingsPageFragment;

public final class PreferenceTextWatcher implements TextWatcher {
    /**
     * 0 is fontSizeInput, 1 chatPosXInput, 2 chatPosYInput, 3 chatSizeXInput, and any other value
     * chatSizeYInput.
     */
    public final int action;
    public final SettingsPageFragment fragment;

    public PreferenceTextWatcher(SettingsPageFragment settingsPageFragment, int action) {
        this.action = action;
        this.fragment = settingsPageFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Runs on every edit, so each keystroke commits and exports: typing 120 stores 1, then 12,
     * then 120. The value is read from the fragment's input field, not from charSequence.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        SharedPreferences.Editor chatSizeXEditor;
        SharedPreferences.Editor chatPosYEditor;
        SharedPreferences.Editor chatPosXEditor;
        SharedPreferences.Editor fontSizeEditor;
        try {
            switch (this.action) {
                case 0:
                    fontSizeEditor = this.fragment.preferences.edit();
                    String fontSizeKey = StringDecoder.decode(-233870409577478L);
                    // Text equal to the decoded placeholder stores 28.0f, the same default the
                    // reset in SettingsDialogClickListener writes. Any other text that is not a
                    // valid float, for example "-" or "1.2.", makes parseFloat throw
                    // NumberFormatException, and the catch below stores nothing.
                    fontSizeEditor.putFloat(fontSizeKey, Objects.requireNonNull(fragment.fontSizeInput.getText()).toString().equals(StringDecoder.decode(-255418260501510L)) ? 28.0f : Float.parseFloat(fragment.fontSizeInput.getText().toString()));
                    fontSizeEditor.apply();
                    SettingsStore.exportPreferences(fragment.getContext());
                    return;
                case 1:
                    chatPosXEditor = fragment.preferences.edit();
                    String chatPosXKey = StringDecoder.decode(-233913359250438L);
                    // Integer.parseInt rejects fractions and values outside int range, such as
                    // 2147483648, so those edits fall to the catch and store nothing. A null text
                    // throws NullPointerException from requireNonNull, which that catch does not
                    // handle.
                    chatPosXEditor.putInt(chatPosXKey, Objects.requireNonNull(fragment.chatPosXInput.getText()).toString().equals(StringDecoder.decode(-255431145403398L)) ? Integer.parseInt(StringDecoder.decode(-255435440370694L)) : Integer.parseInt(fragment.chatPosXInput.getText().toString()));
                    chatPosXEditor.apply();
                    SettingsStore.exportPreferences(fragment.getContext());
                    return;
                case 2:
                    chatPosYEditor = fragment.preferences.edit();
                    String chatPosYKey = StringDecoder.decode(-233647071278086L);
                    chatPosYEditor.putInt(chatPosYKey, Objects.requireNonNull(fragment.chatPosYInput.getText()).toString().equals(StringDecoder.decode(-255255051744262L)) ? Integer.parseInt(StringDecoder.decode(-255224986973190L)) : Integer.parseInt(fragment.chatPosYInput.getText().toString()));
                    chatPosYEditor.apply();
                    SettingsStore.exportPreferences(fragment.getContext());
                    return;
                case 3:
                    chatSizeXEditor = this.fragment.preferences.edit();
                    String chatSizeXKey = StringDecoder.decode(-233690020951046L);
                    chatSizeXEditor.putInt(chatSizeXKey, Objects.requireNonNull(fragment.chatSizeXInput.getText()).toString().equals(StringDecoder.decode(-255319476253702L)) ? Integer.parseInt(StringDecoder.decode(-255323771220998L)) : Integer.parseInt(fragment.chatSizeXInput.getText().toString()));
                    chatSizeXEditor.apply();
                    SettingsStore.exportPreferences(fragment.getContext());
                    return;
                // Any action outside 0 to 3 lands here.
                default:
                    SharedPreferences.Editor edit = this.fragment.preferences.edit();
                    edit.putInt(StringDecoder.decode(-233771625329670L), Objects.requireNonNull(fragment.chatSizeYInput.getText()).toString().equals(StringDecoder.decode(-255113317823494L)) ? Integer.parseInt(StringDecoder.decode(-255117612790790L)) : Integer.parseInt(fragment.chatSizeYInput.getText().toString()));
                    edit.apply();
                    SettingsStore.exportPreferences(fragment.getContext());
                    return;
            }
        } catch (NumberFormatException e) {
            // Text that is not yet a number, such as "" or "-", stores nothing.
        }
    }
}
