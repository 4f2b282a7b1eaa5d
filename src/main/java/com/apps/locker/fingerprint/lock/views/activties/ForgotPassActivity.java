/*
 * Resets the lock by checking an answer to the stored recovery question. onCreate inflates the
 * toolbar binding and shows the question with the answer field enabled. When no question is
 * stored, it shows a placeholder and disables the field instead. The answer is submitted through
 * the IME Done action or the reset click handler, and a lowercased match with the stored answer
 * unlocks the app and opens the home screen. The EXTRA_OPEN_RESET_PASS_FROM_SERVICE flag is
 * forwarded to home, and on back press it triggers a lock-popup broadcast and moves the task to
 * the background.
 */
package com.apps.locker.fingerprint.lock.views.activties;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

import com.apps.locker.fingerprint.lock.R;

import binder.ViewBinder;
import app.ui.binding.ToolbarScreenBinding;
import core.AppComponent;
import helpers.PasswordResetHelper;
import app.ui.BaseLockActivity;
import app.ui.LockableActivity;
import app.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPassActivity extends BaseLockActivity implements ViewBinder.Callback, LockableActivity, TextView.OnEditorActionListener {
    /**
     * Root view handed to ViewBinder in initViews; it is set only through setViewRoot.
     */
    private View viewRoot;
    private ToolbarScreenBinding binding;
    private String recoveryQuestion = "";
    private String recoveryAnswer = "";

    private final void initEditorListener() {
        EditText passwordEditText;
        ToolbarScreenBinding toolbarScreenBinding = this.binding;
        // The input field is read inside the condition only when the binding exists; without a
        // binding no listener is attached, so Done does nothing.
        if (toolbarScreenBinding != null && (passwordEditText = toolbarScreenBinding.inputField) != null) {
            passwordEditText.setOnEditorActionListener(this);
        }
    }

    private final void initViews() {
        new ViewBinder(this, this.viewRoot).bind(this);
        ToolbarScreenBinding toolbarScreenBinding = this.binding;
        if (toolbarScreenBinding != null) {
            Toolbar toolbar = toolbarScreenBinding.toolbar;
            if (toolbar != null) {
                toolbar.setTitle(getString(R.string.reset_password));
            }
        }
    }

    public void navigateToHome() {
        // The locked flag is cleared through the app component's settings before home is started.
        AppComponent.getInstance().getSettings().setAppLocked(false);
        Intent intent = new Intent(this, HomeActivity.class);
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            Boolean bool = null;
            if (extras != null) {
                // The extra defaults to false when the intent does not carry it.
                bool = extras.getBoolean("EXTRA_OPEN_RESET_PASS_FROM_SERVICE", false);
            }
            Intrinsics.checkNotNull(bool);
            if (bool) {
                // The flag is copied to the home intent only when it was true on this screen's
                // intent.
                intent.putExtra("EXTRA_OPEN_RESET_PASS_FROM_SERVICE", true);
            }
        }
        startActivity(intent);
        finish();
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            Boolean bool = null;
            if (extras != null) {
                bool = extras.getBoolean("EXTRA_OPEN_RESET_PASS_FROM_SERVICE", false);
            }
            Intrinsics.checkNotNull(bool);
            if (bool) {
                // When opened from the service, back broadcasts a request to show the lock popup
                // and sends the whole task behind others; the default back handling still runs
                // afterwards.
                sendBroadcast(new Intent("INTENT_ACTION_REQUEST_SHOW_POPUP_LOCK_APP"));
                moveTaskToBack(true);
            }
        }
        super.onBackPressed();
    }

    public final void onClickResetPassword(View view) {
        EditText editText;
        Editable text;
        ToolbarScreenBinding toolbarScreenBinding = this.binding;
        text = (toolbarScreenBinding == null || (editText = toolbarScreenBinding.inputField) == null) ? null : editText.getText();
        String typedAnswer = String.valueOf(text);
        // Empty input shows a toast and returns before the stored answer is read.
        if (typedAnswer.length() == 0) {
            ToastUtils.showToast(getString(R.string.fill_recovery_answer));
            return;
        }
        String answer = getAppLockManager().getRecoveryAnswer(this);
        // Only the typed text is lowercased, with the root locale: typed "Blue" becomes "blue",
        // which matches a stored "blue" but not a stored "Blue".
        String lowerCase = typedAnswer.toLowerCase(Locale.ROOT);
        if (answer.equals(lowerCase)) {
            navigateToHome();
            // The locked flag is also cleared through getPrefs, after home has been started and
            // this activity finished.
            getPrefs().setAppLocked(false);
            PasswordResetHelper.onResetSuccess(this);
            return;
        }
        // A wrong answer leaves the screen as it is and only shows a short toast.
        Toast.makeText(this, getString(R.string.incorrect_reset), Toast.LENGTH_SHORT).show();
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ToolbarScreenBinding inflate = ToolbarScreenBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate != null ? inflate.getRoot() : null);
        ToolbarScreenBinding toolbarBinding = this.binding;
        setSupportActionBar(toolbarBinding != null ? toolbarBinding.toolbar : null);
        ActionBar actionBar = getSupportActionBar();
        // checkNotNull throws if setting the toolbar produced no action bar, so the up arrow and
        // title flags are set whenever onCreate gets past this point.
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar2 = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar2);
        actionBar2.setDisplayShowTitleEnabled(true);
        // Binding and the toolbar title happen only after the content view is set, and the Done
        // listener is attached after that.
        initViews();
        initEditorListener();
        // A non-empty stored question is shown and the answer field enabled, and onCreate returns;
        // an empty question falls through to the placeholder branch below.
        if (!getAppLockManager().getRecoveryQuestion(this).equals("")) {
            ToolbarScreenBinding toolbarScreenBinding = this.binding;
            if (toolbarScreenBinding != null) {
                TextView titleText = toolbarScreenBinding.secondaryText;
                if (titleText != null) {
                    titleText.setText(getAppLockManager().getRecoveryQuestion(this));
                }
            }
            ToolbarScreenBinding toolbarScreenBinding2 = this.binding;
            if (toolbarScreenBinding2 != null) {
                View searchInput = toolbarScreenBinding2.inputField;
                if (searchInput != null) {
                    searchInput.setEnabled(true);
                }
            }
            return;
        }
        ToolbarScreenBinding toolbarScreenBinding3 = this.binding;
        if (toolbarScreenBinding3 != null) {
            TextView titleText = toolbarScreenBinding3.secondaryText;
            if (titleText != null) {
                titleText.setText(getString(R.string.no_recovery_question));
            }
        }
        ToolbarScreenBinding toolbarScreenBinding4 = this.binding;
        if (toolbarScreenBinding4 != null) {
            View searchInput = toolbarScreenBinding4.inputField;
            if (searchInput != null) {
                // With no question stored, the answer field is disabled and given a no-answer
                // hint.
                searchInput.setEnabled(false);
            }
        }
        ToolbarScreenBinding toolbarScreenBinding5 = this.binding;
        if (toolbarScreenBinding5 != null) {
            TextView searchInput = toolbarScreenBinding5.inputField;
            if (searchInput != null) {
                searchInput.setHint(getString(R.string.no_answer));
            }
        }
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the Done action submits; returning false for others leaves them to default
        // handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // onClickResetPassword never reads its view argument, so null is passed.
        onClickResetPassword(null);
        return true;
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow only finishes, without the broadcast and task move that back
            // press does when the screen was opened from the service.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Affects the binder only if called before onCreate runs initViews.
     */
    public final void setViewRoot(View view) {
        this.viewRoot = view;
    }
}
