/*
 * Handles the buttons of TextEditorActivity, with the action code given at construction choosing
 * the behaviour. Code 0 closes the editor and 1 copies the edit text to the clipboard. Code 2
 * replaces the edit text with the clipboard's first item. Any other code writes the text to the
 * editor's file path. It reads the activity's editText, clipboardManager and filePath fields
 * directly, so those must be set before the first click.
 */
package app.notify;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import ro.garrator.launcher.ui.TextEditorActivity;

public final class TextEditorClickListener implements View.OnClickListener {
    public final int action;
    public final TextEditorActivity editor;

    public TextEditorClickListener(TextEditorActivity editor, int action) {
        this.action = action;
        this.editor = editor;
    }

    public final void onClick(View view) {
        int flags;
        int index = this.action;
        final TextEditorActivity editor = this.editor;
        switch (index) {
            case 0:
                flags = TextEditorActivity.DEFAULT_FLAGS;
                editor.finish();
                break;
            case 1:
                // Empty text shows a notice instead of writing an empty clip, so the clipboard
                // keeps what it held before.
                String obj = editor.editText.getText().toString();
                CharSequence replacementText;
                if (obj.isEmpty()) {
                    replacementText = "Nothing to copy.";
                } else {
                    ClipData newPlainText = ClipData.newPlainText("ConfigText", obj);
                    ClipboardManager clipboardManager = editor.clipboardManager;
                    clipboardManager.setPrimaryClip(newPlainText);
                    replacementText = "\ud83d\udccb All text copied!";
                }
                Toast.makeText(editor, replacementText, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                // When a clip exists but holds no items, the click returns without any toast.
                if (editor.clipboardManager.hasPrimaryClip()) {
                    ClipData primaryClip = editor.clipboardManager.getPrimaryClip();
                    if (primaryClip != null && primaryClip.getItemCount() > 0) {
                        // coerceToText turns non-text clips, such as URIs, into text, and setText
                        // replaces the whole buffer.
                        String charSequence = primaryClip.getItemAt(0).coerceToText(editor).toString();
                        editor.editText.setText(charSequence);
                        Toast.makeText(editor, "\ud83d\udce5 Clipboard pasted.", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    return;
                } else {
                    Toast.makeText(editor, "Clipboard is empty.", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                flags = TextEditorActivity.DEFAULT_FLAGS;
                // FileWriter truncates the file before writing. The editor closes only after a
                // successful write; on IOException it stays open with its text and shows a long
                // toast.
                try (Writer fileWriter = new FileWriter(editor.filePath)) {
                    fileWriter.write(editor.editText.getText().toString());
                    Toast.makeText(editor, "✅ File saved successfully!", Toast.LENGTH_SHORT).show();
                    editor.finish();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(editor, "❌ Failed to save file!", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
