/*
 * Runs when the connect button of a server dialog is tapped. It checks the network, validates the
 * nickname, and builds the server's address from the list entry. It refuses servers that match a
 * fetched report list. It then derives a device token and sends the trimmed nickname and the token
 * in an asynchronous GET, handing ConnectCallback a SaveConnectionTask built from this listener's
 * five fields. A failed nickname check shows a toast and leaves the dialog open. No network or a
 * reported server shows a toast and dismisses the dialog.
 */
package app.serverlist;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;

import android.app.AlertDialog;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;

import org.json.JSONArray;
import org.json.JSONObject;

import app.settings.ServerEntry;
import app.settings.SettingsStore;
import app.strings.StringDecoder;

public final class ConnectClickListener implements View.OnClickListener {
    public final ServerListAdapter adapter;
    public final AlertDialog dialog;
    public final TextInputEditText nicknameInput;
    public final int position;
    /**
     * Set by ServerInfoClickListener from the server's password field; here it is only passed on,
     * becoming SaveConnectionTask's remember flag.
     */
    public final boolean needsPassword;

    public ConnectClickListener(ServerListAdapter serverListAdapter1, AlertDialog dialog2, TextInputEditText textInputEditText, int n, boolean passwordRequired) {
        this.adapter = serverListAdapter1;
        this.dialog = dialog2;
        this.nicknameInput = textInputEditText;
        this.position = n;
        this.needsPassword = passwordRequired;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog1 = this.dialog;
        int position1 = this.position;
        boolean passwordRequired = this.needsPassword;

        ServerListAdapter adapter = this.adapter;
        Activity activity = adapter.activity;

        String error;

        // Without a network the dialog is closed at once, before the nickname is even looked at.
        boolean network = SettingsStore.isNetworkAvailable(activity);


        if (!network) {
            error = StringDecoder.decode(-260928703542278L);
            Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
            dialog1.dismiss();
            return;
        }
        // The three text rules run in order and the first that hits picks the error shown at the
        // end of the method; the text is read untrimmed for every check.
        if (this.nicknameInput.getText().toString().matches(StringDecoder.decode(-260756904850438L))) {
            error = StringDecoder.decode(-260761199817734L);
        } else if (this.nicknameInput.getText().toString().contains(StringDecoder.decode(-260610875962374L))) {
            error = StringDecoder.decode(-260585106158598L);
        } else if (this.nicknameInput.getText().toString().length() > 24) {
            error = StringDecoder.decode(-261547178832902L);
        } else {
            Object caught = null;
            // Host and port are read from adapter.servers at the stored position, so that index
            // must still point at the entry the dialog was opened for.
            String ipOrHostname = ((ServerEntry) adapter.servers.get(position1)).host;
            String serverPort = ((ServerEntry) adapter.servers.get(position1)).port;

            try {
                // This lookup only decides which address form is used; its result is printed and
                // then looked up again below.
                InetAddress address = InetAddress.getByName(ipOrHostname);
                System.out.println(StringDecoder.decode(-227775850984454L) + address.getHostAddress());

            } catch (UnknownHostException ip) {
                caught = ip;
            }

            // an unresolvable host keeps its name, otherwise the resolved address is used
            String addr;
            if (caught != null) {
                addr = ipOrHostname + StringDecoder.decode(-227840275493894L) + serverPort;
            } else {
                // If this second lookup fails, hostAddress stays null and the concatenation puts
                // the text null in front of the separator.
                String hostAddress = null;
                try {
                    hostAddress = InetAddress.getByName(ipOrHostname).getHostAddress();
                } catch (UnknownHostException ignored) {
                }
                addr = hostAddress + StringDecoder.decode(-227840275493894L) + serverPort;
            }

            String nick;
            boolean matched = false;
            try {

                // The report list is a JSON object holding an array; each entry's two string
                // fields are joined with the same separator as addr, so both sides have the same
                // shape.
                String response = SettingsStore.fetchBody(SettingsStore.reportUrl);

                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray(StringDecoder.decode(-227848865428486L));
                int indexs = 0;
                while (indexs < jsonArray.length()) {
                    JSONObject reportEntry = jsonArray.getJSONObject(indexs);
                    nick = reportEntry.getString(StringDecoder.decode(-227638412030982L)) + StringDecoder.decode(-227840275493894L) + reportEntry.getString(StringDecoder.decode(-227668476802054L));

                    if (addr.equals(nick)) {
                        System.out.println(StringDecoder.decode(-227724311376902L) + addr);
                        matched = true;
                        break;
                    }

                    String[] serverAddr = addr.split(StringDecoder.decode(-227840275493894L));

                    String[] reportIPPort = nick.split(StringDecoder.decode(-227840275493894L));


                    if (serverAddr[0].equals(reportIPPort[0])) {
                        System.out.println(StringDecoder.decode(-228647729345542L) + addr);
                        matched = true;
                        break;
                    }

                    indexs++;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // a server found in the report list is refused
            if (matched) {
                Toast.makeText(activity, StringDecoder.decode(-261499934192646L), Toast.LENGTH_LONG).show();
                dialog1.dismiss();
                return;
            }

            ServerListAdapter adapter1 = this.adapter;
            String nickname = this.nicknameInput.getText().toString().trim();
            // The token is built from parentActivity, while the toasts and network check use
            // adapter.activity.
            Context context = adapter1.parentActivity;
            // Built now but not run here; it goes to ConnectCallback with the same dialog, field,
            // position and flag.
            SaveConnectionTask saveConnectionTask = new SaveConnectionTask(adapter1, this.dialog, this.nicknameInput, this.position, this.needsPassword);


            // Joins the Android ID and four Build fields, each with a decoded fallback when null,
            // and hashes the result with a decoded digest and charset. Each byte goes through a
            // decoded format string and the first 16 characters are kept. If hashing throws, the
            // raw joined text is cut to 32 characters instead.
            class AuthTokenDelegate {
                String getJVMFingerprint(Context context) {
                    String id = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(-248009441915910L));
                    String manufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER : StringDecoder.decode(-248056686556166L);
                    String model = Build.MODEL != null ? Build.MODEL : StringDecoder.decode(-248919974982662L);
                    String board = Build.BOARD != null ? Build.BOARD : StringDecoder.decode(-248924269949958L);
                    String brand = Build.BRAND != null ? Build.BRAND : StringDecoder.decode(-248928564917254L);
                    String rawIdentifier = id + StringDecoder.decode(-248932859884550L) + manufacturer + StringDecoder.decode(-248907090080774L) + model + StringDecoder.decode(-248915680015366L) + board + StringDecoder.decode(-248958629688326L) + brand;
                    String finalToken;
                    try {
                        MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(-248967219622918L));
                        byte[] hashBytes = digest.digest(rawIdentifier.getBytes(StringDecoder.decode(-249001579361286L)));

                        StringBuilder hexStringBuilder = new StringBuilder();
                        for (byte b : hashBytes)
                            hexStringBuilder.append(String.format(StringDecoder.decode(-249027349165062L), b));

                        String hexString = hexStringBuilder.toString();
                        // A hex string shorter than 16 characters is kept whole.
                        finalToken = hexString.length() >= 16 ? hexString.substring(0, 16) : hexString;
                    } catch (Exception err) {
                        finalToken = rawIdentifier.length() > 32 ? rawIdentifier.substring(0, 32) : rawIdentifier;
                    }
                    return finalToken;
                }
            }

            String token = new AuthTokenDelegate().getJVMFingerprint(context);

            StringDecoder.decode(-249014464263174L);
            OkHttpClient client = new OkHttpClient();
            // newBuilder is called on the parsed result, so the decoded base URL has to parse.
            String baseUrl = StringDecoder.decode(-248730996421638L);
            HttpUrl httpUrl = null;
            try {
                httpUrl = HttpUrl.parse(baseUrl);
            } catch (IllegalArgumentException ignored) {
            }
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            // addQueryParameter percent-encodes its values, so spaces or symbols in the nickname
            // are sent safely inside the URL.
            urlBuilder.addQueryParameter(StringDecoder.decode(-249581399946246L), nickname);
            urlBuilder.addQueryParameter(StringDecoder.decode(-249345176744966L), token);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(urlBuilder.build());
            requestBuilder.get();
            Request request = requestBuilder.build();
            // enqueue returns at once and the response arrives on an OkHttp worker thread in
            // ConnectCallback.
            client.newCall(request).enqueue(new ConnectCallback(adapter1, context, nickname, saveConnectionTask, token));

            return;
        }
        // Reached only from the nickname checks; the dialog stays open so the name can be edited.
        Toast.makeText(activity, error, Toast.LENGTH_LONG).show();

    }

}
