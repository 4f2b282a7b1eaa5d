/*
 * Tests DialogHelper.showConfirmationDialog by taking the dialog it shows and clicking one of its
 * buttons. Each answer the callback receives is gathered in a list. Cancel must not call the
 * callback at all, and confirm must call it once with true.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.apps.locker.fingerprint.lock.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.DialogHelper;

/** The manage-space screen clears all data when this dialog confirms. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmationDialogTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * Each call builds its own activity and answer list, so the two clicks in the test do not see
     * each other's results.
     */
    private List<Boolean> answerWith(int buttonId) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        DialogHelper.showConfirmationDialog(activity, "Clear data", "All data will be deleted", "Delete",
                "For all accounts", answer -> {
                    answers.add(answer);
                    return kotlin.Unit.INSTANCE;
                });
        // The dialog just shown is the latest one Robolectric recorded.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return answers;
    }

    @Test
    public void onlyTheConfirmButtonAnswers() {
        // An empty list, not one holding false, shows that cancel never reaches the callback.
        assertEquals(List.of(), answerWith(R.id.btn_cancel_dialog));
        assertEquals(List.of(true), answerWith(R.id.btn_allow_dialog));
    }
}
