/*
 * Login screen that inflates its layout through data binding and colors each match of the
 * agreement phrase inside the agreement text. It then attaches the click listeners for the privacy
 * checkbox and the login row, and obtains its view model last. Every view setup happens in
 * onCreate, and the error fragment's update callback does nothing.
 */
package com.belrotix.home.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.commponent.ui.error.HttpErrorFragment;
import com.belrotix.home.databinding.ActivityLoginNormalBinding;
import app.login.wechat.LoginClickListener;
import app.login.wechat.TokenLogClickListener;
import com.belrotix.music.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Route(path = "/home/wechat/login/")
public final class NormalLoginActivity extends AppCompatActivity implements HttpErrorFragment.UpdateListener {
    public ActivityLoginNormalBinding binding;
    public static final int DEFAULT_VALUE = 0;
    public WeChatLoginViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // The layout is inflated with no parent and not attached, and its root becomes the content
        // view on the next steps.
        ActivityLoginNormalBinding inflate = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_login_normal, null, false);
        this.binding = inflate;
        setContentView(inflate.getRoot());
        ActivityLoginNormalBinding binding = this.binding;
        String string = getString(R.string.home_login_agreement);
        String string2 = getString(R.string.home_agreement);
        SpannableString spannableString = new SpannableString(string);
        // The agreement phrase is compiled as a regular expression, so any regex metacharacters in
        // that string act as pattern syntax, not literal text.
        Pattern compile = Pattern.compile(string2);
        // The matcher runs over a second copy of the same text, so its offsets line up with
        // spannableString.
        Matcher matcher = compile.matcher(new SpannableString(string));
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the start of a
            // colored run takes the color and text inserted at its end does not.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), start, end, 17);
        }
        binding.privacyText.setText(spannableString);
        binding.privacyCheck.setOnClickListener(TokenLogClickListener.instance);
        binding.wechatLoginLayout.setOnClickListener(new LoginClickListener(binding, this));
        // ViewModelProvider scopes the view model to this activity, so the same instance survives
        // configuration changes.
        ViewModel viewModel = new ViewModelProvider(this).get(WeChatLoginViewModel.class);
        this.viewModel = (WeChatLoginViewModel) viewModel;
    }

    @Override // com.example.commponent.ui.error.HttpErrorFragment.UpdateListener
    public void onUpdate() {
    }
}
