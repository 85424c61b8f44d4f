/*
 * Drives the home screen's five-step onboarding tooltip and wires the prompt field's editing
 * behaviour, as static helpers over a FragmentHomeBinding. setToolTipView switches tooltip mode on
 * or off and locks or unlocks the surrounding controls. When on, it hands off to showToolTipStep,
 * which renders whichever step the shared static currentStep names. Each step's Previous and Next
 * buttons log a click, move currentStep by one and call showToolTipStep again, so the tour runs
 * PROMPT, SUGGEST, STYLE, MODEL, GENERATE. Done on the last step hides it and runs the caller's
 * callback, while initPrompt independently installs the prompt's IME, focus, counter and clear
 * handling.
 */
package com.nordanor.smart.ai.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nordanor.athena.ai.R;

import db.Analytics;

import kotlin.jvm.functions.Function0;

import helpers.KeyboardUtils;

import kotlin.text.StringsKt;

import app.util.ViewUtils;

import app.ui.binding.FragmentHomeBinding;
import app.ui.binding.OnboardingTooltipBinding;

import app.drawer.GenerationMode;

import kotlin.Unit;

public final class PromptToolTipHelperKt {
    /**
     * Step drawn by showToolTipStep. Being static, it is shared by every binding and keeps its
     * value across calls for as long as the class is loaded. Only the Previous and Next handlers
     * change it, and nothing here resets it, so turning the tooltip on again resumes at the last
     * step reached, e.g. GENERATE after Done.
     */
    private static GenerationMode currentStep = GenerationMode.PROMPT;

    /**
     * Switches the home screen between tooltip mode and normal mode from one flag. With true, the
     * current step is drawn first, then scrolling, the selectors, Suggest and media clicks are
     * locked and the ad frame is hidden; with false each of these is restored. onComplete is not
     * called here; it is only passed on to the step views and runs when Done is tapped.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static final void setToolTipView(FragmentHomeBinding fragmentHomeBinding, AppCompatActivity activity, boolean isToolTipShow, Analytics analytics, Function0<Unit> onComplete) {
        Log.d(HomeFragment.Companion.getTAG(), "setToolTipView: isToolTipShow-> " + isToolTipShow);
        if (isToolTipShow) {
            // Draws the current step; the first-step container below is only ever hidden here.
            showToolTipStep(fragmentHomeBinding, analytics, onComplete);
        }
        fragmentHomeBinding.toolTipView1.setVisibility(isToolTipShow ? View.VISIBLE : View.GONE);
        fragmentHomeBinding.toolTipView2.setVisibility(isToolTipShow ? View.VISIBLE : View.GONE);
        if (!isToolTipShow) fragmentHomeBinding.clToolTipPrompt.setVisibility(View.GONE);
        fragmentHomeBinding.clMedia.setClickable(!isToolTipShow);
        fragmentHomeBinding.nestedScrollView.setNestedScrollingEnabled(!isToolTipShow);
        // While the tooltip is shown, touches on the scroll view and the prompt are consumed
        fragmentHomeBinding.nestedScrollView.setOnTouchListener((view, event) -> blockScrollTouch(isToolTipShow, view, event));
        fragmentHomeBinding.etPrompt.setOnTouchListener((view, event) -> blockPromptTouch(isToolTipShow, view, event));
        // Each selector view and the Suggest button is disabled exactly while the tooltip is
        // shown.
        fragmentHomeBinding.tvStyle.setEnabled(!isToolTipShow);
        fragmentHomeBinding.llModel.setEnabled(!isToolTipShow);
        fragmentHomeBinding.clModel.setEnabled(!isToolTipShow);
        fragmentHomeBinding.clStyle.setEnabled(!isToolTipShow);
        fragmentHomeBinding.ivStyleDown.setEnabled(!isToolTipShow);
        fragmentHomeBinding.tvModel.setEnabled(!isToolTipShow);
        fragmentHomeBinding.ivModelDown.setEnabled(!isToolTipShow);
        fragmentHomeBinding.rvStyle.setEnabled(!isToolTipShow);
        fragmentHomeBinding.btnSuggest.setEnabled(!isToolTipShow);
        // The ad frame is hidden for the tour and shown again once it is switched off.
        fragmentHomeBinding.includeAd.adFrame.setVisibility(!isToolTipShow ? View.VISIBLE : View.GONE);
        View btnGenerate = fragmentHomeBinding.btnGenerate;
        boolean enableGenerate;
        // In normal mode Generate follows the same rule as the prompt's TextWatcher: it is enabled
        // only if the trimmed text is non-empty, so a prompt of two spaces keeps it disabled.
        // During the tour it is forced on.
        if (!isToolTipShow) {
            Editable text = fragmentHomeBinding.etPrompt.getText();
            enableGenerate = StringsKt.trim(text).length() > 0;
        } else {
            enableGenerate = true;
        }
        btnGenerate.setEnabled(enableGenerate);
        // Light status bar icons unless the night mode is forced on
        ViewUtils.setStatusBarColor(activity, !isToolTipShow ? R.color.colorBackground : R.color.toolTipStatus, !(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES));
    }

    /**
     * Returning true consumes every touch, and returning false lets it through. The flag is the
     * one captured when the listener was registered, and each setToolTipView call replaces the
     * listener, so the latest flag wins.
     */
    private static final boolean blockScrollTouch(boolean isToolTipShow, View view, MotionEvent motionEvent) {
        return isToolTipShow;
    }

    /**
     * Same consume-or-pass rule for the prompt field, so a tap cannot focus it or raise the
     * keyboard during the tour.
     */
    private static final boolean blockPromptTouch(boolean isToolTipShow, View view, MotionEvent motionEvent) {
        return isToolTipShow;
    }

    /**
     * Configures the prompt field: a Done IME action, focus highlighting, a live character
     * counter, single-line enforcement, and the Clear and Suggest buttons. A failure part-way
     * leaves the remaining listeners unset instead of crashing the caller.
     */
    public static final void initPrompt(FragmentHomeBinding fragmentHomeBinding, Analytics analytics) {
        // Same flow as Kotlin's runCatching: failures are logged and reported
        try {
            Context context = fragmentHomeBinding.getRoot().getContext();
            ImageView btnClear = fragmentHomeBinding.btnClear;
            btnClear.setImageTintList(ViewUtils.getTintList(context, R.color.colorOnBackground, R.color.colorOutline));
            // Changes only the keyboard's content type to plain text, leaving the field's other
            // state as it is, which setInputType would also change.
            fragmentHomeBinding.etPrompt.setRawInputType(InputType.TYPE_CLASS_TEXT);
            fragmentHomeBinding.etPrompt.setImeActionLabel(context.getString(R.string.done), EditorInfo.IME_ACTION_DONE);
            fragmentHomeBinding.etPrompt.setImeOptions(EditorInfo.IME_ACTION_DONE);
            fragmentHomeBinding.etPrompt.setOnEditorActionListener((view, actionId, event) -> onPromptEditorAction(fragmentHomeBinding, view, actionId, event));
            fragmentHomeBinding.etPrompt.setOnFocusChangeListener((view, hasFocus) -> onPromptFocusChanged(fragmentHomeBinding, view, hasFocus));
            fragmentHomeBinding.etPrompt.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                }

                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                }

                @Override
                @SuppressLint("SetTextI18n")
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    // The counter shows the raw length, whitespace included, while the button
                    // state uses the trimmed text: three spaces display "3/380" but leave Clear
                    // and Generate disabled.
                    if (sequence != null) {
                        fragmentHomeBinding.tvCounter.setText(sequence.length() + "/380");
                        boolean hasText;
                        if (StringsKt.trim(sequence).length() > 0) {
                            hasText = true;
                        } else {
                            hasText = false;
                        }
                        fragmentHomeBinding.btnClear.setEnabled(hasText);
                        fragmentHomeBinding.btnGenerate.setEnabled(hasText);
                        TextView view;
                        int colorRes;
                        // Nothing truncates past the limit; the counter only takes the error
                        // colour, e.g. at 381 characters, and returns to the normal colour at 380
                        // or fewer.
                        if (sequence.length() > 380) {
                            view = fragmentHomeBinding.tvCounter;
                            colorRes = R.color.colorError;
                        } else {
                            view = fragmentHomeBinding.tvCounter;
                            colorRes = R.color.colorOnBackground;
                        }
                        view.setTextColor(context.getColor(colorRes));
                        String text = sequence.toString();
                        // The prompt is kept on a single line
                        if (StringsKt.contains(text, "\n", false)) {
                            String singleLine = StringsKt.replace(text, "\n", "", false);
                            // setText fires this watcher again with the newline-free text, where
                            // the contains check fails, so the recursion stops after one extra
                            // pass; a pasted "a\nb" becomes "ab".
                            fragmentHomeBinding.etPrompt.setText(singleLine);
                        }
                    }
                }
            });
            // Both buttons log a click event; only Clear also changes the text.
            fragmentHomeBinding.btnClear.setOnClickListener(view -> onClearPromptClicked(analytics, fragmentHomeBinding, view));
            fragmentHomeBinding.btnSuggest.setOnClickListener(view -> onSuggestClicked(analytics, view));
        } catch (Throwable error) {
            Log.e(HomeFragment.Companion.getTAG(), "initPrompt: Exception ->  " + error);
            FirebaseCrashlytics.getInstance().recordException(error);
        }
    }

    /**
     * Returns true to consume an editor action and false to let default handling run. A null
     * KeyEvent means the action came from the soft keyboard: GO and NEXT are swallowed with no
     * effect, DONE drops focus and hides the keyboard, and anything else passes through. With a
     * KeyEvent, as from an Enter key, IME_NULL is consumed for any key action and every other
     * action id passes through.
     */
    private static final boolean onPromptEditorAction(FragmentHomeBinding fragmentHomeBinding, TextView textView, int actionId, KeyEvent keyEvent) {
        if (keyEvent == null) {
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT) {
                return true;
            }
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            // Clearing focus also fires onPromptFocusChanged with false, which deselects the
            // prompt container.
            fragmentHomeBinding.etPrompt.clearFocus();
            KeyboardUtils.hideKeyboard(textView);
            return true;
        }
        if (actionId != EditorInfo.IME_NULL) {
            return false;
        }
        keyEvent.getAction();
        return true;
    }

    /**
     * Mirrors the field's focus into the prompt container's selected state; it becomes false again
     * when focus leaves, e.g. after DONE.
     */
    private static final void onPromptFocusChanged(FragmentHomeBinding fragmentHomeBinding, View view, boolean hasFocus) {
        fragmentHomeBinding.clPrompt.setSelected(hasFocus);
        Log.d(HomeFragment.Companion.getTAG(), "initPrompt-> hasFocus: " + hasFocus);
    }

    /**
     * Logs the click with the home fragment's tag and a trailing comma. Clearing the Editable then
     * runs the TextWatcher with empty text, which sets the counter to "0/380" and disables both
     * Clear and Generate.
     */
    private static final void onClearPromptClicked(Analytics analytics, FragmentHomeBinding fragmentHomeBinding, View view) {
        analytics.logEvent("clicked", "btnClear_" + HomeFragment.Companion.getTAG() + ",");
        fragmentHomeBinding.etPrompt.getText().clear();
    }

    /**
     * Only records the click; no suggestion is produced here.
     */
    private static final void onSuggestClicked(Analytics analytics, View view) {
        analytics.logEvent("clicked", "btnSuggest_" + HomeFragment.Companion.getTAG() + ",");
    }

    /**
     * Renders the step named by currentStep. Each step first sets the visibility of its own
     * container and its neighbours, then inflates its ViewStub if that has not happened yet,
     * filling in the tooltip text, the dot position (0 for PROMPT up to 4 for GENERATE) and the
     * button handlers. On later visits only visibility changes, and the handlers from the first
     * inflation stay in place, still holding the analytics, binding and callback passed at that
     * time.
     */
    public static final void showToolTipStep(FragmentHomeBinding fragmentHomeBinding, Analytics analytics, Function0<Unit> function0) {
        Context context = fragmentHomeBinding.getRoot().getContext();
        switch (currentStep) {
            case PROMPT:
                View frameLayout = fragmentHomeBinding.clToolTipPrompt;
                frameLayout.setVisibility(View.VISIBLE);
                View constraintLayout = fragmentHomeBinding.clToolTipSuggest;
                constraintLayout.setVisibility(View.GONE);
                // A ViewStub leaves its parent once inflated, so a non-null parent means this is
                // the first visit to the step and its tooltip layout still has to be created.
                if (fragmentHomeBinding.vsToolTipPrompt.getParent() != null) {
                    OnboardingTooltipBinding bind = OnboardingTooltipBinding.bind(fragmentHomeBinding.vsToolTipPrompt.inflate());
                    bind.tvTooltip.setText(context.getText(R.string.first_enter_your_prompt_here));
                    LinearLayout linearLayout = bind.llDots;
                    ViewUtils.setDots(linearLayout, 0);
                    // The first step has no Previous button.
                    View materialButton = bind.tvPrevious;
                    materialButton.setVisibility(View.GONE);
                    bind.tvNext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            onNextToSuggest(analytics, fragmentHomeBinding, function0, view);
                        }
                    });
                    return;
                }
                // After inflation the stub forwards setVisibility to the layout it inflated, so
                // this re-shows the tooltip created on the first visit.
                View view = fragmentHomeBinding.vsToolTipPrompt;
                view.setVisibility(View.VISIBLE);
                return;
            // Both neighbours, PROMPT and STYLE, are hidden because SUGGEST is reached from either
            // side.
            case SUGGEST:
                View frameLayout2 = fragmentHomeBinding.clToolTipPrompt;
                frameLayout2.setVisibility(View.GONE);
                View constraintLayout2 = fragmentHomeBinding.clToolTipSuggest;
                constraintLayout2.setVisibility(View.VISIBLE);
                View constraintLayout3 = fragmentHomeBinding.clToolTipStyle;
                constraintLayout3.setVisibility(View.GONE);
                if (fragmentHomeBinding.vsToolTipSuggest.getParent() != null) {
                    OnboardingTooltipBinding bind2 = OnboardingTooltipBinding.bind(fragmentHomeBinding.vsToolTipSuggest.inflate());
                    bind2.tvTooltip.setText(context.getText(R.string.no_idea_click_on_suggest));
                    LinearLayout linearLayout2 = bind2.llDots;
                    ViewUtils.setDots(linearLayout2, 1);
                    bind2.tvPrevious.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view2) {
                            onPreviousToPrompt(analytics, fragmentHomeBinding, function0, view2);
                        }
                    });
                    bind2.tvNext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view2) {
                            onNextToStyle(analytics, fragmentHomeBinding, function0, view2);
                        }
                    });
                    return;
                }
                View view2 = fragmentHomeBinding.vsToolTipSuggest;
                view2.setVisibility(View.VISIBLE);
                return;
            // Same pattern one step later: the SUGGEST and MODEL containers are hidden.
            case STYLE:
                View constraintLayout4 = fragmentHomeBinding.clToolTipSuggest;
                constraintLayout4.setVisibility(View.GONE);
                View constraintLayout5 = fragmentHomeBinding.clToolTipStyle;
                constraintLayout5.setVisibility(View.VISIBLE);
                View constraintLayout6 = fragmentHomeBinding.clToolTipModel;
                constraintLayout6.setVisibility(View.GONE);
                if (fragmentHomeBinding.vsToolTipStyle.getParent() != null) {
                    OnboardingTooltipBinding bind3 = OnboardingTooltipBinding.bind(fragmentHomeBinding.vsToolTipStyle.inflate());
                    bind3.tvTooltip.setText(context.getText(R.string.select_style_that_you_want));
                    LinearLayout linearLayout3 = bind3.llDots;
                    ViewUtils.setDots(linearLayout3, 2);
                    bind3.tvPrevious.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view3) {
                            onPreviousToSuggest(analytics, fragmentHomeBinding, function0, view3);
                        }
                    });
                    bind3.tvNext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view3) {
                            onNextToModel(analytics, fragmentHomeBinding, function0, view3);
                        }
                    });
                    return;
                }
                View view3 = fragmentHomeBinding.vsToolTipStyle;
                view3.setVisibility(View.VISIBLE);
                return;
            // Same pattern again, hiding STYLE and GENERATE around the MODEL container.
            case MODEL:
                View constraintLayout7 = fragmentHomeBinding.clToolTipStyle;
                constraintLayout7.setVisibility(View.GONE);
                View constraintLayout8 = fragmentHomeBinding.clToolTipModel;
                constraintLayout8.setVisibility(View.VISIBLE);
                View constraintLayout9 = fragmentHomeBinding.clToolTipGenerate;
                constraintLayout9.setVisibility(View.GONE);
                if (fragmentHomeBinding.vsToolTipModel.getParent() != null) {
                    OnboardingTooltipBinding bind4 = OnboardingTooltipBinding.bind(fragmentHomeBinding.vsToolTipModel.inflate());
                    bind4.tvTooltip.setText(context.getText(R.string.select_model_for_your_image));
                    LinearLayout linearLayout4 = bind4.llDots;
                    ViewUtils.setDots(linearLayout4, 3);
                    bind4.tvPrevious.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view4) {
                            onPreviousToStyle(analytics, fragmentHomeBinding, function0, view4);
                        }
                    });
                    bind4.tvNext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view4) {
                            onNextToGenerate(analytics, fragmentHomeBinding, function0, view4);
                        }
                    });
                    return;
                }
                View view4 = fragmentHomeBinding.vsToolTipModel;
                view4.setVisibility(View.VISIBLE);
                return;
            // Last step: only MODEL precedes it, so that is the one neighbour hidden. Next is
            // relabelled Done and ends the tour instead of advancing.
            case GENERATE:
                View constraintLayout10 = fragmentHomeBinding.clToolTipModel;
                constraintLayout10.setVisibility(View.GONE);
                View constraintLayout11 = fragmentHomeBinding.clToolTipGenerate;
                constraintLayout11.setVisibility(View.VISIBLE);
                if (fragmentHomeBinding.vsToolTipGenerate.getParent() != null) {
                    OnboardingTooltipBinding bind5 = OnboardingTooltipBinding.bind(fragmentHomeBinding.vsToolTipGenerate.inflate());
                    bind5.tvTooltip.setText(context.getText(R.string.finally_generate_your_image));
                    LinearLayout linearLayout5 = bind5.llDots;
                    ViewUtils.setDots(linearLayout5, 4);
                    bind5.tvNext.setText(bind5.getRoot().getContext().getString(R.string.done));
                    bind5.tvPrevious.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view5) {
                            onPreviousToModel(analytics, fragmentHomeBinding, function0, view5);
                        }
                    });
                    bind5.tvNext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view5) {
                            onDoneClicked(fragmentHomeBinding, function0, view5);
                        }
                    });
                    return;
                }
                View view5 = fragmentHomeBinding.vsToolTipGenerate;
                view5.setVisibility(View.VISIBLE);
                return;
            // Reached only for a GenerationMode value other than these five, in which case nothing
            // is drawn.
            default:
                return;
        }
    }

    /**
     * Every Previous and Next handler follows one pattern: log the click with the step being left,
     * set currentStep to the target, and redraw through showToolTipStep, which hides the step just
     * left as a neighbour of the new one. The clicked View is unused.
     */
    private static final void onPreviousToPrompt(Analytics analytics, FragmentHomeBinding fragmentHomeBinding, Function0 function0, View view) {
        analytics.logEvent("clicked", "tvPrevious_clicked_" + currentStep);
        currentStep = GenerationMode.PROMPT;
        showToolTipStep(fragmentHomeBinding, analytics, function0);
    }

    private static final void onNextToSuggest(Analytics analytics, FragmentHomeBinding fragmentHomeBinding, Function0 function0, View view) {
        analytics.logEvent("clicked", "tvNext_clicked_" + currentStep);
        currentStep = GenerationMode.SUGGEST;
        showToolTipStep(fragmentHomeBinding, analytics, function0);
    }

    private static final void onNextToStyle(Analytics analytics, FragmentHomeBinding fragmentHomeBinding, Function0 function0, View view) {
        analytics.logEvent("clicked", "tvNext_clicked_" + currentStep);
        currentStep = GenerationMode.STYLE;
        showToolTipStep(fragmentHomeBinding, analytics, function0);
    }

    private static final void onPreviousToSuggest(Analytics analytics, FragmentHomeBinding fragmentHomeBinding, Function0 function0, View view) {
        analytics.logEvent("clicked", "tvPrevious_clicked_" + currentStep);
        currentStep = GenerationMode.SUGGEST;
        showToolTipStep(fragmentHomeBinding, analytics, function0);
    }

    private static final void onNextToModel(Analytics analytics, FragmentHomeBinding fragmentHomeBinding, Function0 function0, View view) {
        analytics.logEvent("clicked", "tvNext_clicked_" + currentStep);
        currentStep = GenerationMode.MODEL;
        showToolTipStep(fragmentHomeBinding, analytics, function0);
    }

    private static final void onPreviousToStyle(Analytics analytics, FragmentHomeBinding fragmentHomeBinding, Function0 function0, View view) {
        analytics.logEvent("clicked", "tvPrevious_clicked_" + currentStep);
        currentStep = GenerationMode.STYLE;
        showToolTipStep(fragmentHomeBinding, analytics, function0);
    }

    private static final void onPreviousToModel(Analytics analytics, FragmentHomeBinding fragmentHomeBinding, Function0 function0, View view) {
        analytics.logEvent("clicked", "tvPrevious_clicked_" + currentStep);
        currentStep = GenerationMode.MODEL;
        showToolTipStep(fragmentHomeBinding, analytics, function0);
    }

    /**
     * Moves to the final step, where showToolTipStep swaps Next for Done.
     */
    private static final void onNextToGenerate(Analytics analytics, FragmentHomeBinding fragmentHomeBinding, Function0 function0, View view) {
        analytics.logEvent("clicked", "tvNext_clicked_" + currentStep);
        currentStep = GenerationMode.GENERATE;
        showToolTipStep(fragmentHomeBinding, analytics, function0);
    }

    /**
     * Ends the tour: hides the last step, disables Generate and runs the caller's callback.
     * currentStep stays at GENERATE, and no click is logged here.
     */
    private static final void onDoneClicked(FragmentHomeBinding fragmentHomeBinding, Function0 function0, View view) {
        View constraintLayout = fragmentHomeBinding.clToolTipGenerate;
        constraintLayout.setVisibility(View.GONE);
        fragmentHomeBinding.btnGenerate.setEnabled(false);
        function0.invoke();
    }
}
