package com.qb.mango.ui.answer;

import static com.qb.mango.testing.Screens.text;
import static com.qb.mango.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qb.mango.R;
import com.qb.mango.testing.HostRule;
import com.qb.mango.testing.Session;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The quiz shows its eight questions, marks answers by the key and ends with the award. */
@RunWith(RobolectricTestRunner.class)
public class AnswerActivityTest {
    @Rule
    public HostRule host = new HostRule();

    /** The option the key marks right for each question (0 = first, 1 = second). */
    private static final int[] KEY = {0, 0, 0, 0, 1, 1, 0, 1};

    private AnswerActivity open() {
        ARouter.getInstance().build("/quizanswer/quizanswer").navigation();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // A null intent means the route resolved to no activity.
        assertNotNull("route /quizanswer/quizanswer", intent);
        return Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
    }

    /** Answers all eight questions right, then finishes: the server awards the points once. */
    private void answerAll(AnswerActivity a) throws InterruptedException {
        String[] questions = a.getResources().getStringArray(R.array.questions);
        for (int q = 0; q < 8; q++) {
            assertEquals(questions[q], text(a, R.id.tv_question));
            // Clicks the option the key marks right; for q = 4 that is tv_answer_2, whose hint is
            // iv_second_hint.
            a.findViewById(KEY[q] == 0 ? R.id.tv_answer_1 : R.id.tv_answer_2).performClick();
            ImageView hint = a.findViewById(KEY[q] == 0 ? R.id.iv_first_hint : R.id.iv_second_hint);
            assertEquals(R.mipmap.ic_answer_right, shadowOf(hint.getDrawable()).getCreatedFromResId());
            if (q == 7) {
                Thread.sleep(600); // the finish button ignores a click within 500 ms of the last one let through
            }
            // Moves to the next question; after the eighth this click ends the quiz and the award
            // follows.
            a.findViewById(R.id.tv_next_question).performClick();
        }
    }

    @Test
    public void eightQuestionsThenAwardDialog() throws Exception {
        // A fresh number per test means the backend has not yet awarded this user.
        Session.register("13800000031", "123456");
        AnswerActivity a = open();
        assertEquals("1 / 8", text(a, R.id.tv_question_index));
        answerAll(a);
        assertEquals("8 / 8", text(a, R.id.tv_question_index));
        // The award dialog appears only after the backend answers, so its presence is polled.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Confirming the award dialog closes the quiz.
        assertTrue(a.isFinishing());
    }

    @Test
    public void wrongPickMarksTheOtherOptionRightAndNextWaitsForAPick() {
        AnswerActivity a = open();
        View next = a.findViewById(R.id.tv_next_question);
        // Next stays disabled until an option has been picked.
        assertTrue(!next.isEnabled());
        // Question 1: the second option is wrong, the first is marked right.
        a.findViewById(R.id.tv_answer_2).performClick();
        ImageView first = a.findViewById(R.id.iv_first_hint);
        ImageView second = a.findViewById(R.id.iv_second_hint);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(R.mipmap.ic_answer_right, shadowOf(first.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.ic_answer_wrong, shadowOf(second.getDrawable()).getCreatedFromResId());
        assertTrue(!a.findViewById(R.id.tv_answer_1).isEnabled());
        assertTrue(next.isEnabled());
    }

    @Test
    public void secondQuizOfAUserGetsNoAward() throws Exception {
        Session.register("13800000032", "123456");
        answerAll(open());
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Clears the recorded dialogs so the final null check sees only what the second quiz
        // produced.
        ShadowAlertDialog.reset();
        answerAll(open());
        String failed = RuntimeEnvironment.getApplication().getString(R.string.get_answer_points_failed);
        // The second finish is answered with the points-failed string instead of a dialog.
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }
}
