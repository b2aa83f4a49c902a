/*
 * Shows a protocol page whose title and body both come from string resources. The int extra "type"
 * chooses which pair is shown.
 */
package com.calnezo.start.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.company.daka.R;

/**
 * 协议详情页面：读取 int 参数 "type"，1 显示隐私政策，2 显示用户协议。
 */
public class ProtocolActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);

        // Only 2 selects the user agreement. A missing extra, 1 or any other number (for example
        // 3) shows the privacy policy.
        int type = getIntent().getIntExtra("type", 1);
        TextView tvTitle = findViewById(R.id.tv_protocol_title);
        TextView tvContent = findViewById(R.id.tv_protocol_content);
        if (type == 2) {
            tvTitle.setText(R.string.user_agreement_title);
            tvContent.setText(R.string.user_agreement_content);
        } else {
            tvTitle.setText(R.string.privacy_policy_title);
            tvContent.setText(R.string.privacy_policy_content);
        }
    }
}
