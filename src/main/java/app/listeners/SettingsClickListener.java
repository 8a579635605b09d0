/*
 * Dispatches clicks on the settings page by action. The branches are an info dialog filled from a
 * network fetch, two data-choice buttons that confirm before switching, minus and plus buttons
 * that keep the chat strings count between 5 and 20, a confirmation dialog, and four config-file
 * actions that first require a stored boolean flag. Dialog buttons hand off to
 * SettingsDialogClickListener with a per-dialog action number, so the numbers used here must match
 * the ones that class handles.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import app.callbacks.DismissDialogListener;
import app.settings.SettingsStore;
import app.strings.StringDecoder;

import android.app.AlertDialog;

import ro.calvario.launcher.ui.fragment.SettingsPageFragment;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and numbers 0 to 8 each have their own case.
     */
    public final int action;
    public final SettingsPageFragment fragment;

    public SettingsClickListener(SettingsPageFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0: {
                // fetchBody runs inside the click handler before the dialog is shown, so the
                // dialog appears only once the fetch returns or fails.
                AlertDialog.Builder dialog = new AlertDialog.Builder(this.fragment.requireActivity());
                dialog.setTitle(StringDecoder.decode(-230477385413638L));

                File fullPath = SettingsStore.storageDir;
                System.out.println(StringDecoder.decode(-213044113159174L));

                String buffer = null;
                // If fetchBody throws IOException, the stack trace is printed and buffer stays
                // null. That null is what goes to setMessage.
                try {
                    // The body is fetched from SettingsStore.uploadUrl and shown unchanged as the
                    // dialog message.
                    buffer = SettingsStore.fetchBody(SettingsStore.uploadUrl);
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }

                dialog.setMessage(buffer);
                dialog.setPositiveButton(StringDecoder.decode(-231314904036358L), new DismissDialogListener(5));
                dialog.show();
                return;
            }
            case 1:
                // The string stored under this key is compared with one constant. If it differs, a
                // confirmation dialog asks first, and SettingsDialogClickListener actions 3 and 4
                // handle its two buttons. If it already equals the constant, no dialog appears and
                // only the button is checked again.
                if (!this.fragment.preferences.getString(StringDecoder.decode(-233230459450374L), StringDecoder.decode(-237074455180294L)).equals(StringDecoder.decode(-234123812647942L))) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this.fragment.requireActivity());
                    dialog.setTitle(StringDecoder.decode(-229111585813510L));

                    dialog.setMessage(StringDecoder.decode(-229150240519174L));

                    dialog.setPositiveButton(StringDecoder.decode(-228875362612230L), new SettingsDialogClickListener(this.fragment, 3));
                    dialog.setNegativeButton(StringDecoder.decode(-228926902219782L), new SettingsDialogClickListener(this.fragment, 4));
                    dialog.show();
                } else {
                    this.fragment.dataFullButton.setChecked(true);
                }
                return;
            case 2:
                // Mirror of case 1 with its own default, constant and dialog texts. Confirm goes
                // to action 0, cancel goes to action 1, and a match re-checks dataLiteButton.
                if (!this.fragment.preferences.getString(StringDecoder.decode(-233230459450374L), StringDecoder.decode(-236640663483398L)).equals(StringDecoder.decode(-233939129054214L))) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this.fragment.requireActivity());
                    dialog.setTitle(StringDecoder.decode(-236408735249414L));

                    dialog.setMessage(StringDecoder.decode(-236481749693446L));

                    dialog.setPositiveButton(StringDecoder.decode(-237306383414278L), new SettingsDialogClickListener(this.fragment, 0));
                    dialog.setNegativeButton(StringDecoder.decode(-237289203545094L), new SettingsDialogClickListener(this.fragment, 1));
                    dialog.show();
                } else {
                    this.fragment.dataLiteButton.setChecked(true);
                }
                return;
            case 3:
                // The minus button is unchecked on every click, so it acts like a plain button.
                // The count defaults to 5 and drops by one only while above 5: 7 becomes 6, while
                // 5 stays 5 and nothing is written or exported.
                this.fragment.chatMinusButton.setChecked(false);
                int chatStrings = this.fragment.preferences.getInt(StringDecoder.decode(-233814575002630L), 5);
                if (chatStrings > 5) {
                    int mChatStrings = chatStrings - 1;
                    this.fragment.chatStringsButton.setText(String.valueOf(mChatStrings));

                    SharedPreferences.Editor editor = this.fragment.preferences.edit();
                    editor.putInt(StringDecoder.decode(-233814575002630L), mChatStrings);
                    editor.apply();

                    SettingsStore.exportPreferences(this.fragment.getContext());
                }
                return;
            case 4:
                // The plus side mirrors this with a ceiling of 20: 19 becomes 20, and at 20 the
                // click changes nothing.
                this.fragment.chatPlusButton.setChecked(false);
                int mChatStrings = this.fragment.preferences.getInt(StringDecoder.decode(-233814575002630L), 5);
                if (mChatStrings < 20) {
                    int chatStrings2 = mChatStrings + 1;
                    this.fragment.chatStringsButton.setText(String.valueOf(chatStrings2));

                    SharedPreferences.Editor editor = this.fragment.preferences.edit();
                    editor.putInt(StringDecoder.decode(-233814575002630L), chatStrings2);
                    editor.apply();

                    SettingsStore.exportPreferences(this.fragment.getContext());
                }
                return;
            case 5: {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this.fragment.requireActivity());
                dialog.setTitle(StringDecoder.decode(-230065068553222L));
                dialog.setMessage(StringDecoder.decode(-229798780580870L));

                // Only the positive button continues, through SettingsDialogClickListener action
                // 2. The negative one goes to DismissDialogListener.
                dialog.setPositiveButton(StringDecoder.decode(-230537514955782L), new SettingsDialogClickListener(this.fragment, 2));
                dialog.setNegativeButton(StringDecoder.decode(-230520335086598L), new DismissDialogListener(4));
                dialog.show();
                return;
            }
            case 6:
                // Cases 6, 7, 8 and default check the same boolean key that
                // SettingsCheckedListener action 4 sets to false. While it is false or absent,
                // each shows its own toast and stops.
                if (!this.fragment.preferences.getBoolean(StringDecoder.decode(-233140265137158L), false)) {
                    Toast.makeText(this.fragment.requireContext(), StringDecoder.decode(-236262706361350L), Toast.LENGTH_LONG).show();
                    return;
                }
                // With the flag on, the click only opens the config file through the fragment.
                // Case 8 does the same for the skybox file.
                this.fragment.openConfigFile();
                return;
            case 7: {
                if (!this.fragment.preferences.getBoolean(StringDecoder.decode(-233140265137158L), false)) {
                    Toast.makeText(this.fragment.requireContext(), StringDecoder.decode(-235433777673222L), Toast.LENGTH_LONG).show();
                    return;
                }

                AlertDialog.Builder dialog = new AlertDialog.Builder(this.fragment.requireContext());
                dialog.setTitle(StringDecoder.decode(-256410397946886L));
                dialog.setMessage(StringDecoder.decode(-256191354614790L));

                // Confirming hands off to action 5. The null negative listener leaves only the
                // dialog's default dismissal.
                dialog.setPositiveButton(StringDecoder.decode(-257093297746950L), new SettingsDialogClickListener(this.fragment, 5));
                dialog.setNegativeButton(StringDecoder.decode(-257144837354502L), null);
                dialog.show();
                return;
            }
            case 8:
                if (!this.fragment.preferences.getBoolean(StringDecoder.decode(-233140265137158L), false)) {
                    Toast.makeText(this.fragment.requireContext(), StringDecoder.decode(-235712950547462L), Toast.LENGTH_LONG).show();
                    return;
                }
                this.fragment.openSkyboxConfigFile();
                return;
            // Default covers action 9 and any value outside 0 to 8, and its confirm button hands
            // off to action 7.
            default: {
                if (!this.fragment.preferences.getBoolean(StringDecoder.decode(-233140265137158L), false)) {
                    Toast.makeText(this.fragment.requireContext(), StringDecoder.decode(-234884021859334L), Toast.LENGTH_LONG).show();
                    return;
                }

                AlertDialog.Builder dialog = new AlertDialog.Builder(this.fragment.requireContext());
                dialog.setTitle(StringDecoder.decode(-257870686827526L));
                dialog.setMessage(StringDecoder.decode(-258815579632646L));

                dialog.setPositiveButton(StringDecoder.decode(-258618011137030L), new SettingsDialogClickListener(this.fragment, 7));
                dialog.setNegativeButton(StringDecoder.decode(-258600831267846L), null);
                dialog.show();
                return;
            }
        }
    }
}
