/*
 * Holds typed references to the twenty key views of the public calculator layout (button0 to
 * button9 and ten others) and to its root ConstraintLayout. Both inflate methods end in bind, and
 * callers can also pass an already inflated root to bind directly. bind looks up every key view
 * under the root in a fixed order and throws on the first one that is absent. As a result, any
 * binding it returns has every field set, and the fields are final.
 */
package com.almevio.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.almevio.framework.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Instances come only from bind, since the constructor is private.
 */
public final class PublicCalculatorLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; it is the same object as tableLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView button0;

    @NonNull
    public final TextView button1;

    @NonNull
    public final TextView button2;

    @NonNull
    public final TextView button3;

    @NonNull
    public final TextView button4;

    @NonNull
    public final TextView button5;

    @NonNull
    public final TextView button6;

    @NonNull
    public final TextView button7;

    @NonNull
    public final TextView button8;

    @NonNull
    public final TextView button9;

    @NonNull
    public final TextView buttonAddition;

    @NonNull
    public final TextView buttonBracketRight;

    @NonNull
    public final TextView buttonClear;

    @NonNull
    public final TextView buttonDivision;

    @NonNull
    public final TextView buttonDot;

    @NonNull
    public final TextView buttonEquals;

    @NonNull
    public final TextView buttonLife;

    @NonNull
    public final TextView buttonMultiply;

    /**
     * Typed as Button rather than TextView, so bind casts its lookup to Button and the view under
     * that id must be a Button or a subclass.
     */
    @NonNull
    public final Button buttonPercentSign;

    @NonNull
    public final TextView buttonSubtraction;

    /**
     * Not a separate child: bind assigns the root itself here, so tableLayout and getRoot() refer
     * to one view.
     */
    @NonNull
    public final ConstraintLayout tableLayout;

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * container itself.
     */
    @NonNull
    public static PublicCalculatorLayoutBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PublicCalculatorLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build layout parameters that fit it.
        // Attaching is always left false here and done by hand below, so the returned view is the
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.public_calculator_layout, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing child still throws, but only once the root
        // is already in parent.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only reached from bind after every lookup succeeded, so all arguments are non-null.
     */
    private PublicCalculatorLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView button0,
            @NonNull TextView button1,
            @NonNull TextView button2,
            @NonNull TextView button3,
            @NonNull TextView button4,
            @NonNull TextView button5,
            @NonNull TextView button6,
            @NonNull TextView button7,
            @NonNull TextView button8,
            @NonNull TextView button9,
            @NonNull TextView buttonAddition,
            @NonNull TextView buttonBracketRight,
            @NonNull TextView buttonClear,
            @NonNull TextView buttonDivision,
            @NonNull TextView buttonDot,
            @NonNull TextView buttonEquals,
            @NonNull TextView buttonLife,
            @NonNull TextView buttonMultiply,
            @NonNull Button buttonPercentSign,
            @NonNull TextView buttonSubtraction,
            @NonNull ConstraintLayout tableLayout
    ) {
        this.rootView = rootView;
        this.button0 = button0;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.buttonAddition = buttonAddition;
        this.buttonBracketRight = buttonBracketRight;
        this.buttonClear = buttonClear;
        this.buttonDivision = buttonDivision;
        this.buttonDot = buttonDot;
        this.buttonEquals = buttonEquals;
        this.buttonLife = buttonLife;
        this.buttonMultiply = buttonMultiply;
        this.buttonPercentSign = buttonPercentSign;
        this.buttonSubtraction = buttonSubtraction;
        this.tableLayout = tableLayout;
    }

    /**
     * Works on any view inflated from this layout, not only one from inflate. It throws
     * ClassCastException if rootView is not a ConstraintLayout or a found view has another type
     * than its field.
     */
    @NonNull
    public static PublicCalculatorLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id in id before searching, and a null result breaks out of the
        // block with id still naming the absent view. Example: if button_3 is missing, the lookups
        // for button_0 to button_2 succeed, id holds R.id.button_3, the later ids are never
        // checked, and the throw below names button_3.
        missingId: {
            id = R.id.button_0;
            TextView button0 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (button0 == null) {
                break missingId;
            }

            id = R.id.button_1;
            TextView button1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button_2;
            TextView button2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button_3;
            TextView button3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.button_4;
            TextView button4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (button4 == null) {
                break missingId;
            }

            id = R.id.button_5;
            TextView button5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (button5 == null) {
                break missingId;
            }

            id = R.id.button_6;
            TextView button6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (button6 == null) {
                break missingId;
            }

            id = R.id.button_7;
            TextView button7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (button7 == null) {
                break missingId;
            }

            id = R.id.button_8;
            TextView button8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (button8 == null) {
                break missingId;
            }

            id = R.id.button_9;
            TextView button9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (button9 == null) {
                break missingId;
            }

            id = R.id.button_addition;
            TextView buttonAddition = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonAddition == null) {
                break missingId;
            }

            id = R.id.button_bracket_right;
            TextView buttonBracketRight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonBracketRight == null) {
                break missingId;
            }

            id = R.id.button_clear;
            TextView buttonClear = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonClear == null) {
                break missingId;
            }

            id = R.id.button_division;
            TextView buttonDivision = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonDivision == null) {
                break missingId;
            }

            id = R.id.button_dot;
            TextView buttonDot = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonDot == null) {
                break missingId;
            }

            id = R.id.button_equals;
            TextView buttonEquals = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonEquals == null) {
                break missingId;
            }

            id = R.id.button_life;
            TextView buttonLife = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonLife == null) {
                break missingId;
            }

            id = R.id.button_multiply;
            TextView buttonMultiply = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonMultiply == null) {
                break missingId;
            }

            id = R.id.button_percent_sign;
            Button buttonPercentSign = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonPercentSign == null) {
                break missingId;
            }

            id = R.id.button_subtraction;
            TextView buttonSubtraction = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buttonSubtraction == null) {
                break missingId;
            }

            // The root is not among its own children, so it is cast directly instead of being
            // looked up.
            ConstraintLayout tableLayout = (ConstraintLayout) rootView;

            return new PublicCalculatorLayoutBinding((ConstraintLayout) rootView, button0, button1,
                    button2, button3, button4, button5, button6, button7, button8, button9,
                    buttonAddition, buttonBracketRight, buttonClear, buttonDivision, buttonDot,
                    buttonEquals, buttonLife, buttonMultiply, buttonPercentSign, buttonSubtraction,
                    tableLayout);
        }
        // Only reached through a break. getResourceName turns the numeric id into its full
        // resource name so the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
