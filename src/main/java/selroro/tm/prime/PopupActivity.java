/*
 * Dialog screen for editing the download path stored under PATH in "MyPrefs". It loads the saved
 * value into the text field. OK trims and commits the new value, updates the Settings path label
 * if a Settings screen is alive, and closes; Cancel closes without saving. A newly created
 * Settings reads the same key, so the label matches the stored value either way.
 */
package selroro.tm.prime;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class PopupActivity extends AppCompatActivity {
    EditText et_path;
    Button ok,cancel;
    String path,savedPath;
    String newPath = "";
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String PATH = "PATHidKey";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup);
        sharedpreferences = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        // An unset key shows as an empty field.
        savedPath = sharedpreferences.getString(PATH,"");

        et_path = findViewById(R.id.editText);
        et_path.setText(savedPath);
        cancel = findViewById(R.id.button2);
        ok = findViewById(R.id.button);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Surrounding spaces are dropped. An empty entry is saved as "", which Settings
                // then shows as "Device Storage/".
                newPath = et_path.getText().toString().trim();
                sharedpreferences = getSharedPreferences(MyPREFERENCES,
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(PATH,newPath);
                // commit writes synchronously, so the value is stored before the activity
                // finishes.
                editor.commit();
                // textView4 is null when no Settings is alive; a new one reads the saved path.
                if (Settings.textView4 != null) {
                    // Uses the same "Device Storage/" prefix as Settings.onCreate, so the label
                    // matches what a fresh Settings would display.
                    Settings.textView4.setText("Device Storage/"+newPath);
                }
                Toast.makeText(PopupActivity.this,
                        "Change Path Successfully",
                        Toast.LENGTH_LONG).show();
                finish();

            }
        });
    }
}
