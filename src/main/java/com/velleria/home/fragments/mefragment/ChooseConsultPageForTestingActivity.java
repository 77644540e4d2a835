package com.velleria.home.fragments.mefragment;

import com.velleria.mood.MoodChooseConsultPageActivity;

/**
 * The consultant list opened for a psychological test (its id under "test"): the same list as the
 * mood one, under the test's title.
 */
public class ChooseConsultPageForTestingActivity extends MoodChooseConsultPageActivity {

    @Override
    protected String pageTitle() {
        return "选择测评导师";
    }
}
