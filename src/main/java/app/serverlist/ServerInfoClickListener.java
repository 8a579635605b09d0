/*
 * Opens the info dialog for one server in the list. It inflates the layout, fills the labels from
 * the ServerEntry at the position, and prefills nickname and password from SharedPreferences. It
 * then wires the delete and connect buttons to listeners that share the same dialog and position.
 * The dialog is created before those listeners so they can dismiss it. The password field's layout
 * and the delete button both start hidden.
 */
package app.serverlist;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import android.app.AlertDialog;

import ro.calvario.game.R;

import app.settings.ServerEntry;
import app.strings.StringDecoder;

public final class ServerInfoClickListener implements View.OnClickListener {
    public final ServerListAdapter adapter;
    public final int position;

    public ServerInfoClickListener(ServerListAdapter adapter, int o) {
        this.adapter = adapter;
        this.position = o;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        ServerListAdapter adapter = this.adapter;

        // showServerInfoDialog

        Activity activity = adapter.activity;

        // A null parent means the layout's root parameters are not applied; the dialog supplies
        // the container when setView is used.
        View viewInfo = activity.getLayoutInflater().inflate(R.layout.layout_server_info, null);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        alertDialog.setView(viewInfo);
        AlertDialog materialAlertDialog = alertDialog.create();

        MaterialTextView serverNameText = viewInfo.findViewById(R.id.server_name);
        MaterialTextView serverIPText = viewInfo.findViewById(R.id.server_address);
        MaterialTextView serverPlayersText = viewInfo.findViewById(R.id.server_players);
        MaterialTextView serverGamemodeText = viewInfo.findViewById(R.id.server_gamemode);
        MaterialTextView serverLanguage = viewInfo.findViewById(R.id.server_language);
        TextInputEditText nicknameInput = viewInfo.findViewById(R.id.nickname_input_text);
        TextInputEditText passwordInput = viewInfo.findViewById(R.id.password_input_text);
        TextInputLayout passwordLayout = viewInfo.findViewById(R.id.password_input);
        MaterialButton button_connection = viewInfo.findViewById(R.id.connect_button);
        MaterialButton ignore_default_favs = viewInfo.findViewById(R.id.delete_button);

        // Variant 0 and 1 behave the same; both consume next, done and null actions.
        nicknameInput.setOnEditorActionListener(new EditorActionHandler(0));
        passwordInput.setOnEditorActionListener(new EditorActionHandler(1));

        // nickname
        SharedPreferences sharedPreferences = activity.getSharedPreferences(StringDecoder.decode(-261396854977542L),
                0);
        String nicknameString = sharedPreferences.getString(StringDecoder.decode(-261147746874374L),
                StringDecoder.decode(-260035350344710L));
        // password
        SharedPreferences sharedPreferences1 = activity.getSharedPreferences(StringDecoder.decode(-260039645312006L),
                0);
        String saved_password = sharedPreferences1.getString(StringDecoder.decode(-260125544657926L), StringDecoder.decode(-260164199363590L));

        nicknameInput.setText(nicknameString);
        passwordInput.setText(saved_password);

        serverNameText.setText(((ServerEntry) adapter.servers.get(i)).name);
        serverIPText.setText(StringDecoder.decode(-260168494330886L) + ((ServerEntry) adapter.servers.get(i)).host + StringDecoder.decode(-261001717986310L) + ((ServerEntry) adapter.servers.get(i)).port);
        serverPlayersText.setText(StringDecoder.decode(-261010307920902L) + ((ServerEntry) adapter.servers.get(i)).players + StringDecoder.decode(-261087617332230L) + ((ServerEntry) adapter.servers.get(i)).maxPlayers);
        serverGamemodeText.setText(StringDecoder.decode(-261070437463046L) + ((ServerEntry) adapter.servers.get(i)).gamemode);
        serverLanguage.setText(StringDecoder.decode(-260877163934726L) + ((ServerEntry) adapter.servers.get(i)).language);
        // Compares the server's password field with a decoded value; a null password field here
        // throws NullPointerException.
        boolean passwordRequired = !((ServerEntry) adapter.servers.get(i)).password.equals(StringDecoder.decode(-274741318366214L));

        passwordLayout.setVisibility(View.GONE);

        boolean load_from_cache2 = adapter.useCache;

        ignore_default_favs.setVisibility(View.GONE);
        // The delete button keeps its text, icon and listener while hidden, so showing it is all
        // that turns deletion on.
        ignore_default_favs.setText(StringDecoder.decode(-260898638771206L));
        ignore_default_favs.setIcon(activity.getResources().getDrawable(R.drawable.ic_delete));
        ignore_default_favs.setOnClickListener(new DeleteServerListener(adapter, i, materialAlertDialog));
        // The listener gets the input field itself, not its text, so it reads whatever is typed at
        // tap time.
        button_connection.setOnClickListener(new ConnectClickListener(adapter, materialAlertDialog, nicknameInput, i, passwordRequired));

        materialAlertDialog.show();
    }

}
