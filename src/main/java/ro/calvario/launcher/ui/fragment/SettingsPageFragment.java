/*
 * Builds a settings screen whose widgets mirror values kept in one private SharedPreferences file.
 * onCreateView inflates the layout, opens that file, binds each widget to a public field, fills
 * the widgets through loadSettings and only then attaches listeners, each given this fragment and
 * an integer code. Two text config files on external storage can be opened in TextEditorActivity.
 * When one is missing, a DownloadRunnable on a new thread writes it and receives a
 * UiActionRunnable callback. The preferences field must be set before loadSettings runs, since
 * every widget value is read from it.
 */
package ro.calvario.launcher.ui.fragment;

import android.os.Bundle;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.listeners.DownloadRunnable;
import app.listeners.FpsLimitCheckedListener;
import app.listeners.PreferenceTextWatcher;
import app.listeners.SettingsCheckedListener;
import app.listeners.SettingsClickListener;
import app.listeners.SettingsEditorActionListener;
import app.listeners.SettingsItemClickListener;
import app.listeners.UiActionRunnable;

import app.settings.SettingsStore;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.strings.StringDecoder;

import java.io.File;

import ro.garrator.launcher.ui.TextEditorActivity;
import ro.calvario.game.R;

public class SettingsPageFragment extends Fragment {
public MaterialAutoCompleteTextView sampVersionInput;
 public MaterialSwitch voiceSwitch, timestampSwitch, fullscreenSwitch, fastConnectSwitch, displayFpsSwitch, newInterfaceSwitch, systemKeyboardSwitch, cleoSwitch, amlSwitch, monetSwitch, modloaderSwitch, modifySwitch;
 public MaterialButton dataFullButton, dataLiteButton, chatMinusButton, chatStringsButton, chatPlusButton;
 public MaterialButtonToggleGroup fpsLimitGroup;
 public TextInputEditText fontSizeInput, chatPosXInput, chatPosYInput, chatSizeXInput, chatSizeYInput;
 /**
  * Null until onCreateView assigns it, so loadSettings and any listener reading it depend on the
  * view having been created first.
  */
 public SharedPreferences preferences;

 @Override
 public final View onCreateView(LayoutInflater inflater, ViewGroup view, Bundle savedInstanceState) {
 View v = inflater.inflate(R.layout.fragment_settings_page, view, false);

 // MODE_PRIVATE keeps the file readable only by this app; the same object serves both reads here
 // and whatever the listeners write.
 preferences = requireActivity().getSharedPreferences(StringDecoder.decode(-255100432921606L), Context.MODE_PRIVATE);
 MaterialTextView versionText = v.findViewById(R.id.version_text);
 versionText.setText(StringDecoder.decode(-255160562463750L));

  MaterialButton changelogButton = v.findViewById(R.id.changelog_button);
 changelogButton.setOnClickListener(new SettingsClickListener(this, 0));

  sampVersionInput = v.findViewById(R.id.samp_version);
  // The adapter holds exactly two entries, so the stored choice is an index of 0 or 1.
  String[] sampVersions = new String[]{StringDecoder.decode(-256088275399686L), StringDecoder.decode(-256148404941830L)};
  ArrayAdapter<String> sampVersionAdapter = new ArrayAdapter<>(requireContext(), R.layout.layout_setting_samp_version, sampVersions);
 sampVersionInput.setAdapter(sampVersionAdapter);
 // The stored int is used directly as an array index, with default 1 picking the second entry; a
 // stored value outside 0..1 would throw ArrayIndexOutOfBoundsException. Passing false to setText
 // keeps the dropdown from filtering on the new text.
 sampVersionInput.setText(sampVersions[preferences.getInt(StringDecoder.decode(-256152699909126L), 1)], false);

  voiceSwitch = v.findViewById(R.id.voice_switch);
  timestampSwitch = v.findViewById(R.id.timestamp_switch);
  fullscreenSwitch = v.findViewById(R.id.fullscreen_switch);
  fastConnectSwitch = v.findViewById(R.id.fastconnect_switch);
  displayFpsSwitch = v.findViewById(R.id.displayfps_switch);
  newInterfaceSwitch = v.findViewById(R.id.newinterface_switch);
  systemKeyboardSwitch = v.findViewById(R.id.systemkeyboard_switch);
  cleoSwitch = v.findViewById(R.id.cleo_switch);
  amlSwitch = v.findViewById(R.id.aml_switch);
  monetSwitch = v.findViewById(R.id.monet_switch);
  modloaderSwitch = v.findViewById(R.id.modloader_switch);
  modifySwitch = v.findViewById(R.id.modify_switch);
  dataFullButton = v.findViewById(R.id.data_full);
  dataLiteButton = v.findViewById(R.id.data_lite);
  fpsLimitGroup = v.findViewById(R.id.fpslimit_layout);
  chatMinusButton = v.findViewById(R.id.chat_minus);
  chatStringsButton = v.findViewById(R.id.chat_strings);
  chatPlusButton = v.findViewById(R.id.chat_plus);
  fontSizeInput = v.findViewById(R.id.fontsize);
  chatPosXInput = v.findViewById(R.id.chatposx);
  chatPosYInput = v.findViewById(R.id.chatposy);
  chatSizeXInput = v.findViewById(R.id.chatsizex);
  chatSizeYInput = v.findViewById(R.id.chatsizey);

  MaterialButton restoreButton = v.findViewById(R.id.restore_button);
  restoreButton.setOnClickListener(new SettingsClickListener(this, 5));

 SettingsStore.exportPreferences(getContext());
 // Widgets are filled before any listener is attached, so the setChecked and setText calls here
 // reach no listener; attaching first would let them fire on the stored values.
 loadSettings();

  sampVersionInput.setOnItemClickListener(new SettingsItemClickListener(this));
  // Switch codes run 0 to 11 and are numbered apart from the click-listener codes 0 to 9, so the
  // same number means different things for the two listener types.
  newInterfaceSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 5));
  systemKeyboardSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 6));
  timestampSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 7));
  fullscreenSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 8));
  fastConnectSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 9));
  voiceSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 10));
  displayFpsSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 11));
  cleoSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 0));
  amlSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 1));
  monetSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 2));
  modloaderSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 3));
  modifySwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 4));
  dataFullButton.setOnClickListener(new SettingsClickListener(this, 1));
  dataLiteButton.setOnClickListener(new SettingsClickListener(this, 2));
  // Registers the listener directly in the group's listener set
  fpsLimitGroup.addOnButtonCheckedListener(new FpsLimitCheckedListener(this));
  chatMinusButton.setOnClickListener(new SettingsClickListener(this, 3));
  chatPlusButton.setOnClickListener(new SettingsClickListener(this, 4));
  // Each numeric field gets an editor-action listener and a text watcher with the same index, 0 to
  // 4 in the order font size, chat X, chat Y, chat width, chat height.
  fontSizeInput.setOnEditorActionListener(new SettingsEditorActionListener(this, 0));
  fontSizeInput.addTextChangedListener(new PreferenceTextWatcher(this, 0));
  chatPosXInput.setOnEditorActionListener(new SettingsEditorActionListener(this, 1));
  chatPosXInput.addTextChangedListener(new PreferenceTextWatcher(this, 1));
  chatPosYInput.setOnEditorActionListener(new SettingsEditorActionListener(this, 2));
  chatPosYInput.addTextChangedListener(new PreferenceTextWatcher(this, 2));
  chatSizeXInput.setOnEditorActionListener(new SettingsEditorActionListener(this, 3));
  chatSizeXInput.addTextChangedListener(new PreferenceTextWatcher(this, 3));
  chatSizeYInput.setOnEditorActionListener(new SettingsEditorActionListener(this, 4));
  chatSizeYInput.addTextChangedListener(new PreferenceTextWatcher(this, 4));

  MaterialButton openConfigButton = v.findViewById(R.id.open_config_button);
  MaterialButton resetConfigButton = v.findViewById(R.id.reset_config_button);
  openConfigButton.setOnClickListener(new SettingsClickListener(this, 6));
  resetConfigButton.setOnClickListener(new SettingsClickListener(this, 7));

  MaterialButton openConfigSkyboxButton = v.findViewById(R.id.open_configskybox_button);
  MaterialButton resetConfigSkyboxButton = v.findViewById(R.id.reset_configskybox_button);
  openConfigSkyboxButton.setOnClickListener(new SettingsClickListener(this, 8));
  resetConfigSkyboxButton.setOnClickListener(new SettingsClickListener(this, 9));

 return v;
 }

 public final void loadSettings() {
  // Every switch defaults to off when its key is absent, except voice and monet, which default to
  // on.
  newInterfaceSwitch.setChecked(preferences.getBoolean(StringDecoder.decode(-258944428651526L), false));
  systemKeyboardSwitch.setChecked(preferences.getBoolean(StringDecoder.decode(-259004558193670L), false));
  timestampSwitch.setChecked(preferences.getBoolean(StringDecoder.decode(-233509632324614L), false));
  fullscreenSwitch.setChecked(preferences.getBoolean(StringDecoder.decode(-233552581997574L), false));
  displayFpsSwitch.setChecked(preferences.getBoolean(StringDecoder.decode(-233634186376198L), false));
  voiceSwitch.setChecked(preferences.getBoolean(StringDecoder.decode(-233376488338438L), true));
  fastConnectSwitch.setChecked(preferences.getBoolean(StringDecoder.decode(-233458092717062L), false));
  cleoSwitch.setChecked(preferences.getBoolean(StringDecoder.decode(-233479567553542L), false));
  amlSwitch.setChecked(preferences.getBoolean(StringDecoder.decode(-233294883959814L), false));
  monetSwitch.setChecked(preferences.getBoolean(StringDecoder.decode(-233312063828998L), true));
  modloaderSwitch.setChecked(preferences.getBoolean(StringDecoder.decode(-233097315464198L), false));
  modifySwitch.setChecked(preferences.getBoolean(StringDecoder.decode(-233140265137158L), false));
  // Both data buttons read the same key but compare it with their own expected value and have
  // their own fallback, so an absent key lets each fallback decide that button's state.
  dataFullButton.setChecked(preferences.getString(StringDecoder.decode(-233230459450374L), StringDecoder.decode(-234067978073094L)).equals(StringDecoder.decode(-234123812647942L)));
  dataLiteButton.setChecked(preferences.getString(StringDecoder.decode(-233230459450374L), StringDecoder.decode(-234192532124678L)).equals(StringDecoder.decode(-233939129054214L)));
  // The limit is read up to three times. Stored values 60, 90 and 120 check the matching button;
  // any other value, say 144, falls through to the 60 button.
  if (preferences.getInt(StringDecoder.decode(-233926244152326L), 60) == 60) fpsLimitGroup.check(R.id.fpslimit_60);
  else if (preferences.getInt(StringDecoder.decode(-233926244152326L), 60) == 90) fpsLimitGroup.check(R.id.fpslimit_90);
  else if (preferences.getInt(StringDecoder.decode(-233926244152326L), 60) == 120) fpsLimitGroup.check(R.id.fpslimit_120);
  else fpsLimitGroup.check(R.id.fpslimit_60);
  // Both arrow buttons are cleared so they never show a checked state; between them, the middle
  // button shows the line count, 5 by default.
  chatMinusButton.setChecked(false);
  chatStringsButton.setText(String.valueOf(preferences.getInt(StringDecoder.decode(-233814575002630L), 5)));
  chatPlusButton.setChecked(false);
  // The font size is a float, so its default shows as "28.0", while the chat fields are ints and
  // show plain digits such as 100, 10, 400 and 150.
  fontSizeInput.setText(String.valueOf(preferences.getFloat(StringDecoder.decode(-233870409577478L), 28.0f)));
  chatPosXInput.setText(String.valueOf(preferences.getInt(StringDecoder.decode(-233913359250438L), 100)));
  chatPosYInput.setText(String.valueOf(preferences.getInt(StringDecoder.decode(-233647071278086L), 10)));
  chatSizeXInput.setText(String.valueOf(preferences.getInt(StringDecoder.decode(-233690020951046L), 400)));
  chatSizeYInput.setText(String.valueOf(preferences.getInt(StringDecoder.decode(-233771625329670L), 150)));
 }

 /**
  * Resolves the config path under the external storage root and opens it in TextEditorActivity
  * only if it exists right now; otherwise it only starts a restore. Any exception is printed and
  * shown in a toast with its message appended.
  */
 public final void openConfigFile()
 {
  try
  {
  File configFile = new File(Environment.getExternalStorageDirectory(), StringDecoder.decode(-255968016315398L));
  // A missing file is created in the background first
  if (!configFile.exists())
  {
   Toast.makeText(requireContext(), StringDecoder.decode(-255701728343046L), Toast.LENGTH_LONG).show();
   // Returns without starting the editor; the download runs on its own thread with callback code
   // 0, and any follow-up is left to that callback.
   restoreConfigFile(new UiActionRunnable(this, 0));
   return;
  }
  Intent intent = new Intent(requireContext(), TextEditorActivity.class);
  // The path is passed under the same decoded extra key as in openSkyboxConfigFile, so the editor
  // receives both files the same way.
  intent.putExtra(StringDecoder.decode(-256466232521734L), configFile.getAbsolutePath());
  startActivity(intent);
  }
  catch (Exception e)
  {
  e.printStackTrace();
  Toast.makeText(requireContext(), StringDecoder.decode(-256509182194694L) + e.getMessage(), Toast.LENGTH_LONG).show();
  }
 }

 /**
  * Works like openConfigFile with the skybox path and callback code 1, but its error toast omits
  * the exception message.
  */
 public final void openSkyboxConfigFile()
 {
  try
  {
  File skyboxConfigFile = new File(Environment.getExternalStorageDirectory(), StringDecoder.decode(-257522794476550L));
  if (!skyboxConfigFile.exists())
  {
   Toast.makeText(requireContext(), StringDecoder.decode(-258338838262790L), Toast.LENGTH_LONG).show();
   restoreSkyboxConfigFile(new UiActionRunnable(this, 1));
   return;
  }
  Intent intent = new Intent(requireContext(), TextEditorActivity.class);
  intent.putExtra(StringDecoder.decode(-256466232521734L), skyboxConfigFile.getAbsolutePath());
  startActivity(intent);
  }
  catch (Exception e)
  {
  Toast.makeText(requireContext(), StringDecoder.decode(-258029600617478L), Toast.LENGTH_LONG).show();
  e.printStackTrace();
  }
 }

 /**
  * Returns at once after starting a plain new Thread, so the file is not yet written when this
  * method ends. The target path uses the same decode constant as openConfigFile, and mode 0 is
  * passed to DownloadRunnable along with the caller's callback.
  */
 public final void restoreConfigFile(UiActionRunnable callback)
 {
  String source = StringDecoder.decode(-256900024218630L);
  File configFile = new File(Environment.getExternalStorageDirectory(), StringDecoder.decode(-255968016315398L));
  new Thread(new DownloadRunnable(this, source, configFile, callback, 0)).start();
 }

 /**
  * Mirrors restoreConfigFile with the skybox source and path, passing mode 1; the path must match
  * the one openSkyboxConfigFile checks, or the restored file would land elsewhere.
  */
 public final void restoreSkyboxConfigFile(UiActionRunnable callback)
 {
  String source = StringDecoder.decode(-258630896038918L);
  File configFile = new File(Environment.getExternalStorageDirectory(), StringDecoder.decode(-257522794476550L));
  new Thread(new DownloadRunnable(this, source, configFile, callback, 1)).start();
 }
}
