package com.is.android.components.view.stepper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.is.android.R;
import com.is.android.views.base.BaseActivity;

import java.util.List;

/**
 * Full stepper view element.
 * <p>
 *     Can be built over a BaseActivity.
 * </p>
 */
public abstract class StepperActivity extends BaseActivity {
    protected View coordinatorLayoutView;
    private LinearLayout nextButton;
    private LinearLayout backButton;
    private TextView nextButtonText;
    private TextView subTitle;
    private CircleStepperIndicator dots;

    /**
     * Index into fragments. It is -1 until the first nextFragment call moves it to 0, so initApp
     * must call setFragment and then nextFragment before Next can be pressed.
     */
    private int currentFragmentState = -1;

    /**
     * List of fragments in the stepper.
     */
    private List<StepperFragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, because every findViewById below looks in it.
        setContentView(R.layout.stepper_activity);

        // set sub title
        subTitle = findViewById(R.id.sub_toolbar);

        // init next step button
        nextButton = findViewById(R.id.next);
        nextButtonText = (TextView) nextButton.findViewById(R.id.text);

        // init back step button
        backButton = findViewById(R.id.back);
        // Next asks the current fragment before advancing, and Back shares the system back-key
        // path so both behave the same.
        nextButton.setOnClickListener(view -> onNextButtonClicked());
        backButton.setOnClickListener(v -> onBackPressed());

        // set up number of dots
        dots = findViewById(R.id.dots);

        // Back starts hidden because no step precedes the first one.
        backButton.setVisibility(View.INVISIBLE);
        coordinatorLayoutView = findViewById(R.id.snackbarPosition);
        // init toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        initToolbar(toolbar);

        // Runs last so that subclasses find every view ready; setFragment uses dots, and the first
        // nextFragment call uses the buttons.
        initApp(savedInstanceState);
    }

    /**
     * Called when the next button is clicked. Asks the current fragment whether it is valid and,
     * in that case, moves to the next fragment with {@link #nextFragment()}.
     */
    public void onNextButtonClicked() {
        boolean canMoveToNextFragment = fragments.get(currentFragmentState).onNextButton();
        if (canMoveToNextFragment) {
            nextFragment();
        }
    }

    /**
     * Must be called before any navigation. The list size also sets how many dots are drawn.
     */
    public void setFragment(List<StepperFragment> fragment) {
        fragments = fragment;
        dots.setCount(fragment.size());
    }

    private boolean addFragmentLayout(StepperFragment stepperFragment, int inAnimation, int outAnimation) {

        // add fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(inAnimation, outAnimation);
        transaction.replace(R.id.fragment, stepperFragment);
        transaction.commit();
        nextButtonText.setText(stepperFragment.getNextButtonText());
        // An empty title or subtitle leaves the one from the previous step in place.
        if (!TextUtils.isEmpty(stepperFragment.getTitle(this))) {
            setTitle(stepperFragment.getTitle(this));
        }

        if (!TextUtils.isEmpty(stepperFragment.getSubTitle(this))) {
            subTitle.setText(stepperFragment.getSubTitle(this));
        }

        // Runs after the index has changed, so the dots show the step now displayed.
        updateSteps();
        return true;
    }

    public abstract void initApp(Bundle savedInstanceState);


    /**
     * Allow you to define what happens when a button in the toolbar is selected e.g. the arrow
     * back icon.
     *
     * @param item the menu item
     * @return true if it's consumed successfully, false otherwise
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            case android.R.id.home:
                // The toolbar home arrow closes the whole stepper rather than going back one step.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Initialize the toolbar if you use it within your activity; you may not do so when you don't
     * need the toolbar in your activity because they are not compulsory.
     */
    protected abstract void initToolbar(Toolbar toolbar);

    protected void updateSteps() {
        dots.setCurrentItem(currentFragmentState);
        dots.invalidate();
    }

    protected void backFragment() {
        if (currentFragmentState > 0) {
            currentFragmentState--;
            addFragmentLayout(fragments.get(currentFragmentState), android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }

        // Hides Back once the first step is reached again.
        if (0 == currentFragmentState) {
            backButton.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Moves to the next fragment, or completes the stepper when the last fragment is shown.
     */
    public void nextFragment() {
        // On the last step the index stays put, so each further Next press calls
        // onStepperCompleted again.
        if (currentFragmentState < fragments.size() - 1) {
            currentFragmentState++;
            addFragmentLayout(fragments.get(currentFragmentState), R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            // we are on last fragment
            onStepperCompleted();
        }

        // Shows Back as soon as the stepper has left the first step.
        if (currentFragmentState > 0) {
            backButton.setVisibility(View.VISIBLE);

        }
    }

    public abstract void onStepperCompleted();

    @Override
    public void onBackPressed() {
        // Hardware back walks back through the steps and only closes the activity from the first
        // step.
        if (currentFragmentState > 0) {
            backFragment();
        } else {
            finish();
        }
    }

    /**
     * A disabled button stays visible but dimmed to 30% opacity.
     */
    public void setNextButtonEnabled(boolean enable) {
        nextButton.setEnabled(enable);
        if (enable) {
            nextButton.findViewById(R.id.icon_next).setAlpha(1);
            nextButton.findViewById(R.id.text).setAlpha(1);
        } else {
            nextButton.findViewById(R.id.icon_next).setAlpha((float) 0.3);
            nextButton.findViewById(R.id.text).setAlpha((float) 0.3);
        }
    }
}
