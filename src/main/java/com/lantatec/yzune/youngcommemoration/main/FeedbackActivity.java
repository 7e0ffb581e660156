/*
 * Shows a feedback form with a toolbar whose back arrow closes the screen and a submit button that
 * checks only whether the text box is empty. Non-empty input gets a success toast and the box is
 * cleared. Empty input gets a prompt toast instead.
 */
package com.lantatec.yzune.youngcommemoration.main;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.hlfta.dsjnrapp.R;

public class FeedbackActivity extends AppCompatActivity {

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        toolbar = findViewById(R.id.toolbar);
        final EditText editText = findViewById(R.id.ed_tv);
        TextView button = findViewById(R.id.bt_yhfk);
        toolbar.setTitle("用户反馈");
        toolbar.setNavigationIcon(R.mipmap.ic_left_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fk = editText.getText().toString();
                // Only the exact empty string counts as missing, so input of just spaces still
                // takes the success branch.
                if(!fk.equals("")){
                    Toast.makeText(getBaseContext(), "您的反馈已经提交成功！", Toast.LENGTH_SHORT).show();
                    // Clearing the box means a second tap on submit gets the empty-input prompt.
                    editText.setText("");
                }else {
                    Toast.makeText(getBaseContext(), "请输入你要反馈的问题！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
