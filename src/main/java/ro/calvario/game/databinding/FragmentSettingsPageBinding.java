/*
 * Gives typed, final references to the 55 child views of the settings page layout plus its
 * FrameLayout root, so callers reach each switch, button, text field and label without doing their
 * own id lookups. Both inflate overloads build the view tree from R.layout.fragment_settings_page
 * and pass its root to bind. bind looks up every child by id in a fixed order and either
 * constructs the binding from all of them or throws, naming the first id it could not find. The
 * private constructor only stores its arguments, so inflate and bind are the only ways to get an
 * instance, and every field is set exactly once.
 */
package ro.calvario.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import ro.calvario.game.R;

public final class FragmentSettingsPageBinding {
  /**
   * The view handed to bind, cast to FrameLayout; getRoot returns this same object.
   */
  private final FrameLayout rootView;

  /**
   * Each public field below holds the view that bind found under the matching R.id. None is null
   * in a constructed binding, because bind throws before reaching the constructor if any lookup
   * returns null.
   */
  public final MaterialSwitch amlSwitch;

  public final MaterialButton changelogButton;

  public final MaterialButton chatMinus;

  public final MaterialButton chatPlus;

  public final MaterialButton chatStrings;

  public final MaterialTextView chatposTitle;

  /**
   * Each text field has a separate TextInputLayout field looked up by its own id, so chatposx and
   * chatposxLayout are two distinct views. The same pairing holds for chatposy, chatsizex,
   * chatsizey and fontsize.
   */
  public final TextInputEditText chatposx;

  public final TextInputLayout chatposxLayout;

  public final TextInputEditText chatposy;

  public final TextInputLayout chatposyLayout;

  public final MaterialTextView chatsizeTitle;

  public final TextInputEditText chatsizex;

  public final TextInputLayout chatsizexLayout;

  public final TextInputEditText chatsizey;

  public final TextInputLayout chatsizeyLayout;

  /**
   * chatstringsLayout, datatypeLayout and fpslimitLayout are the three MaterialButtonToggleGroup
   * fields. The individual MaterialButton fields are found by their own ids, so callers reach each
   * button directly without going through a group.
   */
  public final MaterialButtonToggleGroup chatstringsLayout;

  public final MaterialTextView chatstringsTitle;

  public final MaterialSwitch cleoSwitch;

  public final MaterialButton dataFull;

  public final MaterialButton dataLite;

  public final MaterialButtonToggleGroup datatypeLayout;

  public final RelativeLayout datatypeLayoutContainer;

  public final MaterialTextView datatypeTitle;

  public final MaterialSwitch displayfpsSwitch;

  public final MaterialSwitch fastconnectSwitch;

  public final TextInputEditText fontsize;

  public final TextInputLayout fontsizeLayout;

  public final MaterialTextView fontsizeTitle;

  /**
   * Fields follow their resource ids sorted as text, which is why fpslimit120 comes before
   * fpslimit60 and fpslimit90. The order says nothing about where the buttons sit in the layout.
   */
  public final MaterialButton fpslimit120;

  public final MaterialButton fpslimit60;

  public final MaterialButton fpslimit90;

  public final MaterialButtonToggleGroup fpslimitLayout;

  public final MaterialTextView fpslimitTitle;

  public final MaterialSwitch fullscreenSwitch;

  public final MaterialSwitch modifySwitch;

  public final MaterialSwitch modloaderSwitch;

  public final MaterialSwitch monetSwitch;

  public final MaterialSwitch newinterfaceSwitch;

  public final MaterialButton openConfigButton;

  public final MaterialButton openConfigskyboxButton;

  public final MaterialButton resetConfigButton;

  public final MaterialButton resetConfigskyboxButton;

  public final MaterialButton restoreButton;

  public final RelativeLayout restoreLayout;

  /**
   * sampVersion is the auto-complete text view itself, while sampVersionSelector is a
   * TextInputLayout and sampVersionText a separate MaterialTextView, each found under its own id.
   */
  public final MaterialAutoCompleteTextView sampVersion;

  public final RelativeLayout sampVersionLayout;

  public final TextInputLayout sampVersionSelector;

  public final MaterialTextView sampVersionText;

  public final MaterialSwitch systemkeyboardSwitch;

  public final MaterialSwitch timestampSwitch;

  public final MaterialTextView title;

  public final MaterialDivider titleDivider;

  public final RelativeLayout versionLayout;

  public final MaterialTextView versionText;

  public final MaterialSwitch voiceSwitch;

  /**
   * Parameters come in the same order as the fields, and bind passes its locals by position. Many
   * share a type: there are a dozen MaterialSwitch and fourteen MaterialButton arguments. Swapping
   * two of the same type still compiles but wires a field to the wrong view.
   */
  private FragmentSettingsPageBinding(FrameLayout rootView, MaterialSwitch amlSwitch,
      MaterialButton changelogButton, MaterialButton chatMinus, MaterialButton chatPlus,
      MaterialButton chatStrings, MaterialTextView chatposTitle, TextInputEditText chatposx,
      TextInputLayout chatposxLayout, TextInputEditText chatposy, TextInputLayout chatposyLayout,
      MaterialTextView chatsizeTitle, TextInputEditText chatsizex, TextInputLayout chatsizexLayout,
      TextInputEditText chatsizey, TextInputLayout chatsizeyLayout,
      MaterialButtonToggleGroup chatstringsLayout, MaterialTextView chatstringsTitle,
      MaterialSwitch cleoSwitch, MaterialButton dataFull, MaterialButton dataLite,
      MaterialButtonToggleGroup datatypeLayout, RelativeLayout datatypeLayoutContainer,
      MaterialTextView datatypeTitle, MaterialSwitch displayfpsSwitch,
      MaterialSwitch fastconnectSwitch, TextInputEditText fontsize, TextInputLayout fontsizeLayout,
      MaterialTextView fontsizeTitle, MaterialButton fpslimit120, MaterialButton fpslimit60,
      MaterialButton fpslimit90, MaterialButtonToggleGroup fpslimitLayout,
      MaterialTextView fpslimitTitle, MaterialSwitch fullscreenSwitch, MaterialSwitch modifySwitch,
      MaterialSwitch modloaderSwitch, MaterialSwitch monetSwitch, MaterialSwitch newinterfaceSwitch,
      MaterialButton openConfigButton, MaterialButton openConfigskyboxButton,
      MaterialButton resetConfigButton, MaterialButton resetConfigskyboxButton,
      MaterialButton restoreButton, RelativeLayout restoreLayout,
      MaterialAutoCompleteTextView sampVersion, RelativeLayout sampVersionLayout,
      TextInputLayout sampVersionSelector, MaterialTextView sampVersionText,
      MaterialSwitch systemkeyboardSwitch, MaterialSwitch timestampSwitch, MaterialTextView title,
      MaterialDivider titleDivider, RelativeLayout versionLayout, MaterialTextView versionText,
      MaterialSwitch voiceSwitch) {
    // These assignments only store references; nothing is checked here and no listener is
    // attached.
    this.rootView = rootView;
    this.amlSwitch = amlSwitch;
    this.changelogButton = changelogButton;
    this.chatMinus = chatMinus;
    this.chatPlus = chatPlus;
    this.chatStrings = chatStrings;
    this.chatposTitle = chatposTitle;
    this.chatposx = chatposx;
    this.chatposxLayout = chatposxLayout;
    this.chatposy = chatposy;
    this.chatposyLayout = chatposyLayout;
    this.chatsizeTitle = chatsizeTitle;
    this.chatsizex = chatsizex;
    this.chatsizexLayout = chatsizexLayout;
    this.chatsizey = chatsizey;
    this.chatsizeyLayout = chatsizeyLayout;
    this.chatstringsLayout = chatstringsLayout;
    this.chatstringsTitle = chatstringsTitle;
    this.cleoSwitch = cleoSwitch;
    this.dataFull = dataFull;
    this.dataLite = dataLite;
    this.datatypeLayout = datatypeLayout;
    this.datatypeLayoutContainer = datatypeLayoutContainer;
    this.datatypeTitle = datatypeTitle;
    this.displayfpsSwitch = displayfpsSwitch;
    this.fastconnectSwitch = fastconnectSwitch;
    this.fontsize = fontsize;
    this.fontsizeLayout = fontsizeLayout;
    this.fontsizeTitle = fontsizeTitle;
    this.fpslimit120 = fpslimit120;
    this.fpslimit60 = fpslimit60;
    this.fpslimit90 = fpslimit90;
    this.fpslimitLayout = fpslimitLayout;
    this.fpslimitTitle = fpslimitTitle;
    this.fullscreenSwitch = fullscreenSwitch;
    this.modifySwitch = modifySwitch;
    this.modloaderSwitch = modloaderSwitch;
    this.monetSwitch = monetSwitch;
    this.newinterfaceSwitch = newinterfaceSwitch;
    this.openConfigButton = openConfigButton;
    this.openConfigskyboxButton = openConfigskyboxButton;
    this.resetConfigButton = resetConfigButton;
    this.resetConfigskyboxButton = resetConfigskyboxButton;
    this.restoreButton = restoreButton;
    this.restoreLayout = restoreLayout;
    this.sampVersion = sampVersion;
    this.sampVersionLayout = sampVersionLayout;
    this.sampVersionSelector = sampVersionSelector;
    this.sampVersionText = sampVersionText;
    this.systemkeyboardSwitch = systemkeyboardSwitch;
    this.timestampSwitch = timestampSwitch;
    this.title = title;
    this.titleDivider = titleDivider;
    this.versionLayout = versionLayout;
    this.versionText = versionText;
    this.voiceSwitch = voiceSwitch;
  }

  /**
   * Returns the same FrameLayout on every call, the one bind received, attached to whatever parent
   * inflate or the caller gave it.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without a parent and the layout_
   * attributes on its XML root are not turned into layout params. Use the three-argument form when
   * the container is known.
   */
  @NonNull
  public static FragmentSettingsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, is used only to build the root's
    // layout params, and attaching happens below with addView. This keeps root as the layout's own
    // root view, not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_settings_page, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, not only one produced by inflate. The
   * root itself must be a FrameLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentSettingsPageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, which the message below reports.
    int id;
    // Each of the 55 lookups breaks out of this block on null and skips the return. The binding is
    // built only when all of them succeed, and lookups after the first failure never run.
    missingId: {
      id = R.id.aml_switch;
      // findChildViewById searches rootView's descendants by id. Assigning the result to a typed
      // local inserts a cast, so a view that exists under the id but has another class throws
      // ClassCastException here instead of taking the missing-id path.
      MaterialSwitch amlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (amlSwitch == null) {
        break missingId;
      }

      id = R.id.changelog_button;
      MaterialButton changelogButton = ViewBindings.findChildViewById(rootView, id);
      if (changelogButton == null) {
        break missingId;
      }

      id = R.id.chat_minus;
      MaterialButton chatMinus = ViewBindings.findChildViewById(rootView, id);
      if (chatMinus == null) {
        break missingId;
      }

      // Example: if the layout lacks R.id.chat_plus, the three lookups above succeed and this one
      // yields null. The break leaves id equal to R.id.chat_plus, and the exception message ends
      // with that id's resource name.
      id = R.id.chat_plus;
      MaterialButton chatPlus = ViewBindings.findChildViewById(rootView, id);
      if (chatPlus == null) {
        break missingId;
      }

      id = R.id.chat_strings;
      MaterialButton chatStrings = ViewBindings.findChildViewById(rootView, id);
      if (chatStrings == null) {
        break missingId;
      }

      id = R.id.chatpos_title;
      MaterialTextView chatposTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatposTitle == null) {
        break missingId;
      }

      id = R.id.chatposx;
      TextInputEditText chatposx = ViewBindings.findChildViewById(rootView, id);
      if (chatposx == null) {
        break missingId;
      }

      id = R.id.chatposx_layout;
      TextInputLayout chatposxLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatposxLayout == null) {
        break missingId;
      }

      id = R.id.chatposy;
      TextInputEditText chatposy = ViewBindings.findChildViewById(rootView, id);
      if (chatposy == null) {
        break missingId;
      }

      id = R.id.chatposy_layout;
      TextInputLayout chatposyLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatposyLayout == null) {
        break missingId;
      }

      id = R.id.chatsize_title;
      MaterialTextView chatsizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatsizeTitle == null) {
        break missingId;
      }

      id = R.id.chatsizex;
      TextInputEditText chatsizex = ViewBindings.findChildViewById(rootView, id);
      if (chatsizex == null) {
        break missingId;
      }

      id = R.id.chatsizex_layout;
      TextInputLayout chatsizexLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatsizexLayout == null) {
        break missingId;
      }

      id = R.id.chatsizey;
      TextInputEditText chatsizey = ViewBindings.findChildViewById(rootView, id);
      if (chatsizey == null) {
        break missingId;
      }

      id = R.id.chatsizey_layout;
      TextInputLayout chatsizeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatsizeyLayout == null) {
        break missingId;
      }

      id = R.id.chatstrings_layout;
      MaterialButtonToggleGroup chatstringsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatstringsLayout == null) {
        break missingId;
      }

      id = R.id.chatstrings_title;
      MaterialTextView chatstringsTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatstringsTitle == null) {
        break missingId;
      }

      id = R.id.cleo_switch;
      MaterialSwitch cleoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cleoSwitch == null) {
        break missingId;
      }

      id = R.id.data_full;
      MaterialButton dataFull = ViewBindings.findChildViewById(rootView, id);
      if (dataFull == null) {
        break missingId;
      }

      id = R.id.data_lite;
      MaterialButton dataLite = ViewBindings.findChildViewById(rootView, id);
      if (dataLite == null) {
        break missingId;
      }

      id = R.id.datatype_layout;
      MaterialButtonToggleGroup datatypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (datatypeLayout == null) {
        break missingId;
      }

      // Like every lookup here, this one searches from rootView rather than from a view found
      // earlier, so each id is resolved across the whole subtree.
      id = R.id.datatype_layout_container;
      RelativeLayout datatypeLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (datatypeLayoutContainer == null) {
        break missingId;
      }

      id = R.id.datatype_title;
      MaterialTextView datatypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (datatypeTitle == null) {
        break missingId;
      }

      id = R.id.displayfps_switch;
      MaterialSwitch displayfpsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (displayfpsSwitch == null) {
        break missingId;
      }

      id = R.id.fastconnect_switch;
      MaterialSwitch fastconnectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fastconnectSwitch == null) {
        break missingId;
      }

      id = R.id.fontsize;
      TextInputEditText fontsize = ViewBindings.findChildViewById(rootView, id);
      if (fontsize == null) {
        break missingId;
      }

      id = R.id.fontsize_layout;
      TextInputLayout fontsizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontsizeLayout == null) {
        break missingId;
      }

      id = R.id.fontsize_title;
      MaterialTextView fontsizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fontsizeTitle == null) {
        break missingId;
      }

      // R.id.fpslimit_120 is looked up before fpslimit_60 and fpslimit_90 because the lookups
      // follow the same text sort as the fields. Reordering these blocks changes only which id is
      // reported when several are missing.
      id = R.id.fpslimit_120;
      MaterialButton fpslimit120 = ViewBindings.findChildViewById(rootView, id);
      if (fpslimit120 == null) {
        break missingId;
      }

      id = R.id.fpslimit_60;
      MaterialButton fpslimit60 = ViewBindings.findChildViewById(rootView, id);
      if (fpslimit60 == null) {
        break missingId;
      }

      id = R.id.fpslimit_90;
      MaterialButton fpslimit90 = ViewBindings.findChildViewById(rootView, id);
      if (fpslimit90 == null) {
        break missingId;
      }

      id = R.id.fpslimit_layout;
      MaterialButtonToggleGroup fpslimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (fpslimitLayout == null) {
        break missingId;
      }

      id = R.id.fpslimit_title;
      MaterialTextView fpslimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (fpslimitTitle == null) {
        break missingId;
      }

      id = R.id.fullscreen_switch;
      MaterialSwitch fullscreenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenSwitch == null) {
        break missingId;
      }

      id = R.id.modify_switch;
      MaterialSwitch modifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (modifySwitch == null) {
        break missingId;
      }

      id = R.id.modloader_switch;
      MaterialSwitch modloaderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (modloaderSwitch == null) {
        break missingId;
      }

      id = R.id.monet_switch;
      MaterialSwitch monetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (monetSwitch == null) {
        break missingId;
      }

      id = R.id.newinterface_switch;
      MaterialSwitch newinterfaceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newinterfaceSwitch == null) {
        break missingId;
      }

      id = R.id.open_config_button;
      MaterialButton openConfigButton = ViewBindings.findChildViewById(rootView, id);
      if (openConfigButton == null) {
        break missingId;
      }

      id = R.id.open_configskybox_button;
      MaterialButton openConfigskyboxButton = ViewBindings.findChildViewById(rootView, id);
      if (openConfigskyboxButton == null) {
        break missingId;
      }

      id = R.id.reset_config_button;
      MaterialButton resetConfigButton = ViewBindings.findChildViewById(rootView, id);
      if (resetConfigButton == null) {
        break missingId;
      }

      id = R.id.reset_configskybox_button;
      MaterialButton resetConfigskyboxButton = ViewBindings.findChildViewById(rootView, id);
      if (resetConfigskyboxButton == null) {
        break missingId;
      }

      id = R.id.restore_button;
      MaterialButton restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.restore_layout;
      RelativeLayout restoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (restoreLayout == null) {
        break missingId;
      }

      id = R.id.samp_version;
      MaterialAutoCompleteTextView sampVersion = ViewBindings.findChildViewById(rootView, id);
      if (sampVersion == null) {
        break missingId;
      }

      id = R.id.samp_version_layout;
      RelativeLayout sampVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sampVersionLayout == null) {
        break missingId;
      }

      id = R.id.samp_version_selector;
      TextInputLayout sampVersionSelector = ViewBindings.findChildViewById(rootView, id);
      if (sampVersionSelector == null) {
        break missingId;
      }

      id = R.id.samp_version_text;
      MaterialTextView sampVersionText = ViewBindings.findChildViewById(rootView, id);
      if (sampVersionText == null) {
        break missingId;
      }

      id = R.id.systemkeyboard_switch;
      MaterialSwitch systemkeyboardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (systemkeyboardSwitch == null) {
        break missingId;
      }

      id = R.id.timestamp_switch;
      MaterialSwitch timestampSwitch = ViewBindings.findChildViewById(rootView, id);
      if (timestampSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_divider;
      MaterialDivider titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.version_layout;
      RelativeLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.version_text;
      MaterialTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.voice_switch;
      MaterialSwitch voiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceSwitch == null) {
        break missingId;
      }

      // The cast to FrameLayout is checked only at run time and only after every child was found.
      // A root of another type therefore passes all the lookups and then fails here with
      // ClassCastException. The arguments must stay in constructor order.
      return new FragmentSettingsPageBinding((FrameLayout) rootView, amlSwitch, changelogButton,
          chatMinus, chatPlus, chatStrings, chatposTitle, chatposx, chatposxLayout, chatposy,
          chatposyLayout, chatsizeTitle, chatsizex, chatsizexLayout, chatsizey, chatsizeyLayout,
          chatstringsLayout, chatstringsTitle, cleoSwitch, dataFull, dataLite, datatypeLayout,
          datatypeLayoutContainer, datatypeTitle, displayfpsSwitch, fastconnectSwitch, fontsize,
          fontsizeLayout, fontsizeTitle, fpslimit120, fpslimit60, fpslimit90, fpslimitLayout,
          fpslimitTitle, fullscreenSwitch, modifySwitch, modloaderSwitch, monetSwitch,
          newinterfaceSwitch, openConfigButton, openConfigskyboxButton, resetConfigButton,
          resetConfigskyboxButton, restoreButton, restoreLayout, sampVersion, sampVersionLayout,
          sampVersionSelector, sampVersionText, systemkeyboardSwitch, timestampSwitch, title,
          titleDivider, versionLayout, versionText, voiceSwitch);
    }
    // Reached only through a break. getResourceName turns the failing int id into its
    // package:type/entry name, and throws Resources.NotFoundException instead if the id is not in
    // the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends that name to the fixed prefix, so the message names exactly one missing view
    // even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
